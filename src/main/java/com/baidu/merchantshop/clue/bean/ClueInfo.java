/*
 * Holds one sales lead as its fields arrive from the server: shop and sub-shop ids, phone number,
 * call data, solution data, form data, page path and dates.
 */
package com.baidu.merchantshop.clue.bean;

import com.baidu.commonlib.INonProguard;

/**
 * The list adapters read these fields directly: connect is compared with 1 and 0, and formDetail
 * is parsed as a JSON object of string pairs.
 */
public class ClueInfo implements INonProguard {

    /**
     * 商家ID
     */
    public long shopId;

    /**
     * 子商家ID
     */
    public long subShopId;

    /**
     * 线索电话号码
     */
    public String cluePhoneNumber;

    public String ext;

    /**
     * 录音状态
     */
    public int recordingStatus;

    /**
     * 通话时长
     */
    public String callDuration;

    /**
     * 通话接听状态 接通状态
     */
    public int connect;

    /**
     * 线索id
     */
    public String clueId;

    /**
     * 解决方案名称
     */
    public String solutionName;

    /**
     * 解决方案时间
     */
    public String solutionRefTime;

    /**
     * 解决方案详情
     */
    public String solutionRefDetail;


    /**
     * 表单数据
     */
    public String formDetail;

    /**
     * 页面路径
     */
    public String pageUrl;

    /**
     * 聊天开始时间
     */
    public String chatStartTime;

    /**
     * 线索时间
     */
    public String clueDate;

}
