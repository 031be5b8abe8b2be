/*
 * Holds DSR trend chart rows with an empty flag and a date string; here isEmpty fills nothing and
 * only records the flag.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;

import java.util.Map;

public class DataDSRTrendBean implements INonProguard
{
    public String date;
    public boolean isEmpty;
    public Map<String, String>[] chartData;

    public DataDSRTrendBean(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setChartData(Map<String, String>[] chartData) {
        this.chartData = chartData;
    }
}
