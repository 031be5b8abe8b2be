/*
 * Response model for the goods overview chart. getDetails and getTotal project the server maps
 * onto TRAFFIC_FIELDS_WITH_DATE order and drop the smartProgramApt column for one merchant type
 * prefix. The merchant type is read from MerchantNewDataManager on each call, so results follow
 * the merchant selected at that moment. isEmpty looks only at total.
 */
package com.baidu.merchantshop.datacenter.bean;

import android.text.TextUtils;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.datacenter.ReportMetrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoodsOverviewChartResponseBean implements INonProguard {
    public Data data;

    public static class Data implements INonProguard {
        public LinkedHashMap<String, String> total;
        public LinkedHashMap<String, String>[] details;
    }

    /**
     * True only for the smartProgramApt key when the merchant type name's appId is 269; that
     * column is then left out.
     */
    private boolean needRemove(String merchantType, String key) {
        // Only the text before the first underscore is compared, and the key match ignores case.
        // For example, "269_x" yields "269" and drops the key, while "2690_x" or an empty type
        // name keeps it.
        return "smartProgramApt".equalsIgnoreCase(key)
                && !TextUtils.isEmpty(merchantType)
                && "269".equals(merchantType.split("_")[0]);
    }

    public Map<String, String>[] getDetails() {
        String merchantType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        // A null or zero-length details array gives null; null entries stay null.
        if (data != null && data.details != null && data.details.length > 0) {
            for (int i = 0, length = data.details.length; i < length; i++) {
                Map<String, String> detail = data.details[i];
                if (detail != null) {
                    LinkedHashMap<String, String> newDetail = new LinkedHashMap<>();
                    for (String key : ReportMetrics.TRAFFIC_FIELDS_WITH_DATE) {
                        if (needRemove(merchantType, key)) {
                            continue;
                        }
                        newDetail.put(key, detail.get(key));
                    }
                    // Replaces the array entry in place, so the response object itself is changed.
                    // Keys missing from the server row become null values.
                    data.details[i] = newDetail;
                }
            }
            return data.details;
        } else {
            return null;
        }
    }

    public Map<String, String> getTotal() {
        String merchantType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        if (data != null && data.total.size() > 0) {
            // Builds a new map and leaves data.total unchanged. It uses the same key list as
            // getDetails, so the total carries the same keys as each detail row.
            LinkedHashMap<String, String> newTotal = new LinkedHashMap<>();
            for (String key : ReportMetrics.TRAFFIC_FIELDS_WITH_DATE) {
                if (needRemove(merchantType, key)) {
                    continue;
                }
                newTotal.put(key, data.total.get(key));
            }
            return newTotal;
        } else {
            return null;
        }
    }

    public boolean isEmpty() {
        // Empty means no data, no total, or a total with zero entries.
        return data == null || data.total == null || data.total.size() == 0;
    }
}
