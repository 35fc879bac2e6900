/*
 * Carries a list of short user entries, each with display fields and a checked flag that callers
 * flip through setChecked.
 */
package com.garlenor.love.project.model.data;

import java.util.List;

public class PushIndexListData {


    /**
     * Null until set; getUser_list returns this same list object, so edits through it change the
     * stored list.
     */
    public List<PushIndexListBean> user_list;

    public List<PushIndexListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<PushIndexListBean> user_list) {
        this.user_list = user_list;
    }

    public static class PushIndexListBean {

        public String avatar;
        public String intro;
        public String nickname;
        public int sex;
        public int uid;
        /**
         * Initialized to true, so every new entry starts checked and stays so until
         * setChecked(false); isChecked() and setChecked() form the accessor pair for it.
         */
        public boolean isChecked = true;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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

        public int getSex() {
            return sex;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
