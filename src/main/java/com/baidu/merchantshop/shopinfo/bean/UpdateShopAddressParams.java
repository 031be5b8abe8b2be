package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * Request that edits one address; the phone format follows phoneType.
 */
public class UpdateShopAddressParams extends BaseHairuoParams {
    //收货地址id
    public long id;
    //收货人
    public String name;
    //手机号或座机号
    public String phone;
    //  0 手机， 1 座机
    public int phoneType;
    //收货人所在省
    public String province;
    //收货人所在市
    public String city;
    //收货人所在城区
    public String area;
    //收货人所在省ID
    public String provinceCode;
    //收货人所在市ID
    public String cityCode;
    //收货人所在城区ID
    public String areaCode;
    //详细地址
    public String address;
}
