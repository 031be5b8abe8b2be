/*
 * Request parameters for after-sale chart data: the given date range plus the merchant's ucid. The
 * ucid is read from MerchantNewDataManager once, when the object is built.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class AfterSaleOverviewChartParams extends BaseHairuoParams
{
    public long ucid;
    public String startDate;
    public String endDate;
    public AfterSaleOverviewChartParams(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        ucid = MerchantNewDataManager.getInstance().getUcId();
    }
}
