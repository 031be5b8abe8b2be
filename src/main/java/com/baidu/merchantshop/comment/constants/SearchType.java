package com.baidu.merchantshop.comment.constants;

/**
 * What the review list's search box looks for: its label on the type button and the box's hint.
 */
public enum SearchType {
    /**
     * Declaration order is the popup's order from top to bottom.
     */
    ORDER_ID("订单号", "请输入订单号"),
    PRODUCT_ID("商品ID", "请输入商品ID"),
    PRODUCT_NAME("商品名称", "请输入商品名称");

    public final String label;
    public final String hint;

    SearchType(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }
}
