/*
 * Describes one merchant entry with its app ids, shop and consult details. Its getters wrap the
 * nullable ShopInfo and ConsultInfo, so they return fixed defaults instead of failing when those
 * are absent.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

public class MerchantItem implements INonProguard {
    /**
     * KingkongBean compares the merchant type name with E_COMMERCE_1, E_COMMERCE_2, PROMOTE and
     * LIFE_SERVICE, ignoring case, to choose its entry table.
     */
    public static final String E_COMMERCE_1 = "5_1";
    public static final String E_COMMERCE_2 = "5_2";
    public static final String PROMOTE = "269_666";
    public static final String LIFE_SERVICE = "269_669"; // 生活服务
    public static final String FASHION = "100012_1";
    public static final String SERVICE_E_COMMERCE = "269"; // 服务电商
    public long id;
    public long appId;
    public String appName;
    public long subAppId;
    public String subAppName;
    public String appDesc;
    public String appTarget;
    public ShopInfo shopInfo;
    public ConsultInfo consultInfo;
    public boolean selected;

    public String getAppIdStr() {
        return String.valueOf(appId);
    }

    /**
     * With no shopInfo, the shop getters fall back to 0 for ids, an empty string for text and -1
     * for status.
     */
    public long getShopId() {
        return shopInfo != null ? shopInfo.shopId : 0;
    }

    public String getShopName() {
        return shopInfo != null ? shopInfo.shopName : "";
    }

    public String getShopLogo() {
        return shopInfo != null ? shopInfo.shopLogo : "";
    }

    public int getShopStatus() {
        return shopInfo != null ? shopInfo.shopStatus : -1;
    }

    /**
     * True only when shopInfo exists and showMenu is exactly 1; any other value counts as not
     * open.
     */
    public boolean isOpen() {
        return shopInfo != null && shopInfo.showMenu == 1;
    }

    public boolean existPhone() {
        return shopInfo != null && shopInfo.existAfterPhone == 1;
    }

    /**
     * Returns -1 rather than 0 when consultInfo is missing.
     */
    public long getConsultId() {
        return consultInfo != null ? consultInfo.consumerId : -1;
    }

    public long getShopUcid() {
        return shopInfo != null ? shopInfo.ucId : 0;
    }

    /**
     * Joins the two ids with an underscore; for example, appId 12 and subAppId 3 give 12_3.
     */
    public String getAppKey() {
        return appId + "_" + subAppId;
    }

    @Override
    public String toString() {
        // Prints only the ids; shopId goes through getShopId, so a missing shopInfo prints 0.
        return "MerchantItem{" +
                "id=" + id +
                ", appId=" + appId +
                ", subAppId=" + subAppId +
                ", shopId=" + getShopId() +
                '}';
    }
}
