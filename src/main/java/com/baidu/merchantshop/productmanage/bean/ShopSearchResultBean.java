/*
 * Serializable search hit, flagged as a province or a shop, that keeps the matched keyword along
 * with both the shop and province IDs.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;

import java.io.Serializable;

public class ShopSearchResultBean implements Serializable, INonProguard {

    public boolean isProvince;

    public String name;

    public boolean isShop;

    public String keyWord;

    public long shopId;

    public long provinceId;

}
