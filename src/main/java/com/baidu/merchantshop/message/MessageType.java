package com.baidu.merchantshop.message;

/**
 * The message centre's types. The server knows a type by its position here (its ordinal), so the
 * order must stay. index is the type's tab in MessageActivity; AGREE_POP, the agreement pop-ups,
 * has no tab, and the server knows it by its index instead.
 */
public enum MessageType {
    /**
     * For GOODS to OPERATION index equals the ordinal; AGREE_POP, ordinal 10 but index 100, is the
     * only exception.
     */
    GOODS(0, "商品"),
    ORDER(1, "订单"),
    MERCHANT(2, "店铺"),
    VIOLATION(3, "违规"),
    FUNDS(4, "资金"),
    FUNCTION(5, "功能"),
    AFTER_SALE(6, "售后"),
    CLUE(7, "线索"),
    COMMENT(8, "评价"),
    OPERATION(9, "经营"),
    AGREE_POP(100, "协议");

    public final int index;
    public final String title;

    MessageType(int index, String title) {
        this.index = index;
        this.title = title;
    }
}
