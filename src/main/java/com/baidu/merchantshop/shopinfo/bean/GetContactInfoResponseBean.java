/*
 * Contact-info response with getters that handle a missing data object, and a clone that gives the
 * copy its own Data and its own before-sale and after-sale settings objects.
 */
package com.baidu.merchantshop.shopinfo.bean;

import androidx.annotation.NonNull;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class GetContactInfoResponseBean extends BaseHairuoBean implements Cloneable {
    public Data data;

    /**
     * Each getter returns null when data is absent instead of throwing.
     */
    public BeforeSalePhoneVo getBeforeSalePhoneVo() {
        return data != null ? data.beforeSalePhoneVo : null;
    }

    public AfterSalePhoneVo getAfterSalePhoneVo() {
        return data != null ? data.afterSalePhoneVo : null;
    }

    public CommonConsultVo getCommonConsultVo() {
        return data != null ? data.commonConsultVo : null;
    }

    @NonNull
    @Override
    public GetContactInfoResponseBean clone() throws CloneNotSupportedException {
        // Without replacing data, the shallow super.clone would leave both copies sharing one Data
        // object.
        GetContactInfoResponseBean contactInfoResponseBean = (GetContactInfoResponseBean)super.clone();
        if (data != null) {
            contactInfoResponseBean.data = data.clone();
        }
        return contactInfoResponseBean;
    }

    public static class Data implements INonProguard , Cloneable {
        public BeforeSalePhoneVo beforeSalePhoneVo;
        public AfterSalePhoneVo afterSalePhoneVo;
        public CommonConsultVo commonConsultVo;
        //店小担智能咨询
        public DxdConsultVo dxdConsultVo;

        @NonNull
        @Override
        protected Data clone() throws CloneNotSupportedException {
            // The before-sale and after-sale settings get their own clones, while commonConsultVo
            // and dxdConsultVo stay shared with the original Data.
            Data data = (Data) super.clone();
            if (beforeSalePhoneVo != null) {
                data.beforeSalePhoneVo = beforeSalePhoneVo.clone();
            }
            if (afterSalePhoneVo != null) {
                data.afterSalePhoneVo = afterSalePhoneVo.clone();
            }
            return data;
        }
    }
}
