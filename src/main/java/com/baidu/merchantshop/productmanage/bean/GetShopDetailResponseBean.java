package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

/**
 * The shop's state that gates product creation: shop status, deposit and guarantee, and whether
 * online payment is open.
 */
public class GetShopDetailResponseBean extends BaseHairuoBean {
    /**
     * Gson fills these by field name; a key missing from the reply leaves its field at 0.
     */
    public static class Data implements INonProguard {
        public int status;
        public int depositType;
        public int guaranteeStatus;
        public int haveOpenTradeSuccess;
        public int isScecSmallFlow;
    }

    public Data data;

    /**
     * True when the reply had no data object.
     */
    public boolean isEmpty() {
        return data == null;
    }
}
