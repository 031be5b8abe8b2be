/*
 * Response model for the logistics chart: total holds the summed metrics and details holds one map
 * per row. getDetails and getTotal reshape the server maps so their keys follow ReportMetrics
 * order, and isEmpty looks only at total.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.datacenter.ReportMetrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExpressOverviewChartResponseBean implements INonProguard {
    public Data data;

    public static class Data implements INonProguard {
        public LinkedHashMap<String, String> total;
        public LinkedHashMap<String, String>[] details;
    }

    public Map<String, String>[] getDetails() {
        // A null or zero-length details array gives null. Null entries inside the array stay null.
        if (data != null && data.details != null && data.details.length > 0) {
            for (int i = 0, length = data.details.length; i < length; i++) {
                Map<String, String> detail = data.details[i];
                if (detail != null) {
                    LinkedHashMap<String, String> newDetail = new LinkedHashMap<>();
                    for (String key : ReportMetrics.DELIVERY_FIELDS_WITH_DATE) {
                        newDetail.put(key, detail.get(key));
                    }
                    // Replaces the entry in data.details itself, keeping only
                    // DELIVERY_FIELDS_WITH_DATE keys in that order. A key missing from the server
                    // map becomes a null value, and a second call gives the same result.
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
            // Builds a fresh map and leaves data.total unchanged. For example, a total with an
            // extra key loses it, and a total lacking a delivery field keeps that key with null.
            LinkedHashMap<String, String> newTotal = new LinkedHashMap<>();
            for (String key : ReportMetrics.DELIVERY_FIELDS) {
                newTotal.put(key, data.total.get(key));
            }
            return newTotal;
        } else {
            return null;
        }
    }

    public boolean isEmpty() {
        // Empty means no data, no total, or a total with zero entries; details are not checked.
        return data == null || data.total == null || data.total.size() == 0;
    }
}
