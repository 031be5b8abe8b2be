/*
 * Maps each lead channel to a numeric solution type and a label; COUPON and CLUE_MOBILE share
 * value 1, and MOBILE and CLUE_FORM share 3.
 */
package com.baidu.merchantshop.clue.fragment;

public enum ClueChannel {

    MOBILE(3, "电话"),
    FORM(2, "表单"),
    COUPON(1, "卡券"),
    CLUE_MOBILE(1, "电话"),//电话
    CLUE_FORM(3, "表单"),//表单
    COUPON_COUPON(5, "卡券"),

    ;
    public int value;
    public String label;

    ClueChannel(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
