/*
 * One page of the evaluation list, with its paging counters and the product details that each
 * EvaluateInfo refers to.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class QueryEvaluateListResponseBean extends BaseHairuoBean {
    public Data data;

    public static class Data implements INonProguard {
        public PageInfo pageInfo;
        public List<EvaluateInfo> evaluateInfoList;
    }

    public static class PageInfo implements INonProguard {
        public int totalPage;
        public int pageNum;
        public int pageCount;
        public int totalCount;
    }

    public static class ProductInfo implements INonProguard {
        public long productId;
        public String skuDesc;
        public String productName;
        public String miniImage;
    }

    /**
     * Treats the list as finished when the page is empty or shorter than PAGE_SIZE. With 10 per
     * page, a page of 7 items ends loading, while exactly 10 items allows one more request, even
     * if that request returns nothing.
     */
    public boolean hasNoMore() {
        return isEmpty() || data.evaluateInfoList.size() < QueryEvaluateListParams.PAGE_SIZE;
    }

    public boolean isEmpty() {
        return data == null || data.evaluateInfoList == null || data.evaluateInfoList.size() == 0;
    }
}
