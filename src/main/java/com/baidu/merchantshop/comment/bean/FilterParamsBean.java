/*
 * Holds the chosen time range and reply status filter as the codes listed below.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.commonlib.INonProguard;

public class FilterParamsBean implements INonProguard {
    public int days;  //  0全部、1最近7天、2最近1月、3最近3月
    public int replyStatus;   //  0全部、1已回复、2未回复、3禁止回复
}
