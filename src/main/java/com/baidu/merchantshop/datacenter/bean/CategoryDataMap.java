/*
 * Wraps a map from string keys to chart series in a Serializable object; the constructor and
 * setter keep the given map itself rather than a copy, and it may be null.
 */
package com.baidu.merchantshop.datacenter.bean;

import java.io.Serializable;
import java.util.Map;

import com.baidu.merchantshop.widget.chart.ChartSeries;

/**
 * 可序列化的分类数据map包装
 */
public class CategoryDataMap implements Serializable {

    private Map<String, ChartSeries> dataMap;

    public CategoryDataMap() {
    }

    public Map<String, ChartSeries> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, ChartSeries> dataMap) {
        this.dataMap = dataMap;
    }

    public CategoryDataMap(Map<String, ChartSeries> dataMap) {
        this.dataMap = dataMap;
    }
}
