/*
 * Groups gift items under a label with an int show value. Each item gives an int id, a name, an
 * image address, a coin price as a string and an effect address. GiftData holds a list of these
 * groups, so gift data is two levels deep: groups, then items.
 */
package com.garlenor.love.project.model.data;

import java.util.List;

public class GiftConfigList {

    public String label;
    /**
     * show is an int, not a boolean, and this class does not interpret its values.
     */
    public int show;
    public List<ItemListBean> item_list;

    /**
     * Leaves label and item_list null and show at 0.
     */
    public GiftConfigList() {
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through this
     * object.
     */
    public GiftConfigList(String label, int show, List<ItemListBean> item_list) {
        this.label = label;
        this.show = show;
        this.item_list = item_list;
    }

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    public String getLabel() {
        return label;
    }

    public int getShow() {
        return show;
    }

    public void setItem_list(List<ItemListBean> item_list) {
        this.item_list = item_list;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public static class ItemListBean {

        /**
         * id is numeric while coins is a string, so prices need parsing before any comparison.
         */
        public int id;
        public String name;
        public String image_url;
        public String coins;
        public String effect_url;

        public String getCoins() {
            return coins;
        }

        public String getEffect_url() {
            return effect_url;
        }

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public void setEffect_url(String effect_url) {
            this.effect_url = effect_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
