/*
 * Holds one user's editable profile values as plain fields with getters and setters that store and
 * return values unchanged.
 */
package com.garlenor.love.project.model.data;

import java.util.List;

public class UserFullInfoData {

    public String avatar;
    public String intro;
    public String nickname;
    public int sex;
    /**
     * uid is a String here, while PersonCenterData's ProfileBean keeps it as an int.
     */
    public String uid;
    public int education;
    /**
     * height is an int here but a String in ProfileBean, so copying between the two needs
     * conversion; education, income and married are int codes in both.
     */
    public int height;
    public int income;
    public int married;
    public String birth;
    /**
     * A List here rather than the String array used by ProfileBean; getImages returns the stored
     * list itself, so edits by the caller change this object.
     */
    public List<String> images;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getEducation() {
        return education;
    }

    public int getHeight() {
        return height;
    }

    public int getIncome() {
        return income;
    }

    public int getMarried() {
        return married;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setMarried(int married) {
        this.married = married;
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

    public String getUid() {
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

    public void setUid(String uid) {
        this.uid = uid;
    }
}
