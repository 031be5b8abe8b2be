/*
 * Request parameters whose item carries the appId, subAppId, shopId and ucid of the merchant that
 * MerchantNewDataManager holds under the current type name. These are read once, when the object
 * is built, so a later merchant change needs a new instance.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class HomeOverviewParams extends BaseHairuoParams {

    public HomeOverviewParams() {
        Item item = new Item();

        String typeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(typeName);

        // With no merchant stored under that name, all four ids stay 0 and the request still gets
        // a non-null item.
        if (merchantItem != null) {
            item.appId = merchantItem.appId;
            item.subAppId = merchantItem.subAppId;
            item.shopId = merchantItem.getShopId();
            item.ucid = merchantItem.getShopUcid();
        }

        this.item = item;
    }

    public static class Item extends BaseHairuoParams.Item {
        public long shopId;
        public long appId;
        public long subAppId;
        public long ucid;
    }
}
