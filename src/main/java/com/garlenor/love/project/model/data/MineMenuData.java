/*
 * Holds one menu entry's resource id, title and type code. There are no setters, but the public
 * fields stay directly writable.
 */
package com.garlenor.love.project.model.data;

public class MineMenuData {

    public int res;

    public String title;

    public int type;

    public MineMenuData(int res, String title, int type) {
        this.res = res;
        this.title = title;
        this.type = type;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
