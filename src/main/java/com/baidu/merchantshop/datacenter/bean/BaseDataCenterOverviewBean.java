/*
 * Shared state for data-center overview screens: titles, a date string, an empty flag, overview
 * items, raw chart rows and a map of named ChartSeries. Subclasses fill these fields, and the
 * getters give bounded access to the items.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.baidu.merchantshop.widget.chart.ChartSeries;

public class BaseDataCenterOverviewBean implements INonProguard
{
    public String mainTitle;
    public String overviewTitle;
    public String date;
    public boolean isEmpty;
    public Map<String, String>[] chartData;
    public List<DataOverViewItem> overviewData = new ArrayList<>();
    private Map<String, ChartSeries> propDataMap;

    public BaseDataCenterOverviewBean() {

    }

    /**
     * Returns null for an index at or past the end; a negative index is not checked and throws.
     */
    public DataOverViewItem getItemData(int index) {
        if (index < overviewData.size()) {
            return overviewData.get(index);
        }
        return null;
    }

    public int getItemSize() {
        if (overviewData != null) {
            return overviewData.size();
        }
        return 0;
    }

    /**
     * Raw chartData and propDataMap are set independently, so each has its own emptiness check.
     */
    public boolean isChartDataEmpty() {
        return chartData == null || chartData.length == 0;
    }

    public Map<String, ChartSeries> getPropDataMap() {
        return propDataMap;
    }

    public void setPropDataMap(Map<String, ChartSeries> propDataMap) {
        this.propDataMap = propDataMap;
    }

    public boolean isPropChartDataEmpty() {
        return propDataMap == null || propDataMap.isEmpty();
    }
}
