/*
 * Response wrapper for the merchant list, where data may be absent; both helpers check for a null
 * data before reading the list.
 */
package com.baidu.merchantshop.choosemerchant.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.home.bean.MerchantItem;

import java.util.List;

public class MerchantInfoResponseBean implements INonProguard {
    public Data data;

    public static class Data implements INonProguard {
        public List<MerchantItem> appInfoList;
    }

    /**
     * Returns null, not an empty list, when data is missing.
     */
    public List<MerchantItem> getMerchantList() {
        return data != null ? data.appInfoList : null;
    }

    /**
     * Starts at true, so a null data, a null list or a zero-size list all count as empty.
     */
    public boolean isEmpty() {
        boolean result = true;
        if (data != null) {
            result = data.appInfoList == null || data.appInfoList.size() == 0;
        }
        return result;
    }
}
