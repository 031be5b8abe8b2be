/*
 * Request parameters for the analysis chart: a date range plus the code of the metric to chart,
 * held in private fields with getters and setters. Unlike the other params classes here, it
 * carries no ucid.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class ProductChartParams extends BaseHairuoParams {
    /**
     * 开始时间
     */
    private String startDate;

    /**
     * 结束时间
     */
    private String endDate;

    /**
     * 分析数据code
     */
    private int code;

    public ProductChartParams (String startDate, String endDate, int code) {
        this.startDate = startDate;
        this.endDate = endDate;
        // code is stored as given, without validation.
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
