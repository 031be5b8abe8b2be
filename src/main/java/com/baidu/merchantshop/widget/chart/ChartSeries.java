package com.baidu.merchantshop.widget.chart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One metric's series for a trend chart page; it travels to the full-screen chart inside an Intent.
 */
public class ChartSeries implements Serializable {
    /**
     * Time granularity of the points, one of the TendencyChart.TIME_ values.
     */
    public int chartType;
    /**
     * Value type of the metric ("LONG", "DOUBLE", ...), used to format values.
     */
    public String dataType;
    /**
     * Display name of the metric; also the page title.
     */
    public String label;
    /**
     * Starts empty, not null. Its elements must be Serializable for the Intent, and ChartPoint is.
     */
    public List<ChartPoint> points = new ArrayList<>();
}
