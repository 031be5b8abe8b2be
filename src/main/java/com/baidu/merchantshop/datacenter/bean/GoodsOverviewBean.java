/*
 * Holds the goods analysis overview panel. Only keys present in ReportMetrics.FIELD_LABELS become
 * rows, and rows built from data also carry an explanation from FIELD_DESCRIPTIONS. The
 * constructor sets the titles and adds placeholders when empty; otherwise setOverViewData appends
 * rows from a totals map.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.datacenter.ReportMetrics;
import com.baidu.merchantshop.utils.DateUtils;

import java.util.Map;

public class GoodsOverviewBean extends BaseDataCenterOverviewBean {
    public GoodsOverviewBean() {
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
        for (String key : ReportMetrics.PRODUCT_FIELDS) {
            // PRODUCT_FIELDS entries without a label are skipped, so there can be fewer
            // placeholder rows than PRODUCT_FIELDS entries.
            if (ReportMetrics.FIELD_LABELS.containsKey(key)) {
                DataOverViewItem item = new DataOverViewItem();
                item.propName = ReportMetrics.getLabel(key);
                item.propValue = "--";
                overviewData.add(item);
            }
        }
    }

    public void setOverViewData(Map<String, String> valueTotal) {
        for (Map.Entry<String, String> mapItem : valueTotal.entrySet()) {
            // Keys without a label are dropped here too, so empty and filled panels agree on which
            // fields can show.
            if (ReportMetrics.FIELD_LABELS.containsKey(mapItem.getKey())) {
                DataOverViewItem item = new DataOverViewItem();
                item.propName = ReportMetrics.getLabel(mapItem.getKey());
                item.propValue = mapItem.getValue();
                // Unlike the placeholder rows, these rows carry propExplain, which is null when
                // FIELD_DESCRIPTIONS lacks the key.
                item.propExplain = ReportMetrics.FIELD_DESCRIPTIONS.get(mapItem.getKey());
                overviewData.add(item);
            }
        }
    }

    public GoodsOverviewBean(boolean isEmpty) {
        mainTitle = "商品分析";
        overviewTitle = "商品数据";
        this.isEmpty = isEmpty;
        if (isEmpty) {
            setEmptyOverViewData();
        }
    }
}
