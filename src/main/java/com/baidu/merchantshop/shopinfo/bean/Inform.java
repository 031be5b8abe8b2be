/*
 * Reminder setting that holds a switcher value and a list of phone numbers.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

public class Inform implements INonProguard {
    // 消息开关
    public int switcher;
    public List<String> phone;
}
