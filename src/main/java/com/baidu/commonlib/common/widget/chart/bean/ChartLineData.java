package com.baidu.commonlib.common.widget.chart.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line of a trend chart, in time order.
 */
public class ChartLineData {
    private final List<RealTimeData> data = new ArrayList<>();

    public static ChartLineData getNewInstance() {
        return new ChartLineData();
    }

    /**
     * True for a missing line or one without points.
     */
    public static boolean emptyOrNull(ChartLineData lineData) {
        return lineData == null || lineData.data.isEmpty();
    }

    public List<RealTimeData> getData() {
        return data;
    }
}
