package com.baidu.merchantshop.datacenter.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;

/**
 * Request body for the order (transaction) and refund panels: the date range and the merchant's
 * ucid.
 */
public class TransactionParams extends BaseHairuoParams {

    public String endDate;
    public String startDate;
    public long ucid;

    public TransactionParams(String start, String end) {
        this.startDate = start;
        this.endDate = end;
        // Taken from the current merchant when built, so build a fresh object after the shop
        // changes.
        ucid = MerchantNewDataManager.getInstance().getUcId();
    }

}
