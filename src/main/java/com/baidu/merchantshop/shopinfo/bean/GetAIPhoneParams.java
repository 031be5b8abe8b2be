/*
 * Request body whose constructor fills consumerId from the current merchant.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;

public class GetAIPhoneParams extends BaseHairuoParams {
    public long consumerId;

    /**
     * Looks up the merchant item under the current merchant type name; if no item is found,
     * consumerId keeps its default of 0.
     */
    public GetAIPhoneParams() {
        String merchantType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem item = MerchantNewDataManager.getInstance().getMerchantByKey(merchantType);
        if (item != null) {
            consumerId = item.getConsultId();
        }
    }
}
