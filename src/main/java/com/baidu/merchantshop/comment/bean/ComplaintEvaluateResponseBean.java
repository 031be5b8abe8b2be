/*
 * Response to a complaint request; the nested Data type declares no fields of its own.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class ComplaintEvaluateResponseBean extends BaseHairuoBean {


    public Data data;

    public static class Data implements INonProguard {


    }
}
