/*
 * Response for an answer submission. Its Data holder has no fields, so only the inherited status
 * values carry meaning.
 */
package com.baidu.merchantshop.ufo.model;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

/**
 * @description: 提交问卷接口返回
 */
public class SubmitResearchResponseBean extends BaseHairuoBean {

    public Data data;

    public static class Data implements INonProguard {
    }
}
