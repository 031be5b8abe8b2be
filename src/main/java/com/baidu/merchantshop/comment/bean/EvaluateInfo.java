/*
 * One buyer evaluation from the list query, with its scores, complaint and reply state, and the
 * product it concerns. The getters read only the nested product info and the first reply in the
 * list, and return -1, 0 or an empty string when either is missing, so callers need no null
 * checks.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

public class EvaluateInfo implements INonProguard {
    public long evaluateId;
    public long spuId;
    public long orderId;
    public String createTime;
    public String avatar;
    public String nickName;
    public int productScore;
    public int shopServiceScore;
    public int shopLogisticsScore;
    public String content;
    public String[] images;
    public int complaintStatus; //投诉状态（1：未投诉，2：平台审核中，3：投诉成功，4：投诉失败）
    public String complaintStatusInfo;
    public int replyStatus;   // 回复状态（0未回复、1已回复、2禁止回复）
    public int topTag;  // 置顶标签（0未置顶、1置顶）
    public int deleteTag;  //  删除标签（0可以删除、1删除中）
    public List<ReplyInfo> replyInfoList;
    public QueryEvaluateListResponseBean.ProductInfo productInfo;

    public String getProductImage() {
        if (productInfo != null) {
            return productInfo.miniImage;
        }
        return "";
    }

    public String getProductName() {
        if (productInfo != null) {
            return productInfo.productName;
        }
        return "";
    }

    public String getProductSku() {
        if (productInfo != null) {
            return productInfo.skuDesc;
        }
        return "";
    }

    /**
     * Yields -1 when there is no usable first reply, a value outside the audit codes 1 to 3 listed
     * on ReplyInfo.
     */
    public int getReplyAuditStatus() {
        if (isReplyInfoEmpty()) return -1;
        return replyInfoList.get(0).auditStatus;
    }

    public long getReplyId() {
        if (isReplyInfoEmpty()) return 0;
        return replyInfoList.get(0).replyId;
    }

    public String getReplyContent() {
        if (isReplyInfoEmpty()) return "";
        return replyInfoList.get(0).content;
    }

    /**
     * True when the list is null or empty, or its first slot is null; each reply getter checks
     * this before reading element 0.
     */
    public boolean isReplyInfoEmpty() {
        return (replyInfoList == null || replyInfoList.size() == 0 || replyInfoList.get(0) == null);
    }
}
