/*
 * Request parameters for deleting one or more replies under a single evaluation, with the merchant
 * id taken from the singleton when constructed.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class DeleteEvaluateReplyParams extends BaseHairuoParams {
    public long ucid = MerchantNewDataManager.getInstance().getUcId();
    public long evaluateId;
    public long[] replyIds;
}
