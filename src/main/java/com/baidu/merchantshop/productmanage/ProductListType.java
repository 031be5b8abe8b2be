/*
 * Lists the product list filter states, each pairing a numeric code with a Chinese display label;
 * ALL is 0 and UNKNOWN is -1.
 */
package com.baidu.merchantshop.productmanage;

public enum ProductListType {
    ALL(0, "全部"),
    UNKNOWN(-1, "未知"),
    ONLINE(1, "上架"),
    OFFLINE(2, "下架"),
    DRAFT(3, "草稿"),
    REFUSE(4, "审核拒绝"),
    AUDIT(5, "审核中"),
    PASSED(6, "审核通过"),
    ROUGH_DRAFT(7, "商品真草稿"),
    ;

    public final int code;
    public final String label;

    ProductListType(int status, String stateName) {
        code = status;
        label = stateName;
    }
}
