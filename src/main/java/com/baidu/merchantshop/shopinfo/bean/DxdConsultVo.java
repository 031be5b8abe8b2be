/*
 * Consultation setting with the same switcher and consult fields as CommonConsultVo.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;

/**
 * 店小担智能咨询VO
 */
public class DxdConsultVo implements INonProguard {
    public int switcher;
    public SaleConsult consult;
}
