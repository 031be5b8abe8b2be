package com.baidu.merchantshop.shopinfo.constants;

/**
 * Kind of a notification phone list: the shared one, or the order, after-sale and stock warning
 * lists.
 */
public enum InformType {
    /**
     * For every constant, code and type hold the same number, 0 to 3.
     */
    UNI(0, 0),
    ORDER(1, 1),
    AFTER_SALE(2, 2),
    STOCK_WARNING(3, 3);

    public final int code;
    public final int type;

    InformType(int code, int type) {
        this.code = code;
        this.type = type;
    }
}
