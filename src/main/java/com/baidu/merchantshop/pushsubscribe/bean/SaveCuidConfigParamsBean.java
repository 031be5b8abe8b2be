/*
 * Request body for saving per-type config. Like the fetch body, it carries the ids and a fixed
 * scene 2 and appType 1, with appType 1 also inside item. item also gets ucId, the device CUID, os
 * set to 1 and the caller's array as configList. The array is stored by reference, so changes made
 * to it before serialization show up in the request.
 */
package com.baidu.merchantshop.pushsubscribe.bean;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class SaveCuidConfigParamsBean implements INonProguard {
    public int scene = 2;
    public int appType = 1;

    public long appId;
    public long subAppId;
    public long shopId;

    public Item item;

    public SaveCuidConfigParamsBean(long appId, long subAppId, long shopId, CuidConfig[] config) {
        // item must exist before the lines below write ucId, cuid, os and configList into it.
        this.item = new Item();
        this.appId = appId;
        this.subAppId = subAppId;
        this.shopId = shopId;
        item.ucId = MerchantNewDataManager.getInstance().getUcId();
        item.cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
        item.os = 1;
        item.configList = config;
    }

    public static class Item implements INonProguard {
        public int appType = 1;
        public long ucId;
        public String cuid;
        public int os;
        public CuidConfig[] configList;
    }

}
