/*
 * Server-side query for one page of the product list, built from a client GetProductListRequest.
 * The constructor copies the paging and filter values and fixes the page size at PAGE_SIZE. It
 * turns optional single-valued filters into the array or nullable forms the query holds, and
 * leaves them null when they are unset, so those filters are not applied.
 */
package com.baidu.merchantshop.productmanage.bean;

import android.text.TextUtils;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.productmanage.ProductListType;

/**
 * 商品列表请求参数
 */
public class GetProductListParams extends BaseHairuoParams {

    /**
     * Every instance uses this size, because the request has no page-size field to override it.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * 需要展示第几页
     */
    public int pageNum;

    /**
     * 每页数据量
     */
    public int pageSize;

    /**
     * 商品名/SPU ID
     */
    public String name;

    /**
     * 查询数据的偏移量
     */
    public int index;

    public String[] spuIds;                         // SPU ID列表

    public int[] spuStates;                         // 商品状态列表 -1 未知 1 已上架 2 已下架 3 待发布（待下单） 4 审核拒绝 5 审核中 6 审核通过 7 商品真草稿

    public Integer type;                            // 商品类型

    public String minSale;                          // 最小销售金额

    public String maxSale;                          // 最大销售金额

    public String updateStartTime;                  // 更新起始时间

    public String updateEndTime;                    // 更新截止时间

    public GetProductListParams(GetProductListRequest request) {

        this.pageNum = request.page;
        this.pageSize = PAGE_SIZE;
        this.name = request.name;
        this.index = request.index;

        // A null or empty spuId leaves spuIds null, rather than sending an array that holds an
        // empty string.
        if (!TextUtils.isEmpty(request.spuId)) {
            this.spuIds = new String[] {request.spuId};
        }

        // A negative type means no type filter and type stays null, so -1 drops the filter while 0
        // is sent as a real value.
        if (request.type >= 0) {
            this.type = request.type;
        }

        this.minSale = request.minSale;
        this.maxSale = request.maxSale;
        this.updateStartTime = request.updateStartTime;
        this.updateEndTime = request.updateEndTime;
        // ALL leaves spuStates null and so filters nothing; any other state is sent by its code in
        // a one-element array.
        if (request.spuState != ProductListType.ALL) {
            this.spuStates = new int[] {request.spuState.code};
        }
    }
}
