/*
 * Holds a list of diamond log entries, each with a diamond amount, the change applied, an info
 * text and two time strings. Each entry reports multi-item type 17. Its entries match
 * CoinLogsData's field for field, with diamond in place of coins. Unlike that class, it also has a
 * setter for the outer list.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DiamondLogsData {


    /**
     * This is null until set.
     */
    public List<DiamondLogsBean> diamond_logs;

    public List<DiamondLogsBean> getDiamond_logs() {
        return diamond_logs;
    }

    public void setDiamond_logs(List<DiamondLogsBean> diamond_logs) {
        this.diamond_logs = diamond_logs;
    }

    public static class DiamondLogsBean implements MultiItemEntity {

        /**
         * diamond and effect_diamond are strings, so any numeric use needs parsing.
         */
        public String diamond;
        public String effect_diamond;
        public String info;
        public String created_at;
        public String time_at;

        public String getCreated_at() {
            return created_at;
        }

        public String getDiamond() {
            return diamond;
        }

        public String getEffect_diamond() {
            return effect_diamond;
        }

        public String getInfo() {
            return info;
        }

        public String getTime_at() {
            return time_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public void setEffect_diamond(String effect_diamond) {
            this.effect_diamond = effect_diamond;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }


        @Override
        public int getItemType() {
            // Type 17 keeps these rows apart from coin log rows, which use 16.
            return 17;
        }
    }
}
