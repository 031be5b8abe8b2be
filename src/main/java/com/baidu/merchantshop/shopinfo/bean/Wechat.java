/*
 * Custom WeChat number setting: on/off switch, chosen solution, jump type, number-change and copy
 * counts, account type and count, plus further flags.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;

public class Wechat implements INonProguard {
    //开关
    public int switcher;
    public long solutionId;
    public String solutionName;
    //打开类型
    public int jumpType;
    //换号次数
    public int tuneUpNum;
    //复制次数
    public int copyNum;

    public int randomFlag;
    public String addTime;
    //账号类型
    public int accountType;
    //账号总数
    public int accountCount;

    public int solutionAsyncCreate;
}
