/*
 * Models one section with two lists, advertising_wall entries and gift_list records, exposed as
 * public fields whose getters and setters pass the same list reference without copying. The
 * wrapper and each GiftListBean implement MultiItemEntity, so a multi-type list adapter can mix
 * the section with single gift records and pick a layout from each getItemType constant.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GiftListData implements MultiItemEntity {

    /**
     * Both lists stay null until a setter or a direct assignment runs, because nothing here
     * creates an empty list.
     */
    public List<AdvertisingWallData> advertising_wall;
    public List<GiftListBean> gift_list;

    public List<AdvertisingWallData> getAdvertising_wall() {
        return advertising_wall;
    }

    public void setAdvertising_wall(List<AdvertisingWallData> advertising_wall) {
        this.advertising_wall = advertising_wall;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    /**
     * Returns one fixed key for every instance, so any other entity in the same adapter that
     * returns this key would share its layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * One gift record that names a sender and a receiver by uid, name and avatar; the public
     * fields can be written directly, bypassing the setters.
     */
    public static class GiftListBean implements MultiItemEntity {

        public String AcceptAvatar;
        public String AcceptName;
        public String AcceptUid;
        /**
         * GiftCount is held as text, not a number, so any arithmetic on it needs a parse first.
         */
        public String GiftCount;
        public String GiftId;
        public String GiftName;
        public String GiftUrl;
        public long OptionTime;
        public String SenderAvatar;
        public String SenderName;
        public String SenderUid;

        public String getAcceptAvatar() {
            return AcceptAvatar;
        }

        public void setAcceptAvatar(String AcceptAvatar) {
            this.AcceptAvatar = AcceptAvatar;
        }

        public String getAcceptName() {
            return AcceptName;
        }

        public void setAcceptName(String AcceptName) {
            this.AcceptName = AcceptName;
        }

        public String getAcceptUid() {
            return AcceptUid;
        }

        public void setAcceptUid(String AcceptUid) {
            this.AcceptUid = AcceptUid;
        }

        public String getGiftCount() {
            return GiftCount;
        }

        public void setGiftCount(String GiftCount) {
            this.GiftCount = GiftCount;
        }

        public String getGiftId() {
            return GiftId;
        }

        public void setGiftId(String GiftId) {
            this.GiftId = GiftId;
        }

        public String getGiftName() {
            return GiftName;
        }

        public void setGiftName(String GiftName) {
            this.GiftName = GiftName;
        }

        public String getGiftUrl() {
            return GiftUrl;
        }

        public void setGiftUrl(String GiftUrl) {
            this.GiftUrl = GiftUrl;
        }

        public long getOptionTime() {
            return OptionTime;
        }

        public void setOptionTime(long OptionTime) {
            this.OptionTime = OptionTime;
        }

        public String getSenderAvatar() {
            return SenderAvatar;
        }

        public void setSenderAvatar(String SenderAvatar) {
            this.SenderAvatar = SenderAvatar;
        }

        public String getSenderName() {
            return SenderName;
        }

        public void setSenderName(String SenderName) {
            this.SenderName = SenderName;
        }

        public String getSenderUid() {
            return SenderUid;
        }

        public void setSenderUid(String SenderUid) {
            this.SenderUid = SenderUid;
        }

        /**
         * Returns a key different from the wrapper's, so gift rows and the wrapper section can map
         * to separate layouts in one adapter.
         */
        @Override
        public int getItemType() {
            return 15;
        }
    }


}
