/*
 * Request parameters built from a GetContactInfoResponseBean. The before-sale and after-sale phone
 * objects are taken from its getters by reference. For any other argument, including null, both
 * fields stay null.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class PhoneAndServiceTimeParams extends BaseHairuoParams {
    public BeforeSalePhoneVo beforeSalePhoneVo;
    public AfterSalePhoneVo afterSalePhoneVo;

    public PhoneAndServiceTimeParams(Object obj) {
        if (obj instanceof GetContactInfoResponseBean) {
            GetContactInfoResponseBean responseBean = (GetContactInfoResponseBean) obj;
            this.beforeSalePhoneVo = responseBean.getBeforeSalePhoneVo();
            this.afterSalePhoneVo = responseBean.getAfterSalePhoneVo();
        }
    }
}
