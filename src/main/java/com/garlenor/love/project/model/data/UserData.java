package com.garlenor.love.project.model.data;

import g.m.c.y.c_2;

/**
 * Account summary whose fields are bound to response keys through the c_2 annotation.
 */
public class UserData {


    /**
     * The annotation value, not the field name, is the key, so the Java field can be renamed
     * without changing the mapping.
     */
    @c_2("info")
    public InfoBean info;

    /**
     * The no-argument constructor further down lets the object be built empty and filled field by
     * field.
     */
    public UserData(InfoBean info) {
        this.info = info;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public UserData() {
    }

    public static class InfoBean {

        @c_2("avatar")
        public String avatar;
        /**
         * Counts such as coins, diamonds and likes are strings, so compare or sum them only after
         * parsing.
         */
        @c_2("coins")
        public String coins;
        @c_2("diamond")
        public String diamond;
        @c_2("like_mine")
        public String likeMine;
        @c_2("mine_like")
        public String mineLike;
        @c_2("nickname")
        public String nickname;
        @c_2("phone")
        public String phone;
        @c_2("seen_mine")
        public String seenMine;
        @c_2("sex")
        public int sex;
        @c_2("uid")
        public String uid;

        /**
         * real_auth and guest_auth carry no annotation, so they map through their own field names.
         */
        public int real_auth;

        public int guest_auth;
        /*道具数量*/
        @c_2("props_num")
        public String propsNum;


        public String getPropsNum() {
            return propsNum;
        }

        public void setPropsNum(String propsNum) {
            this.propsNum = propsNum;
        }

        public int getGuest_auth() {
            return guest_auth;
        }

        public void setGuest_auth(int guest_auth) {
            this.guest_auth = guest_auth;
        }

        public int getReal_auth() {
            return real_auth;
        }

        public void setReal_auth(int real_auth) {
            this.real_auth = real_auth;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getLikeMine() {
            return likeMine;
        }

        public void setLikeMine(String likeMine) {
            this.likeMine = likeMine;
        }

        public String getMineLike() {
            return mineLike;
        }

        public void setMineLike(String mineLike) {
            this.mineLike = mineLike;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSeenMine() {
            return seenMine;
        }

        public void setSeenMine(String seenMine) {
            this.seenMine = seenMine;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
