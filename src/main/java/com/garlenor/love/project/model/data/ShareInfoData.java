/*
 * Bundles share content (a type code, text, name, link, source and image path) into a Parcelable
 * so it can travel inside Android Intents or Bundles. writeToParcel and the Parcel constructor
 * handle the same seven fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.garlenor.love.project.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoData implements Parcelable {
    /**
     * 分享的数据类型
     */
    public int shareType = 1;
    /**
     * 类型之文字
     */
    public static final int TYPE_TEXT = 1;
    /**
     * 类型之图片
     */
    public static final int TYPE_IMG = 2;
    /**
     * 类型之文字和图片
     */
    public static final int TYPE_TEXT_AND_IMG = 3;
    /**
     * 类型之连接
     */
    public static final int TYPE_WEB_LINK = 4;
    /**
     * 分享文本内容
     */
    public String text;
    /**
     * 描述
     */
    public String dayReadeDesc;
    public String shareName;
    /**
     * 网页链接
     */
    public String webUrl;
    /**
     * 来源
     */
    public int fromWhere;


    /**
     * 分享图片路径
     */
    public String mainImgUrl;

    /**
     * Leaves every field at its default, so shareType is 1, equal to TYPE_TEXT, and the Strings
     * are null; writeString accepts null and readString returns it.
     */
    public ShareInfoData() {
    }

    /**
     * Reads in the exact order writeToParcel writes: int, four Strings, int, String. Adding or
     * moving a field in one method without the other shifts every later read onto the wrong value.
     */
    public ShareInfoData(Parcel in) {
        shareType = in.readInt();
        text = in.readString();
        dayReadeDesc = in.readString();
        shareName = in.readString();
        webUrl = in.readString();
        fromWhere = in.readInt();
        mainImgUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ShareInfoData> CREATOR = new Creator<ShareInfoData>() {
        @Override
        public ShareInfoData createFromParcel(Parcel in) {
            return new ShareInfoData(in);
        }

        @Override
        public ShareInfoData[] newArray(int size) {
            return new ShareInfoData[size];
        }
    };

    public String getDayReadeDesc() {
        return dayReadeDesc;
    }

    public int getFromWhere() {
        return fromWhere;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getShareName() {
        return shareName;
    }

    public int getShareType() {
        return shareType;
    }

    public String getText() {
        return text;
    }

    public void setDayReadeDesc(String dayReadeDesc) {
        this.dayReadeDesc = dayReadeDesc;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This writing order is the contract with the Parcel constructor; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shareType);
        dest.writeString(text);
        dest.writeString(dayReadeDesc);
        dest.writeString(shareName);
        dest.writeString(webUrl);
        dest.writeInt(fromWhere);
        dest.writeString(mainImgUrl);
    }
}
