package com.baidu.merchantshop.widget.chart;

import java.io.Serializable;

/**
 * One point of a trend chart: the date it stands for and its value.
 */
public class ChartPoint implements Serializable {
    private String date;
    /**
     * 0 until set.
     */
    private double value;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Time shown in the chart's tooltip; a point carries no label of its own, so it is the date.
     */
    public String getTimeLabel() {
        // Null while the date is unset.
        return date;
    }
}
