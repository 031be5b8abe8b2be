package com.baidu.commonlib.common.bean;

import com.baidu.commonlib.INonProguard;

/**
 * One customer-service status the shop offers: its code, name, explanation and dot colour ("#RRGGBB").
 */
public class ServiceStatusBean implements INonProguard {
    public int code;
    public String desc;
    public String brief;
    /**
     * Colour text as sent, for example "#00FF00". It must be parsed before drawing.
     */
    public String color;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getBrief() {
        return brief;
    }

    public String getColor() {
        return color;
    }
}
