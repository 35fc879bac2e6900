/*
 * Describes one goods item by id, thumbnail, title, unit, price and an effects address, all as
 * strings, plus a checked flag for selection. It implements no adapter interface, so any list
 * showing it must choose its own layout.
 */
package com.garlenor.love.project.model.data;

public class EffectListData {

    public String goods_id;
    public String thumbnail;
    public String goods_title;
    public String goods_unit;
    /**
     * price is a string, so formatting or arithmetic is up to the caller.
     */
    public String price;
    public String special_effects_url;
    /**
     * checked starts false; only setChecked or a direct write changes it.
     */
    public boolean checked;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecial_effects_url() {
        return special_effects_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpecial_effects_url(String special_effects_url) {
        this.special_effects_url = special_effects_url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
