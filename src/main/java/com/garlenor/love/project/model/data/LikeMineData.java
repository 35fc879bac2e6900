/*
 * Wraps a list of user entries under like_mine. Each entry carries profile fields plus a
 * mutual-like flag, and each implements MultiItemEntity so it can be shown directly in a
 * multi-type adapter list.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LikeMineData {

    public List<LikeMineBean> like_mine;

    /**
     * Despite the Mine_like spelling, this pair reads and writes the like_mine field and passes
     * the same list reference; the list is null until set.
     */
    public List<LikeMineBean> getMine_like() {
        return like_mine;
    }

    public void setMine_like(List<LikeMineBean> like_mine) {
        this.like_mine = like_mine;
    }

    public static class LikeMineBean implements MultiItemEntity{

        public String age;
        public String avatar;
        public String intro;
        public String nickname;
        /**
         * real_auth and sex are plain ints that read as 0 when never set, while age is text, so
         * comparing ages needs a parse.
         */
        public int real_auth;
        public int sex;
        public String uid;
        /**
         * each_like reads as false when never set, and its getter uses the is-prefix
         * (isEach_like), unlike the get-prefixed boolean getters elsewhere in this package.
         */
        public boolean each_like;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getReal_auth() {
            return real_auth;
        }

        public void setReal_auth(int real_auth) {
            this.real_auth = real_auth;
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

        public boolean isEach_like() {
            return each_like;
        }

        public void setEach_like(boolean each_like) {
            this.each_like = each_like;
        }

        /**
         * Returns one constant key shared by every entry, so all entries use the same adapter
         * layout.
         */
        @Override
        public int getItemType() {
            return 6;
        }
    }
}
