/*
 * Paged list of SaleConsult entries with accessors that handle a missing data object.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetAIPhoneResponseBean extends BaseHairuoBean {
    public Data data;

    /**
     * Returns null, not an empty list, when data is absent; getTotalCount returns 0 in that case.
     */
    public List<SaleConsult> getDataList() {
        return data != null ? data.listData : null;
    }

    public int getTotalCount() {
        return data != null ? data.totalCount : 0;
    }

    public static class Data implements INonProguard {
        public List<SaleConsult> listData;
        public int totalCount;
    }
}
