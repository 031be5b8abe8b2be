/*
 * Request parameters for filing a complaint against an evaluation or one of its replies, with text
 * and image references; the class implements Serializable.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

import java.io.Serializable;
import java.util.List;

public class ComplaintEvaluateParams extends BaseHairuoParams implements Serializable {
    /**
     * Read from the merchant data manager singleton when the object is built, so an existing
     * instance keeps the id it was created with.
     */
    public long ucid = MerchantNewDataManager.getInstance().getUcId();
    public long evaluateId;
    public long evaluateReplyId;
    public String content;
    public long bizId;
    public List<String> images;

}
