/*
 * Request parameters for redeeming a coupon by code; the constructor fills the inherited subShopId
 * from the merchant type currently held by MerchantNewDataManager.
 */
package com.baidu.merchantshop.coupon.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.SubShop;

/**
 * 核销电子券接口请求参数
 */
public class UseCouponParamsBean extends BaseHairuoParams {
    public String code;

    public UseCouponParamsBean() {
        String key = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem itemBeanByType = MerchantNewDataManager.getInstance().getMerchantByKey(key);
        SubShop merchantSubShopBySubShopId = MerchantNewDataManager.getInstance().getSubShop(key);
        // subShopId is set only when both the merchant and its sub-shop resolve for the current
        // type; otherwise it keeps its inherited value.
        if (itemBeanByType != null && merchantSubShopBySubShopId != null) {
            this.subShopId = merchantSubShopBySubShopId.subShopId;
        }
    }
}
