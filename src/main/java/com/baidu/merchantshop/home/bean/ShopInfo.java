/*
 * Carries one shop's details and lets them pass between Android components as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor must all handle the fields in one
 * identical order. That order differs from declaration order by putting appId and subAppId before
 * ucId. A new field must be added at the same place in all three.
 */
package com.baidu.merchantshop.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.commonlib.INonProguard;

public class ShopInfo implements INonProguard, Parcelable {

    public long shopId;
    public String shopName;
    public String shopLogo;
    public int shopStatus;
    public int showMenu;
    public int existPrePhone; // 是否存在售前电话 0不存在，1存在
    public int existAfterPhone; // 是否存在售后电话 0不存在，1存在
    public long ucId;
    public int shopBrandType; // 品牌类型
    public long appId;
    public long subAppId;

    /**
     * Same appId_subAppId form as MerchantItem.getAppKey; for example, 12 and 3 give 12_3.
     */
    public String getAppKey() {
        return appId + "_" + subAppId;
    }

    @Override
    public String toString() {
        return "ShopInfo{" +
                "shopId=" + shopId +
                ", shopName='" + shopName + '\'' +
                ", ucId=" + ucId +
                ", shopBrandType=" + shopBrandType +
                '}';
    }

    public ShopInfo() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.shopId);
        // Strings may be null here; writeString records null, and readString returns it as null.
        dest.writeString(this.shopName);
        dest.writeString(this.shopLogo);
        dest.writeInt(this.shopStatus);
        dest.writeInt(this.showMenu);
        dest.writeInt(this.existPrePhone);
        dest.writeInt(this.existAfterPhone);
        dest.writeLong(this.appId);
        dest.writeLong(this.subAppId);
        dest.writeLong(this.ucId);
        dest.writeInt(this.shopBrandType);
    }

    /**
     * Refills an existing object from a parcel positioned at the start of data that writeToParcel
     * wrote, reading it back in the same order.
     */
    public void readFromParcel(Parcel source) {
        this.shopId = source.readLong();
        this.shopName = source.readString();
        this.shopLogo = source.readString();
        this.shopStatus = source.readInt();
        this.showMenu = source.readInt();
        this.existPrePhone = source.readInt();
        this.existAfterPhone = source.readInt();
        this.appId = source.readLong();
        this.subAppId = source.readLong();
        this.ucId = source.readLong();
        this.shopBrandType = source.readInt();
    }

    /**
     * Used by CREATOR; it reads in the same order as readFromParcel.
     */
    protected ShopInfo(Parcel in) {
        this.shopId = in.readLong();
        this.shopName = in.readString();
        this.shopLogo = in.readString();
        this.shopStatus = in.readInt();
        this.showMenu = in.readInt();
        this.existPrePhone = in.readInt();
        this.existAfterPhone = in.readInt();
        this.appId = in.readLong();
        this.subAppId = in.readLong();
        this.ucId = in.readLong();
        this.shopBrandType = in.readInt();
    }

    /**
     * The static field Parcel uses to rebuild ShopInfo instances and arrays.
     */
    public static final Parcelable.Creator<ShopInfo> CREATOR = new Parcelable.Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel source) {
            return new ShopInfo(source);
        }

        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };
}
