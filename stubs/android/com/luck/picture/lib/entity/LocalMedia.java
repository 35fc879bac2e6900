// Stand-in for PictureSelector 2.x (not served): one picked picture, with the copy the picker made
// of it.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private String mimeType;
    private boolean compressed;
    private String cutPath;

    public LocalMedia(String path, String compressPath, String mimeType) {
        this.path = path;
        this.compressPath = compressPath;
        this.mimeType = mimeType;
        // Set whenever a cache copy exists, though this stub never compresses.
        this.compressed = compressPath != null;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isOriginal() {
        return false;
    }

    public String getOriginalPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return compressPath;
    }

    public String getMimeType() {
        return mimeType;
    }
}
