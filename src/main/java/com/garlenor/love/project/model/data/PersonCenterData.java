/*
 * Holds one user's profile as a wrapper around a nested ProfileBean, with getters and setters that
 * store and return values unchanged and make no checks. The wrapper's profile field may be null,
 * so a caller reaching a value through getProfile() and then a getter must test the first result.
 * The bean mixes int codes, text labels, Strings that look like numbers and an array, and converts
 * none of them.
 */
package com.garlenor.love.project.model.data;

public class PersonCenterData {
    /**
     * Stays null until setProfile or direct assignment fills it; nothing here creates a default
     * ProfileBean.
     */
    public ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * Field names keep their underscores and the accessors copy them, giving names such as
     * getEdu_name and isIs_black, so a field and its accessor pair must be renamed together.
     */
    public static class ProfileBean {
        /**
         * Age is a String, not a number, so ordering or arithmetic on it needs parsing first.
         */
        public String age;
        public int asset;
        public String avatar;
        public String birth;
        public int charm;
        public String city;
        /**
         * Text companion of education; setEducation does not touch it, so the code and its label
         * match only if both are set.
         */
        public String edu_name;
        public int education;
        public int glamour_level;
        public int grade;
        /**
         * Height is a String here, while UserFullInfoData stores height as an int, so copying
         * between the two needs conversion.
         */
        public String height;
        /**
         * Both getImages and setImages pass the array reference itself, so a caller that changes
         * the returned array changes this bean's images too; null and an empty array stay
         * distinct.
         */
        public String[] images;
        public int income;
        public String intro;
        /**
         * Primitive booleans default to false, so a profile never given these values reads false
         * for is_black and is_like.
         */
        public boolean is_black;
        public boolean is_like;
        public int married;
        /**
         * Label paired with married; the two are set independently, as are sex and sex_name.
         */
        public String married_name;
        public int nearby;
        public String nickname;
        public int online_state;
        /**
         * Kept as a long, unlike the other int numbers, so values past the int range fit here.
         */
        public long online_time;
        public int real_auth;
        public int sex;
        public String sex_name;
        /**
         * uid is an int in this bean but a String in SeeMineData, UserData and UserFullInfoData,
         * so matching users across them needs a conversion.
         */
        public int uid;
        public int wealth_level;

        public String getAge() {
            return age;
        }

        public int getAsset() {
            return asset;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirth() {
            return birth;
        }

        public int getCharm() {
            return charm;
        }

        public String getCity() {
            return city;
        }

        public String getEdu_name() {
            return edu_name;
        }

        public int getEducation() {
            return education;
        }

        public int getGlamour_level() {
            return glamour_level;
        }

        public int getGrade() {
            return grade;
        }

        public String getHeight() {
            return height;
        }

        public String[] getImages() {
            return images;
        }

        public int getIncome() {
            return income;
        }

        public String getIntro() {
            return intro;
        }

        public int getMarried() {
            return married;
        }

        public String getMarried_name() {
            return married_name;
        }

        public int getNearby() {
            return nearby;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline_state() {
            return online_state;
        }

        public long getOnline_time() {
            return online_time;
        }

        public int getReal_auth() {
            return real_auth;
        }

        public int getSex() {
            return sex;
        }

        public String getSex_name() {
            return sex_name;
        }

        public int getUid() {
            return uid;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public boolean isIs_black() {
            return is_black;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAsset(int asset) {
            this.asset = asset;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEdu_name(String edu_name) {
            this.edu_name = edu_name;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public void setGlamour_level(int glamour_level) {
            this.glamour_level = glamour_level;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImages(String[] images) {
            this.images = images;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIs_black(boolean is_black) {
            this.is_black = is_black;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public void setMarried(int married) {
            this.married = married;
        }

        public void setMarried_name(String married_name) {
            this.married_name = married_name;
        }

        public void setNearby(int nearby) {
            this.nearby = nearby;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline_state(int online_state) {
            this.online_state = online_state;
        }

        public void setOnline_time(long online_time) {
            this.online_time = online_time;
        }

        public void setReal_auth(int real_auth) {
            this.real_auth = real_auth;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSex_name(String sex_name) {
            this.sex_name = sex_name;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }
    }
}
