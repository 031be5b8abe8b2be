package com.baidu.merchantshop.home.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * Older overview response, where data is already a list of home items.
 */
public class OverviewResponseBean extends BaseHairuoBean {

    public List<HomeItem> data;

}
