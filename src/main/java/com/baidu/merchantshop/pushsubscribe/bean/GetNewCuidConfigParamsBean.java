/*
 * Request body for fetching the config. It carries the caller's app, sub-app and shop ids, a fixed
 * scene 2 and appType 1, and a nested item. The constructor fills item with the current ucId and
 * the device CUID. Gson writes the public fields as they are, so the field names are the JSON
 * keys.
 */
package com.baidu.merchantshop.pushsubscribe.bean;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class GetNewCuidConfigParamsBean implements INonProguard {
    public int scene = 2;
    public int appType = 1;

    public long appId;
    public long subAppId;
    public long shopId;

    public Item item = new Item();

    public GetNewCuidConfigParamsBean(long appId, long subAppId, long shopId) {
        this.appId = appId;
        this.subAppId = subAppId;
        this.shopId = shopId;
        item.ucId = MerchantNewDataManager.getInstance().getUcId();
        item.cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
    }

    public static class Item implements INonProguard {
        public int appType = 1;
        public long ucId;
        public String cuid;
    }

}
