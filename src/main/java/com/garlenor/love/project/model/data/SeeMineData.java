/*
 * Holds a list of user entries, each carrying display fields, a seen_at text and an each_like
 * flag, and each reporting a fixed item type so a multi-type adapter can render the list directly.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SeeMineData {


    /**
     * Null until assigned; the getter returns this list itself rather than a copy.
     */
    public List<SeenMineBean> seen_mine;

    public List<SeenMineBean> getSeen_mine() {
        return seen_mine;
    }

    public void setSeen_mine(List<SeenMineBean> seen_mine) {
        this.seen_mine = seen_mine;
    }

    /**
     * Implementing MultiItemEntity lets these entries go to the adapter library's multi-type
     * adapter, which asks getItemType for each one.
     */
    public static class SeenMineBean implements MultiItemEntity {

        public String age;
        public String avatar;
        public boolean each_like;
        public String intro;
        public String nickname;
        public int real_auth;
        /**
         * seen_at and age are Strings, so sorting by them compares text, not time or numbers,
         * unless parsed first.
         */
        public String seen_at;
        public int sex;
        /**
         * uid is a String here, unlike the int uid of PushIndexListBean, so comparing ids between
         * them needs conversion.
         */
        public String uid;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReal_auth() {
            return real_auth;
        }

        public String getSeen_at() {
            return seen_at;
        }

        public int getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }

        public boolean isEach_like() {
            return each_like;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEach_like(boolean each_like) {
            this.each_like = each_like;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReal_auth(int real_auth) {
            this.real_auth = real_auth;
        }

        public void setSeen_at(String seen_at) {
            this.seen_at = seen_at;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Always 9, so every entry gets the same item type regardless of each_like or real_auth.
         */
        @Override
        public int getItemType() {
            return 9;
        }
    }


}
