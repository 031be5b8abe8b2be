/*
 * Request body for adding an address, carrying the same ten fields as Address, which are filled
 * one by one before Gson serialization.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class AddShopAddressParams  extends BaseHairuoParams {
    public String name;
    public String phone;
    public int phoneType;
    public String address;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String area;
    public String areaCode;
}
