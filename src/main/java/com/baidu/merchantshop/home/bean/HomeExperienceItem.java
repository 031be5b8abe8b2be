package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

/**
 * One experience indicator: a score by name, its change from yesterday and its rank among
 * merchants (percent).
 */
public class HomeExperienceItem implements INonProguard {
    private String name;
    private Double value;
    private Double chain;
    /**
     * A primitive, so when absent it reads 0.0, unlike the boxed fields, which read null.
     */
    private double compareYesterday;
    private Double rank;

    public String getName() {
        return name;
    }

    public Double getValue() {
        return value;
    }

    public Double getChain() {
        return chain;
    }

    public double getCompareYesterday() {
        return compareYesterday;
    }

    public Double getRank() {
        return rank;
    }
}
