/*
 * Holds a list of coin log entries. Each entry carries two time strings, the coin change, a coin
 * amount and an info text, all as strings. The outer class has a getter for the list but no
 * setter.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CoinLogsData {


    /**
     * This is null until assigned; with no setter, it is filled through the public field.
     */
    public List<CoinsLogsBean> coins_logs;

    public List<CoinsLogsBean> getCoins_logs() {
        return coins_logs;
    }

    public static class CoinsLogsBean implements MultiItemEntity {

        /**
         * created_at and time_at are plain strings that this class neither parses nor compares.
         */
        public String created_at;
        public String time_at;
        /**
         * effect_coins and coins are strings, so sums or sign checks need parsing by the caller.
         */
        public String effect_coins;
        public String coins;
        public String info;

        public String getCoins() {
            return coins;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getEffect_coins() {
            return effect_coins;
        }

        public String getInfo() {
            return info;
        }

        public String getTime_at() {
            return time_at;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setEffect_coins(String effect_coins) {
            this.effect_coins = effect_coins;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }

        @Override
        public int getItemType() {
            // Item type 16 picks this entry's layout in a multi-item adapter.
            return 16;
        }
    }
}
