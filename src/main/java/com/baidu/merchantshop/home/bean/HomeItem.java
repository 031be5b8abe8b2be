/*
 * Holds one data-reminder cell: name, icon, link, count, explanation and a Detail with today's and
 * yesterday's numbers, plus two fields for local use. Every constructor creates a Detail, and the
 * getters still check it for null because it is a public field. The getters never hand back null
 * or empty text; they fall back to "--" or "0", depending on the getter.
 */
package com.baidu.merchantshop.home.bean;

import android.text.TextUtils;

import com.baidu.commonlib.INonProguard;

/**
 * 数据提醒数据单元
 */
public class HomeItem implements INonProguard {

    public long id;
    public String compName;
    public String compIcon;
    public String skipUrl;
    public String count;
    public String explanation;
    public Detail detail;

    //数据层参数
    public boolean isAddButton;
    public int imageResId;

    public HomeItem() {
        detail = new Detail();
    }

    /**
     * The count argument goes into detail.todayNum, not into count. So on an item built here
     * getCount returns "--" while getToday returns the value.
     */
    public HomeItem(String compName, String count) {
        this.compName = compName;
        detail = new Detail();
        detail.todayNum = count;
    }

    public HomeItem(String compName, String explanation, String count) {
        this.compName = compName;
        this.explanation = explanation;
        detail = new Detail();
        detail.todayNum = count;
    }

    public HomeItem(String compName, String explanation, String today, String yesterday) {
        this.compName = compName;
        this.explanation = explanation;
        detail = new Detail();
        detail.todayNum = today;
        detail.yesterdayNum = yesterday;
    }

    /**
     * A null or empty count gives "--"; a count of "0" is returned as "0".
     */
    public String getCount() {
        if (TextUtils.isEmpty(count)) {
            return "--";
        } else {
            return count;
        }
    }

    public String getToday() {
        if (detail != null && !TextUtils.isEmpty(detail.todayNum)) {
            return detail.todayNum;
        }

        return "--";
    }

    /**
     * Differs from getToday only in the fallback: "0" here, "--" there, so an empty todayNum reads
     * "0".
     */
    public String getTodayNum() {
        if (detail != null && !TextUtils.isEmpty(detail.todayNum)) {
            return detail.todayNum;
        } else {
            return "0";
        }
    }

    public String getYesterday() {
        if (detail != null && !TextUtils.isEmpty(detail.yesterdayNum)) {
            return detail.yesterdayNum;
        }

        return "--";
    }

    public static class Detail implements INonProguard {

        public String todayNum;
        public String yesterdayNum;
    }
}
