package com.baidu.merchantshop.comment.constants;

/**
 * The audit of the merchant's reply (ReplyInfo.auditStatus).
 */
public enum ReplyAuditStatus {
    /**
     * Codes start at 1; 0 matches no audit state.
     */
    AUDIT_ING(1),
    AUDIT_SUC(2),
    AUDIT_FAIL(3);

    public final int value;

    ReplyAuditStatus(int value) {
        this.value = value;
    }
}
