package com.baidu.merchantshop.comment;

/**
 * The review list's filter chips, sent as evaluateType: all reviews, appealed ones, and ones the
 * buyer deleted.
 */
public enum EvaluateFilterType {
    /**
     * These are the wire codes, not ordinals. Changing one changes what the server filters.
     */
    ALL(0),
    APPEAL(1),
    DELETED(2);

    public final int value;

    EvaluateFilterType(int value) {
        this.value = value;
    }
}
