/*
 * Wraps a not-yet-opened merchant; UnOpenedMerchantViewBinder renders this type with an open-shop
 * button.
 */
package com.baidu.merchantshop.choosemerchant.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.home.bean.MerchantItem;

public class MerchantUnOpenedBean extends MerchantBean implements INonProguard {
    public MerchantItem merchantItem;

    public MerchantUnOpenedBean(MerchantItem item) {
        merchantItem = item;
    }
}
