/*
 * One merchant reply to an evaluation, with its audit state both as a code and as display text,
 * plus the rejection reason.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.commonlib.INonProguard;

public class ReplyInfo implements INonProguard {
    public long replyId;
    public long evaluateId;
    public int auditStatus;//回复状态（1-待审核 2-审核通过  3-审核拒绝）
    public String replyTime;
    public int delete;
    public String content;
    public String auditStatusValue;   //回复状态 如审核通过、待审核、审核驳回
    public String auditReason;   //  回复审核未通过的原因
}
