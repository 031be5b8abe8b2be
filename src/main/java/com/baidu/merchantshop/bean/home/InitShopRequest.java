/*
 * Builds the whole shop-initialisation request in its constructor from the current merchant state
 * held by MerchantNewDataManager.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.utils.MerchantShopUtils;

/**
 * 初始化shop
 */
public class InitShopRequest extends JmyBaseRequest implements INonProguard {


    public long appId;
    public long subAppId;
    public long ucId;
    public long sonUcId;

    public long serviceId;
    public long optId;

    public InitShopRequest() {
        String merchantName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        final MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(merchantName);
        // When no merchant matches the current type name, appId and subAppId stay 0.
        if (merchantItem != null) {
            appId = merchantItem.appId;
            subAppId = merchantItem.subAppId;
        }
        ucId = MerchantNewDataManager.getInstance().getUcId();
        sonUcId = MerchantNewDataManager.getInstance().getSonUcId();

        // serviceId reuses ucId, so both fields hold the same value.
        serviceId = ucId;
        // optId is read through MerchantShopUtils, separately from the sonUcId read above.
        optId = MerchantShopUtils.getCurrentSonUcId();
    }

}
