/*
 * Request parameters for the order chart: the dates, a ch value passed through unchanged, and the
 * ucid read from MerchantNewDataManager at construction. Unlike the other chart params here, it
 * has getters and setters, so one instance can be changed and resent.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class OrderOverviewChartParams extends BaseHairuoParams {

    public String endDate;
    public String startDate;
    public int ch;
    public long ucid;

    public OrderOverviewChartParams(String start, String end, int ch) {
        this.startDate = start;
        this.endDate = end;
        // ch is stored as given, with no range check.
        this.ch = ch;
        ucid = MerchantNewDataManager.getInstance().getUcId();
    }

    public int getCh() {
        return ch;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public long getUcid() {
        return ucid;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Overwrites the ucid captured in the constructor.
     */
    public void setUcid(long ucid) {
        this.ucid = ucid;
    }
}
