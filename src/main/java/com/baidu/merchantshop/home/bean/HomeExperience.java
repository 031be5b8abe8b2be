package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * The shop's experience summary and the day it was computed for.
 */
public class HomeExperience implements INonProguard {
    private String bizEventDay;
    /**
     * Left null when the reply has no indicators list.
     */
    private List<HomeExperienceItem> indicators;

    public String getBizEventDay() {
        return bizEventDay;
    }

    public List<HomeExperienceItem> getIndicators() {
        return indicators;
    }
}
