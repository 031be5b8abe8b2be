/*
 * Holds a merchant the user has already opened, plus the full merchant list, which lets the row
 * know whether several shops exist.
 */
package com.baidu.merchantshop.choosemerchant.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.home.bean.MerchantItem;

import java.util.List;

public class MerchantOpenedBean extends MerchantBean implements INonProguard {
    public MerchantItem merchantItem;
    //merchantItemList的size大于1时，表示已经有多家店铺
    public List<MerchantItem> merchantItemList;

    public MerchantOpenedBean(MerchantItem item) {
        merchantItem = item;
    }

    /**
     * A null list counts the same as a single shop.
     */
    public boolean existedMultiShops() {
        return merchantItemList != null && merchantItemList.size() > 1;
    }
}
