package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

/**
 * Request body for one page of the goods panel's product detail list; pages count from 1.
 */
public class ProductDetailParams extends BaseHairuoParams {
    /**
     * Rows per page; every request built here asks for this many.
     */
    public final static int PAGE_SIZE = 20;

    public String endDate;
    public int pageSize;
    public int pageNum;
    public String startDate;
    public long ucid;

    public ProductDetailParams(String startDate, String endDate, int pageNum) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Read once when built, so an object made before a shop switch keeps the old ucid.
        ucid = MerchantNewDataManager.getInstance().getUcId();
        this.pageSize = PAGE_SIZE;
        this.pageNum = pageNum;
    }

}
