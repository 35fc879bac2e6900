/*
 * Groups three lists: day sign entries and two task lists that share one entry type. Both entry
 * types implement MultiItemEntity, so a multi-type adapter picks each row's layout from
 * getItemType: sign entries yield 10 or 11 depending on day, task entries always 12. Because
 * day_task_list and newerTaskList hold the same class, their rows get the same item type.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SignDailyData {


    public List<DaySignListBean> day_sign_list;
    public List<DayTaskListBean> day_task_list;
    /**
     * This name is camelCase while its siblings use underscores, so any binding by field name will
     * look for a key spelled exactly newerTaskList.
     */
    public List<DayTaskListBean> newerTaskList;

    public List<DayTaskListBean> getNewerTaskList() {
        return newerTaskList;
    }

    public void setNewerTaskList(List<DayTaskListBean> newerTaskList) {
        this.newerTaskList = newerTaskList;
    }

    public List<DaySignListBean> getDay_sign_list() {
        return day_sign_list;
    }

    public List<DayTaskListBean> getDay_task_list() {
        return day_task_list;
    }

    public void setDay_sign_list(List<DaySignListBean> day_sign_list) {
        this.day_sign_list = day_sign_list;
    }

    public void setDay_task_list(List<DayTaskListBean> day_task_list) {
        this.day_task_list = day_task_list;
    }





    /**
     * coins is a String and coins_type, day and state are plain ints; no reward arithmetic or
     * state check happens in this class.
     */
    public static class DaySignListBean implements MultiItemEntity {


        public String coins;
        public int coins_type;
        public int day;
        public int state;

        public String getCoins() {
            return coins;
        }

        public int getCoins_type() {
            return coins_type;
        }

        public int getDay() {
            return day;
        }

        public int getState() {
            return state;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public void setCoins_type(int coins_type) {
            this.coins_type = coins_type;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Compares day to 7 alone: day 7 gives 11, while day 6, day 8 or an unset day of 0 all
         * give 10.
         */
        @Override
        public int getItemType() {
            // the seventh day uses its own item layout
            if (getDay() == 7) {
                return 11;
            } else {
                return 10;
            }

        }
    }

    /**
     * One task entry; the same class serves day_task_list and newerTaskList, and coins_count is
     * held as a String.
     */
    public static class DayTaskListBean implements MultiItemEntity {


        public String coins_count;
        public int coins_type;
        public String icon_url;
        public int id;
        public int state;
        /**
         * taskType and type are two separate int fields with their own accessors; setting one
         * leaves the other unchanged.
         */
        public int taskType;
        public String task_desc;
        public String task_name;
        public int type;

        public String getCoins_count() {
            return coins_count;
        }

        public int getCoins_type() {
            return coins_type;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTask_desc() {
            return task_desc;
        }

        public String getTask_name() {
            return task_name;
        }

        public int getType() {
            return type;
        }

        public void setCoins_count(String coins_count) {
            this.coins_count = coins_count;
        }

        public void setCoins_type(int coins_type) {
            this.coins_type = coins_type;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setTask_desc(String task_desc) {
            this.task_desc = task_desc;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Constant 12 for every task entry, whatever its type, taskType or state.
         */
        @Override
        public int getItemType() {
            return 12;
        }
    }
}
