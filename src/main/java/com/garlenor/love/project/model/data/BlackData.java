/*
 * Wraps a list of user entries, each with a numeric uid, a name and an icon, and marks each entry
 * as multi-item type 13.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BlackData {

    /**
     * This is null until set; there is no default empty list.
     */
    public List<BlackListBean> black_list;

    public List<BlackListBean> getBlack_list() {
        return black_list;
    }

    public void setBlack_list(List<BlackListBean> black_list) {
        this.black_list = black_list;
    }

    public static class BlackListBean implements MultiItemEntity {

        /**
         * uid is an int here, while AdvertisingWallData keeps its uids as strings.
         */
        public int uid;
        public String name;
        public String icon;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getUid() {
            return uid;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }


        @Override
        public int getItemType() {
            // The fixed view type 13 picks this entry's layout.
            return 13;
        }
    }
}
