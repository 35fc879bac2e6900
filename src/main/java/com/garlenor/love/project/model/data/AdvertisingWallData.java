/*
 * Holds one gift record between a sender and a receiver: each party's uid, name and avatar, plus
 * the gift's id, name, image address and count. It also serves as a row for a multi-item list
 * adapter. Every field is public and also has a plain getter and setter, so code may read or write
 * a value either way.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdvertisingWallData implements MultiItemEntity {

    /**
     * The sender and receiver ids are kept as strings, not numbers.
     */
    public String sender_uid;
    public String sender_name;
    public String sender_avatar;
    public String accept_uid;
    public String accept_name;
    public String accept_avatar;
    /**
     * gift_count is a string, so any arithmetic on it needs parsing first.
     */
    public String gift_id;
    public String gift_name;
    public String gift_url;
    public String gift_count;
    /**
     * option_time is a long, unlike the string fields, and this class does not fix its unit.
     */
    public long option_time;
    /**
     * hideHead defaults to false; only setHideHead or a direct write changes it.
     */
    public boolean hideHead;


    public String getSender_uid() {
        return sender_uid;
    }

    public void setSender_uid(String sender_uid) {
        this.sender_uid = sender_uid;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSender_avatar() {
        return sender_avatar;
    }

    public void setSender_avatar(String sender_avatar) {
        this.sender_avatar = sender_avatar;
    }

    public String getAccept_uid() {
        return accept_uid;
    }

    public void setAccept_uid(String accept_uid) {
        this.accept_uid = accept_uid;
    }

    public String getAccept_name() {
        return accept_name;
    }

    public void setAccept_name(String accept_name) {
        this.accept_name = accept_name;
    }

    public String getAccept_avatar() {
        return accept_avatar;
    }

    public void setAccept_avatar(String accept_avatar) {
        this.accept_avatar = accept_avatar;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public long getOption_time() {
        return option_time;
    }

    public void setOption_time(long option_time) {
        this.option_time = option_time;
    }

    public boolean isHideHead() {
        return hideHead;
    }

    public void setHideHead(boolean hideHead) {
        this.hideHead = hideHead;
    }

    @Override
    public int getItemType() {
        // The constant 14 tells a multi-item adapter which layout to use for this row. It must
        // stay distinct from the types returned by other entities shown in the same adapter, such
        // as 13 for BlackData entries.
        return 14;
    }
}
