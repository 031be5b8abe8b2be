/*
 * Adds to BaseHairuoBean a data list of HomeItem, which is null when the response has none.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * 数据提醒接口响应
 */
public class DataReminderResponseBean extends BaseHairuoBean  {

    public List<HomeItem> data;
}
