/*
 * The codes 1 to 4 match FilterDialog's appeal choices: not appealed, appealing, succeeded and
 * failed.
 */
package com.baidu.merchantshop.comment.constants;

/**
 * A review's appeal state (EvaluateInfo.complaintStatus).
 */
public enum ComplaintStatus {
    DEFAULT(1),
    COMPLAINT_ING(2),
    COMPLAINT_SUC(3),
    COMPLAINT_FAIL(4);

    public final int value;

    ComplaintStatus(int value) {
        this.value = value;
    }
}
