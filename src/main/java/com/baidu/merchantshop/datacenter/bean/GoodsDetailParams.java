/*
 * Paging request for the goods detail list. Each instance asks for one page of PAGE_SIZE rows at
 * pageNum, sorted by orderAmount in descending order, over the given dates, for the ucid current
 * at construction.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

public class GoodsDetailParams extends BaseHairuoParams {
    public final static String DEFAULT_SORT_FIELD = "orderAmount";
    public final static int PAGE_SIZE = 20;

    public String endDate;

    public boolean isDesc;
    public int pageSize;
    public int pageNum;
    /**
     * sortField and isDesc are public, so a caller can change the ordering after construction and
     * before sending.
     */
    public String sortField;
    public String startDate;
    public long ucid;

    public GoodsDetailParams(String startDate, String endDate, int pageNum) {
        this.startDate = startDate;
        this.endDate = endDate;
        // The ucid is read once here from MerchantNewDataManager.
        ucid = MerchantNewDataManager.getInstance().getUcId();
        this.pageSize = PAGE_SIZE;
        this.pageNum = pageNum;
        this.sortField = DEFAULT_SORT_FIELD;
        this.isDesc = true;
    }

}
