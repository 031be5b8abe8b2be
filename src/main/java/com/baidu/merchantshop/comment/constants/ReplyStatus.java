package com.baidu.merchantshop.comment.constants;

/**
 * A review's reply state (EvaluateInfo.replyStatus): none yet, replied, and the merchant's reply
 * deleted (a new one may be written); 2 is replying forbidden.
 */
public enum ReplyStatus {
    /**
     * These differ from the list filter's reply codes in FilterDialog, where 2 means not replied.
     * A status of 2 matches none of these.
     */
    UN_REPLY(0),
    REPLIED(1),
    REPLIED_DEL(3);

    public final int value;

    ReplyStatus(int value) {
        this.value = value;
    }
}
