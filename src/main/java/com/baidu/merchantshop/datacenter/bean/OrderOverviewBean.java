/*
 * Holds the order overview panel. The constructor sets the titles and adds placeholder rows from
 * ORDER_DETAIL_FIELDS when empty. Otherwise setOverViewData appends rows with labels and
 * explanations from a totals map. Chart rows and a date label are stored by their own setters.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.datacenter.ReportMetrics;
import com.baidu.merchantshop.utils.DateUtils;

import java.util.Map;

public class OrderOverviewBean extends BaseDataCenterOverviewBean {
    public OrderOverviewBean() {
        this(false);
    }

    public void setChartData(Map<String, String>[] chartData) {
        this.chartData = chartData;
    }

    public void setDate(String[] dates) {
        // dates needs at least two entries: index 0 is the start and index 1 the end.
        this.date = DateUtils.formatDateRange(dates[0], dates[1]);
    }

    public void setEmptyOverViewData() {
        // Placeholders come from ORDER_DETAIL_FIELDS, while
        // OrderOverviewChartResponseBean.getTotal uses ORDER_SUMMARY_FIELDS, so the empty and
        // filled panels come from separate key lists.
        for (String key : ReportMetrics.ORDER_DETAIL_FIELDS) {
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(key);
            item.propValue = "--";
            overviewData.add(item);
        }
    }

    public void setOverViewData(Map<String, String> valueTotal) {
        // A null or empty map adds nothing, so a missing total leaves the panel with no rows
        // instead of throwing.
        if (valueTotal == null || valueTotal.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> mapItem : valueTotal.entrySet()) {
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(mapItem.getKey());
            item.propValue = mapItem.getValue();
            // propExplain is null for any key that FIELD_DESCRIPTIONS lacks.
            item.propExplain = ReportMetrics.FIELD_DESCRIPTIONS.get(mapItem.getKey());
            overviewData.add(item);
        }
    }

    public OrderOverviewBean(boolean isEmpty) {
        mainTitle = "订单数据";
        overviewTitle = "订单数据总览";
        this.isEmpty = isEmpty;
        if (isEmpty) {
            setEmptyOverViewData();
        }
    }
}
