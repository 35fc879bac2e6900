/*
 * Wraps one InfoBean of account values for Gson mapping, with one constructor taking the InfoBean
 * and one empty. InfoBean holds counts such as coins, diamond and props_num as Strings and two
 * auth codes as ints, all read and written through plain accessors.
 */
package com.garlenor.love.project.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * Account summary whose fields are bound to response keys through the SerializedName annotation.
 */
public class UserData {


    /**
     * The annotation pins the JSON key, so renaming the Java field or its accessors does not
     * change which key fills it.
     */
    @SerializedName("info")
    public InfoBean info;

    /**
     * Stores the given InfoBean as is; a null argument leaves info null.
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

    /**
     * Gson can build instances through this no-argument constructor and then assign fields from
     * the JSON.
     */
    public UserData() {
    }

    public static class InfoBean {

        @SerializedName("avatar")
        public String avatar;
        /**
         * Numeric-looking counts are kept as Strings, so any arithmetic needs parsing first.
         */
        @SerializedName("coins")
        public String coins;
        @SerializedName("diamond")
        public String diamond;
        /**
         * Java names use camelCase while the JSON keys keep underscores; the annotation bridges
         * the two, as it does for mine_like, seen_mine and props_num.
         */
        @SerializedName("like_mine")
        public String likeMine;
        @SerializedName("mine_like")
        public String mineLike;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("phone")
        public String phone;
        @SerializedName("seen_mine")
        public String seenMine;
        @SerializedName("sex")
        public int sex;
        @SerializedName("uid")
        public String uid;

        /**
         * Unlike the fields above, real_auth and guest_auth carry no annotation, so Gson matches
         * them by field name; renaming either field changes the key it reads.
         */
        public int real_auth;

        public int guest_auth;
        /*道具数量*/
        @SerializedName("props_num")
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
