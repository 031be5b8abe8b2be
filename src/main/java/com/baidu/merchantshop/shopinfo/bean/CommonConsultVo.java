/*
 * Switch flag and selected consultation, with helpers for display.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;

/**
 * 普通智能咨询
 */
public class CommonConsultVo implements INonProguard {
    public int switcher;
    public SaleConsult consult;

    /**
     * Only a switcher of exactly 1 is on; any other value, such as 0 or 2, is off.
     */
    public boolean switchOn() {
        return switcher == 1;
    }

    public String getConsultationName() {
        return consult != null ? consult.solutionName : "--";
    }
}
