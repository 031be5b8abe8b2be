package com.baidu.merchantshop.comment.constants;

/**
 * The buttons of a review card, with their words; the ordinals go into the exposure report.
 */
public enum CommentBtnAction {
    /**
     * Reordering or inserting before the end changes the reported ordinals; new buttons go last.
     */
    VIEW_ORDER("查看订单"),
    COMMENT_APPEAL("评价申诉"),
    REPLY_COMMENT("回复评价"),
    MOD_COMMENT("修改回复"),
    FAIL_REASON("失败原因");

    public final String text;

    CommentBtnAction(String text) {
        this.text = text;
    }
}
