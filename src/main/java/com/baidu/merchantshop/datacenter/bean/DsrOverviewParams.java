/*
 * Request parameters for the DSR overview, carrying only the merchant's ucid, which is read from
 * MerchantNewDataManager when the object is built.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class DsrOverviewParams extends BaseHairuoParams
{
    public long ucid;

    public DsrOverviewParams() {
        ucid = MerchantNewDataManager.getInstance().getUcId();
    }
}
