/*
 * Mutable holder for one camera frame's pixel bytes and its width and height; the fields are
 * public, so the getters and setters add no checks or copying.
 */
package liveness.model;

/**
 * A image frame including width,height,data.
 */
public class ImageFrame {
    public int height;
    public int width;
    public byte[] data;


    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }
}
