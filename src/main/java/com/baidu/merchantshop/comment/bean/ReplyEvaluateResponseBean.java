/*
 * Response to a reply submission; the nested Data type declares no fields of its own.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class ReplyEvaluateResponseBean extends BaseHairuoBean {


    public Data data;

    public static class Data implements INonProguard {


    }
}
