/*
 * Response for evaluation overview and chart data, with a totals map and per-period detail maps.
 * getTotal builds a new map in EVALUATION_FIELDS order, and getDetails rewrites each detail in
 * EVALUATION_FIELDS_WITH_DATE order; no fields are filtered by merchant type. Missing keys come
 * through as null values. Both methods return null when their source is absent or empty.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.datacenter.ReportMetrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class EvaluateOverviewChartResponseBean implements INonProguard
{
    public Data data;

    public boolean isEmpty() {
        if (data == null || data.total == null || data.total.size() == 0) {
            return true;
        }
        return false;
    }

    public static class Data implements INonProguard
    {
        public LinkedHashMap<String, String> total;
        public LinkedHashMap<String, String>[] details;
    }

    /**
     * Changes data.details in place and returns that same array, so repeated calls reshape maps
     * that were already reshaped; null entries are left as they are.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String>[] getDetails() {
        if (data != null && data.details != null && data.details.length > 0) {
            for (int i = 0, length = data.details.length; i < length; i++) {
                Map<String, String> details = data.details[i];
                if (details != null) {
                    Map<String, String> map = new LinkedHashMap<>();
                    for (String filed : ReportMetrics.EVALUATION_FIELDS_WITH_DATE) {
                        map.put(filed, details.get(filed));
                    }
                    data.details[i] = (LinkedHashMap<String, String>) map;
                }
            }
            return data.details;
        }
        return null;
    }

    public Map<String, String> getTotal() {
        if (data != null && data.total != null && data.total.size() > 0) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String filed : ReportMetrics.EVALUATION_FIELDS) {
                map.put(filed, data.total.get(filed));
            }
            return map;
        }
        return null;
    }

}
