/*
 * Client-side description of a product list query, copied field by field into
 * GetProductListParams; page starts at -1 and index starts at 0.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.productmanage.ProductListType;

public class GetProductListRequest implements INonProguard {

    public int page = -1;                           // 需要展示第几页

    public int index = 0;                           // 查询数据的偏移量

    public String name;                             // 商品名/SPU ID

    public String spuId;                            // SPU ID

    public ProductListType spuState;                // 商品状态

    /**
     * Only values of 0 or more are forwarded as a type filter by GetProductListParams; negative
     * values mean no filter.
     */
    public int type;                                // 商品类型

    public String minSale;                          // 最小销售金额

    public String maxSale;                          // 最大销售金额

    public String updateStartTime;                  // 更新起始时间

    public String updateEndTime;                    // 更新截止时间

    /**
     * An offset of 0 marks a load from the start of the list; any positive offset continues an
     * earlier load.
     */
    public boolean isRefresh() {
        return index == 0;
    }

}
