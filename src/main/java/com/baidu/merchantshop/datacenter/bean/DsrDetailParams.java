/*
 * Request parameters for DSR detail data over a start and end date, with the merchant's ucid read
 * from MerchantNewDataManager once at construction.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class DsrDetailParams extends BaseHairuoParams
{
    public long ucid;
    public String startDate;
    public String endDate;
    public DsrDetailParams(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        ucid = MerchantNewDataManager.getInstance().getUcId();
    }
}
