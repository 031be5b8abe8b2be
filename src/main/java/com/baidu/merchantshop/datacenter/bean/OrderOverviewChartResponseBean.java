/*
 * Response model for the order chart: details holds one map per row and total the summed values.
 * The getters project them onto the ORDER_SUMMARY key lists in ReportMetrics order, and isEmpty
 * looks only at total.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.datacenter.ReportMetrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderOverviewChartResponseBean implements INonProguard {
    public Data data;

    public static class Data implements INonProguard {
        public LinkedHashMap<String, String> total;
        public LinkedHashMap<String, String>[] details;
    }

    public Map<String, String>[] getDetails() {
        // A null or zero-length array gives null; null entries stay null.
        if (data != null && data.details != null && data.details.length > 0) {
            for (int i = 0, length = data.details.length; i < length; i++) {
                Map<String, String> detail = data.details[i];
                if (detail != null) {
                    LinkedHashMap<String, String> newDetail = new LinkedHashMap<>();
                    for (String key : ReportMetrics.ORDER_SUMMARY_FIELDS_WITH_DATE) {
                        newDetail.put(key, detail.get(key));
                    }
                    // Replaces each non-null entry in place with only
                    // ORDER_SUMMARY_FIELDS_WITH_DATE keys, in that order. Missing keys become null
                    // values.
                    data.details[i] = newDetail;
                }
            }
            return data.details;
        } else {
            return null;
        }
    }

    public Map<String, String> getTotal() {
        if (data != null && data.total.size() > 0) {
            // Builds a new map in ORDER_SUMMARY_FIELDS order and leaves data.total unchanged;
            // absent keys map to null.
            LinkedHashMap<String, String> newTotal = new LinkedHashMap<>();
            for (String key : ReportMetrics.ORDER_SUMMARY_FIELDS) {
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
