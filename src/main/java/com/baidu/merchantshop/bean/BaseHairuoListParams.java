/*
 * Paged request params that start at page 1 with 20 rows per page; isRefresh is true only while
 * pageNum is 1.
 */
package com.baidu.merchantshop.bean;

public class BaseHairuoListParams extends BaseHairuoParams {
    public static final int PAGE_SIZE = 20;
    public Integer pageSize = PAGE_SIZE;
    public Integer pageNum = 1;

    public boolean isRefresh() {
        return pageNum.intValue() == 1;
    }
}
