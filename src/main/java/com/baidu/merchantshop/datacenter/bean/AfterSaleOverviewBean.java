/*
 * Overview bean for after-sale data, holding fixed titles, a list of label/value items, a date
 * range and chart rows. With isEmpty true, the constructor fills placeholder items, one per
 * REFUND_COMPLETE_FIELDS entry, each with value "--". Otherwise setOverViewData fills the items
 * from the server's totals.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.datacenter.ReportMetrics;
import com.baidu.merchantshop.utils.DateUtils;

import java.util.Map;

public class AfterSaleOverviewBean extends BaseDataCenterOverviewBean
{
    public AfterSaleOverviewBean(){
        this(false);
    }

    public AfterSaleOverviewBean(boolean isEmpty) {
        mainTitle = "售后数据";
        overviewTitle = "售后数据总览";
        this.isEmpty = isEmpty;
        if(isEmpty){
            setEmptyOverViewData();
        }
    }

    public void setEmptyOverViewData(){
        for(String filed: ReportMetrics.REFUND_COMPLETE_FIELDS){
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(filed);
            item.propValue = "--";
            overviewData.add(item);
        }
    }

    /**
     * Appends one item per map entry, in the map's iteration order, taking each description from
     * FIELD_DESCRIPTIONS. Earlier items are not cleared, and a null map throws.
     */
    public void setOverViewData(Map<String, String> totalData){
       for(Map.Entry<String, String> entry :  totalData.entrySet()){
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(entry.getKey());
            item.propValue = entry.getValue();
            item.propExplain = ReportMetrics.FIELD_DESCRIPTIONS.get(entry.getKey());
            overviewData.add(item);
       }
    }

    /**
     * Expects at least two elements, start then end; a shorter array throws.
     */
    public void setDate(String[] str) {
        this.date = DateUtils.formatDateRange(str[0], str[1]);
    }

    public void setChartData(Map<String, String>[] chartData) {
        this.chartData = chartData;
    }
}
