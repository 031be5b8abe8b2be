/*
 * Before-sale contact settings that support cloning, used by the deep copy of the contact-info
 * response.
 */
package com.baidu.merchantshop.shopinfo.bean;

import androidx.annotation.NonNull;

import com.baidu.commonlib.INonProguard;

public class BeforeSalePhoneVo implements INonProguard , Cloneable {
    public String beforeSaleContactType;
    public String beforeSalePhoneType;
    public String beforeSalePhone;
    public String beforeSaleStartTime;
    public String beforeSaleEndTime;
    public SaleConsult beforeSaleConsult;

    @NonNull
    @Override
    protected BeforeSalePhoneVo clone() throws CloneNotSupportedException {
        // super.clone copies the String fields by reference, and because Strings are immutable
        // they need nothing more; beforeSaleConsult is replaced by its own clone so the copy holds
        // a separate SaleConsult object.
        BeforeSalePhoneVo beforeSalePhoneVo = (BeforeSalePhoneVo) super.clone();
        if (beforeSaleConsult != null) {
            beforeSalePhoneVo.beforeSaleConsult = beforeSaleConsult.clone();
        }
        return beforeSalePhoneVo;
    }
}
