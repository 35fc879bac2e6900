/*
 * Carries two lists. Entries in coins_list pair a diamond amount with coins, and entries in
 * rmb_list pair a diamond amount with rmb. Both entry types keep the id and amounts as strings.
 * They return different multi-item types, 7 and 8, so one adapter can show both kinds with
 * separate layouts.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DiamondData {


    /**
     * Either list may be null when not set.
     */
    public List<DiamondListBean> coins_list;
    public List<DiamondRmbListBean> rmb_list;

    public List<DiamondListBean> getCoins_list() {
        return coins_list;
    }

    public List<DiamondRmbListBean> getRmb_list() {
        return rmb_list;
    }

    public void setCoins_list(List<DiamondListBean> coins_list) {
        this.coins_list = coins_list;
    }

    public void setRmb_list(List<DiamondRmbListBean> rmb_list) {
        this.rmb_list = rmb_list;
    }

    public static class DiamondListBean implements MultiItemEntity {

        /**
         * The id and amounts are strings, and converting them is left to the caller.
         */
        public String id;
        public String diamond;
        public String coins;

        public String getCoins() {
            return coins;
        }

        public String getDiamond() {
            return diamond;
        }

        public String getId() {
            return id;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public void setId(String id) {
            this.id = id;
        }


        @Override
        public int getItemType() {
            // Type 7 separates coin entries from rmb entries, which return 8.
            return 7;
        }
    }

    public static class DiamondRmbListBean implements MultiItemEntity {

        public String id;
        public String diamond;
        public String rmb;

        public String getDiamond() {
            return diamond;
        }

        public String getId() {
            return id;
        }

        public String getRmb() {
            return rmb;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }


        @Override
        public int getItemType() {
            // This must differ from DiamondListBean's 7 for an adapter to tell the two apart.
            return 8;
        }
    }
}
