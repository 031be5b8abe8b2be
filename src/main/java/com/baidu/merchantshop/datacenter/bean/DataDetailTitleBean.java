/*
 * Holds a title name, which the constructor sets to a fixed Chinese heading.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;

public class DataDetailTitleBean implements INonProguard
{
    public String name;

    public DataDetailTitleBean() {
        name = "数据详情";
    }
}
