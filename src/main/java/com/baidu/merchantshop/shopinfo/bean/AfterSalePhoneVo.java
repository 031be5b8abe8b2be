/*
 * After-sale contact settings that support cloning, so the settings can be copied for editing.
 */
package com.baidu.merchantshop.shopinfo.bean;

import androidx.annotation.NonNull;

import com.baidu.commonlib.INonProguard;

public class AfterSalePhoneVo implements INonProguard , Cloneable {
    public String afterSaleContactType;
    public String afterSalePhoneType;
    public String afterSalePhone;
    public String afterSaleStartTime;
    public String afterSaleEndTime;
    public SaleConsult afterSaleConsult;

    @NonNull
    @Override
    protected AfterSalePhoneVo clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference; the String fields are immutable, so only
        // afterSaleConsult gets its own copy, made through SaleConsult.clone.
        AfterSalePhoneVo advVo = (AfterSalePhoneVo) super.clone();
        if (afterSaleConsult != null) {
            advVo.afterSaleConsult = afterSaleConsult.clone();
        }
        return advVo;
    }
}
