/*
 * Builds the request that reports this device's CUID, with a given status, for the current
 * merchant account.
 */
package com.baidu.merchantshop.home.bean;

import android.os.Build;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class SwitchCuidLogParamsBean extends BaseHairuoParams {

    public SwitchCuidLogParamsBean(String status) {
        Item item = new Item();
        // The service id is the merchant manager's ucId as text.
        item.serviceId = String.valueOf(MerchantNewDataManager.getInstance().getUcId());
        item.cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
        item.status = status;
        item.os = "1";
        // appId, subAppId and shopId here are fields inherited from BaseHairuoParams, so they
        // carry whatever the superclass constructor set before this body runs.
        item.appId = appId;
        item.subAppId = subAppId;
        item.shopId = shopId;
        // The device maker and the Android release string identify the phone.
        item.phoneType = Build.MANUFACTURER;
        item.phoneVersion = Build.VERSION.RELEASE;
        this.item = item;
    }

    public static class Item extends BaseHairuoParams.Item {

        public String serviceId;
        public String cuid;
        // 绑定状态
        public String status;
        // 操作系统，1 Android
        public String os;
        public long appId;
        public long subAppId;
        public long shopId;
        public String phoneType;
        public String phoneVersion;
    }
}
