/*
 * Request body for saving the dnd settings. It has the same ids, fixed scene 2 and appType 1, and
 * item identity as the save-config body: ucId, device CUID and os set to 1. It carries a single
 * DndConfig instead of a list. The config object is stored by reference, so edits made to it
 * before Gson serializes the bean reach the request.
 */
package com.baidu.merchantshop.pushsubscribe.bean;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class SaveDndConfigParamsBean implements INonProguard {
    public int scene = 2;
    public int appType = 1;

    public long appId;
    public long subAppId;
    public long shopId;

    public Item item;

    public SaveDndConfigParamsBean(long appId, long subAppId, long shopId, DndConfig config) {
        // item must exist before the lines below fill in its identity fields and dndConfig.
        this.item = new Item();
        this.appId = appId;
        this.subAppId = subAppId;
        this.shopId = shopId;
        item.ucId = MerchantNewDataManager.getInstance().getUcId();
        item.cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
        item.os = 1;
        item.dndConfig = config;
    }

    public static class Item implements INonProguard {
        public int appType = 1;
        public long ucId;
        public String cuid;
        public int os;
        public DndConfig dndConfig;
    }

}
