// Stand-in for RongCloud IMKit's picture selector (not served): one picked item.
package io.rong.imkit.picture.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Always 0 in this stub, not the picked video's length.
     */
    public long getDuration() {
        return 0;
    }

    public boolean isOriginal() {
        return false;
    }
}
