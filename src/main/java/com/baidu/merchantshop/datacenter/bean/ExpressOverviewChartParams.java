/*
 * Request parameters for the logistics chart: a start and end date string, plus the ucid read from
 * MerchantNewDataManager when the object is built.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class ExpressOverviewChartParams extends BaseHairuoParams {

    public String endDate;
    public String startDate;
    public long ucid;

    public ExpressOverviewChartParams(String start, String end) {
        this.startDate = start;
        this.endDate = end;
        // The ucid is captured once here, so a later merchant switch does not change an existing
        // instance.
        ucid = MerchantNewDataManager.getInstance().getUcId();
    }

}
