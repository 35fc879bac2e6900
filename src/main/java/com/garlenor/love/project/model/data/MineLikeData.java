package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The users the current user likes.
 */
public class MineLikeData {
    /**
     * May be null when the server sends no list.
     */
    public List<MineLikeBean> mine_like;

    public List<MineLikeBean> getMine_like() {
        return mine_like;
    }

    /**
     * A liked user, row type 5.
     */
    public static class MineLikeBean implements MultiItemEntity {
        public String uid;
        public String nickname;
        public String avatar;
        public String intro;
        /**
         * age arrives as text, not a number.
         */
        public String age;
        public int sex;
        public int real_auth;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public int getReal_auth() {
            return real_auth;
        }

        @Override
        public int getItemType() {
            // The row type picks the layout in a multi-type adapter. 5 must match the type that
            // adapter registers, and must differ from any other type mixed into the same list.
            return 5;
        }
    }
}
