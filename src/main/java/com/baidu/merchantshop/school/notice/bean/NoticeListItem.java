/*
 * Holds one notice row as plain fields, with numeric codes such as status and module each paired
 * with a display string.
 */
package com.baidu.merchantshop.school.notice.bean;

import com.baidu.commonlib.INonProguard;

public class NoticeListItem implements INonProguard {
    public int effectId;
    public long noticeId;
    public String title;
    public int status;
    public String statusStr;
    public int module;
    public String moduleStr;
    public long pv;
    public String createTime;
    public String updateTime;
    public String effectIdStr;
}
