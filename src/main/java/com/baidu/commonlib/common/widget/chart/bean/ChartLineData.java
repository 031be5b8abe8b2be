package com.baidu.commonlib.common.widget.chart.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One trend line: its points in time order.
 */
public class ChartLineData {
    /**
     * getData returns this live list, not a copy, and callers add points to it.
     */
    private final List<RealTimeData> data = new ArrayList<>();

    public static ChartLineData getNewInstance() {
        return new ChartLineData();
    }

    public List<RealTimeData> getData() {
        return data;
    }
}
