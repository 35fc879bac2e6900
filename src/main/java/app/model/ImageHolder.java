/*
 * A mutable holder for one image's raw bytes, which stay null until assigned.
 */
package app.model;

public class ImageHolder {
    public byte[] imageBytes = null;
}
