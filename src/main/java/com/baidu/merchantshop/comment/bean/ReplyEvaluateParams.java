/*
 * Request parameters for posting a reply to an evaluation; the merchant id is read from the
 * singleton at construction, and the class implements Serializable.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

import java.io.Serializable;

public class ReplyEvaluateParams extends BaseHairuoParams implements Serializable {

    public long ucid = MerchantNewDataManager.getInstance().getUcId();
    public long evaluateId;
    public long replyId;
    public String content;
    public long bizId;
}
