/*
 * Overview bean for evaluation data, built like the after-sale bean. The isEmpty constructor fills
 * "--" placeholders, one per EVALUATION_FIELDS entry. Otherwise setOverViewData appends one item
 * per server total, and these items carry no field descriptions.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.datacenter.ReportMetrics;
import com.baidu.merchantshop.utils.DateUtils;

import java.util.Map;

public class EvaluateOverviewBean extends BaseDataCenterOverviewBean
{
    public EvaluateOverviewBean() {
        this(false);
    }

    public EvaluateOverviewBean(boolean isEmpty) {
        mainTitle = "评价数据";
        overviewTitle = "评价数据总览";
        this.isEmpty = isEmpty;
        if(isEmpty){
            setEmptyOverViewData();
        }
    }

    public void setEmptyOverViewData() {
        for (String filed : ReportMetrics.EVALUATION_FIELDS) {
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(filed);
            item.propValue = "--";
            overviewData.add(item);
        }
    }

    /**
     * Display order follows the map's iteration order, and a null map throws.
     */
    public void setOverViewData(Map<String, String> totalData) {
        for (Map.Entry<String, String> entry : totalData.entrySet()) {
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(entry.getKey());
            item.propValue = entry.getValue();
            overviewData.add(item);
        }
    }

    /**
     * Needs an array of at least two elements, start then end.
     */
    public void setDate(String[] str) {
        this.date = DateUtils.formatDateRange(str[0], str[1]);
    }

    public void setChartData(Map<String, String>[] chartData) {
        this.chartData = chartData;
    }
}
