package com.baidu.commonlib.common.widget.chart.bean;

/**
 * One point of a trend line: its time label and value.
 */
public class RealTimeData {
    private double data;
    /**
     * This is label text only. The order of points comes from the list.
     */
    private String time;

    public void setData(double data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
