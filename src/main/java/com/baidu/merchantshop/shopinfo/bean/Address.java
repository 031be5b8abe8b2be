/*
 * Plain address bean whose ten fields are copied into the add and update params beans before
 * sending.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;

public class Address implements INonProguard {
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
