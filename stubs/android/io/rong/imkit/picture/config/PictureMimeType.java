// Stand-in for RongCloud IMKit's picture selector (not served): what the picker offers.
package io.rong.imkit.picture.config;

public class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
