/*
 * Holds one shop notice entry: status, module and business ids, each paired with a display string,
 * plus a title, creation and update times kept as strings, and a click count.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

public class NoticeListItem implements INonProguard {

    /**
     * 群发信息状态
     */
    public int status;

    /**
     * 推送公告的状态
     */
    public String statusStr;

    /**
     * 群发信息id
     */
    public long noticeId;

    /**
     * 消息标题
     */
    public String title;

    /**
     * 模块id
     */
    public int module;

    /**
     * 模块名称
     */
    public String moduleStr;

    /**
     * 业务id
     */
    public int effectId;

    /**
     * 业务id（字符串）
     */
    public String effectIdStr;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 点击量
     */
    public long pv;
}
