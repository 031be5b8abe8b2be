/*
 * Request parameters whose four fields start with fixed values that callers may overwrite before
 * sending.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * 获取体验分汇总数据接口请求参数
 */
public class ExperienceSummaryParamsBean extends BaseHairuoParams {

    public int version = 2;
    public int curveType = 1;
    public int dayCount = 7;
    public int dataType = 2;
}
