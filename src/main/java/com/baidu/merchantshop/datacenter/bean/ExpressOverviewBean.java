/*
 * Holds the logistics overview panel. The constructor sets the two titles and, when built as
 * empty, adds one placeholder row per delivery field. Otherwise callers add rows from a totals map
 * with setOverViewData and attach chart rows and a date label. Rows go into the inherited
 * overviewData list, and both overview setters append to it rather than replace it.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.datacenter.ReportMetrics;
import com.baidu.merchantshop.utils.DateUtils;

import java.util.Map;

public class ExpressOverviewBean extends BaseDataCenterOverviewBean {
    public ExpressOverviewBean() {
        this(false);
    }

    public void setChartData(Map<String, String>[] chartData) {
        this.chartData = chartData;
    }

    public void setDate(String[] dates) {
        // dates needs at least two entries: index 0 is the range start and index 1 the end, both
        // handed to DateUtils.formatDateRange.
        this.date = DateUtils.formatDateRange(dates[0], dates[1]);
    }

    /**
     * Each delivery field gets its label and "--" as its value, so the panel keeps its row layout
     * when there is no data.
     */
    public void setEmptyOverViewData() {
        for (String key : ReportMetrics.DELIVERY_FIELDS) {
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(key);
            item.propValue = "--";
            overviewData.add(item);
        }
    }

    public void setOverViewData(Map<String, String> valueTotal) {
        // Row order follows the map's iteration order. With the LinkedHashMap from
        // ExpressOverviewChartResponseBean.getTotal, that is DELIVERY_FIELDS order. A null value
        // is stored as it is.
        for (Map.Entry<String, String> mapItem : valueTotal.entrySet()) {
            DataOverViewItem item = new DataOverViewItem();
            item.propName = ReportMetrics.getLabel(mapItem.getKey());
            item.propValue = mapItem.getValue();
            overviewData.add(item);
        }
    }

    public ExpressOverviewBean(boolean isEmpty) {
        mainTitle = "物流数据";
        overviewTitle = "物流数据总览";
        this.isEmpty = isEmpty;
        // Placeholder rows are added only in the empty case. A non-empty bean starts with no rows
        // until setOverViewData runs.
        if (isEmpty) {
            setEmptyOverViewData();
        }
    }
}
