package com.baidu.commonlib.common.widget.chart.bean;

/**
 * One point of a chart line: its time label and its value.
 */
public class RealTimeData {
    private String time;
    private double data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
