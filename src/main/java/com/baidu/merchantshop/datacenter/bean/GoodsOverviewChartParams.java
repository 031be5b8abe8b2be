/*
 * Request parameters for the goods overview chart: start and end dates, plus the ucid read from
 * MerchantNewDataManager once at construction.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class GoodsOverviewChartParams extends BaseHairuoParams {

    public String endDate;
    public String startDate;
    public long ucid;

    public GoodsOverviewChartParams(String start, String end) {
        this.startDate = start;
        this.endDate = end;
        ucid = MerchantNewDataManager.getInstance().getUcId();
    }

}
