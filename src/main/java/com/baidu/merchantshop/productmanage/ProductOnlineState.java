/*
 * Pairs the on-shelf and off-shelf states with the numeric codes 1 and 2.
 */
package com.baidu.merchantshop.productmanage;

public enum ProductOnlineState {
    /**
     * 上架
     */
    ONLINE(1),

    /**
     * 下架
     */
    OFFLINE(2);

    public int code;

    ProductOnlineState(int code) {
        this.code = code;
    }
}
