package com.garlenor.love.project.model.data;

/**
 * A tile of the profile photo grid: type 1 a photo at url, type 2 the add tile.
 */
public class UserDetailPhotoData {
    public String url;
    public int type;

    /**
     * type must be 1 or 2. The grid decides between photo and add tile by it.
     */
    public UserDetailPhotoData(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
