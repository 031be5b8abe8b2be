/*
 * Holds the order, after-sale and stock Inform entries plus a download list. Its counters, setters
 * and getters all handle a null data object or a null Inform.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class GetInformPhoneResponseBean extends BaseHairuoBean {

    /**
     * Starts as an empty Data so the setters also work on a bean built locally; the null checks
     * still cover data being null after parsing.
     */
    public Data data = new Data();

    /**
     * Counts phone entries and returns 0 when data, the Inform or its phone list is null; for
     * example, two phones give 2.
     */
    public int afterSaleInformNum() {
        return data != null && data.afterSaleInform != null && data.afterSaleInform.phone != null ? data.afterSaleInform.phone.size() : 0;
    }

    public int orderInformNum() {
        return data != null && data.orderInform != null && data.orderInform.phone != null ? data.orderInform.phone.size() : 0;
    }

    public int stockInformNum() {
        return data != null && data.stockInform != null && data.stockInform.phone != null ? data.stockInform.phone.size() : 0;
    }

    /**
     * Does nothing when data is null, so the value is dropped silently.
     */
    public void setAfterSaleInform(Inform inform) {
        if (data != null) {
            data.afterSaleInform = inform;
        }
    }

    public void setOrderInform(Inform inform) {
        if (data != null) {
            data.orderInform = inform;
        }
    }

    public void setStockInform(Inform inform) {
        if (data != null) {
            data.stockInform = inform;
        }
    }

    public Inform getOrderInform() {
        return data != null ? data.orderInform : null;
    }

    public Inform getAfterSaleInform() {
        return data != null ? data.afterSaleInform : null;
    }

    /**
     * Returns stockInform under the stock-warning name.
     */
    public Inform getStockWarningInform() {
        return data != null ? data.stockInform : null;
    }


    public static class Data implements INonProguard, Cloneable {
        public Inform orderInform;
        public Inform afterSaleInform;
        public Inform stockInform;
        public List<DownloadInform> orderDownloadInform;
    }

    public static class DownloadInform implements INonProguard, Cloneable {
        public long phoneId;
        public String label;
        public String phone;
    }

}
