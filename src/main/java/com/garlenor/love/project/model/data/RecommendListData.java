package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of recommended users for the home list.
 */
public class RecommendListData {
    public List<UserListBean> user_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    /**
     * A recommended user, row type 3. active_time is in minutes; real is 1 for a verified person.
     */
    public static class UserListBean implements MultiItemEntity {
        public String uid;
        public String nickname;
        public String avatar;
        public int sex;
        public String age;
        public String intro;
        public int real;
        /**
         * In minutes. For example, 90 means the user was active an hour and a half ago.
         */
        public int active_time;
        public String tags;
        /**
         * The only mutable field, so the list can mark a user as greeted without reloading.
         */
        public boolean accosted;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getIntro() {
            return intro;
        }

        public int getReal() {
            return real;
        }

        public int getActive_time() {
            return active_time;
        }

        public String getTags() {
            return tags;
        }

        public boolean isAccosted() {
            return accosted;
        }

        public void setAccosted(boolean accosted) {
            this.accosted = accosted;
        }

        @Override
        public int getItemType() {
            // Row type 3 must match the layout registered for it and stay apart from other types
            // in a mixed list.
            return 3;
        }
    }
}
