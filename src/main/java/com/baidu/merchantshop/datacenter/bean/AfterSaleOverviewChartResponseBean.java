/*
 * Response for after-sale overview and chart data, holding a totals map and per-period detail
 * maps. getTotal and getDetails reshape these into maps keyed in the order of ReportMetrics lists.
 * Quality fields are dropped whenever MerchantNewDataManager.isTypeNameExcluded() is true. Keys
 * the server did not send come through with null values.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.datacenter.ReportMetrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class AfterSaleOverviewChartResponseBean implements INonProguard
{
    public Data data;

    /**
     * True when there are no totals; details alone do not make the response non-empty.
     */
    public boolean isEmpty(){
        if (data == null ||  data.total == null || data.total.size() == 0){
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
     * Replaces each non-null entry of data.details in place with a copy holding only the listed
     * fields in list order, so the array returned is the same one held by data. Null entries stay
     * null, and the method returns null when details are missing or empty. The cast holds because
     * map is always built as a LinkedHashMap.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String>[] getDetails() {
        if(data!= null && data.details != null && data.details.length > 0){
            for(int i = 0, length = data.details.length; i < length; i++){
                Map<String, String> details = data.details[i];
                if(details != null){
                    Map<String, String> map = new LinkedHashMap<>();
                    for(String filed: ReportMetrics.REFUND_FIELDS_WITH_DATE){
                        // quality fields are left out for excluded merchant types
                        if(MerchantNewDataManager.isTypeNameExcluded()){
                            if(!ReportMetrics.REFUND_QUALITY_FIELDS.contains(filed)){
                                map.put(filed, details.get(filed));
                            }
                        }else{
                            map.put(filed, details.get(filed));
                        }
                    }
                    data.details[i] = (LinkedHashMap<String, String>) map;
                }
            }
            return data.details;
        }
        return null;
    }

    /**
     * Builds a new map in REFUND_FIELDS order and leaves data.total unchanged. It returns null
     * under the same condition that makes isEmpty true.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> getTotal(){
        if(data!= null && data.total != null && data.total.size() > 0){
            Map<String, String> map = new LinkedHashMap<>();
            for(String filed: ReportMetrics.REFUND_FIELDS){
                if(MerchantNewDataManager.isTypeNameExcluded()){
                    if(!ReportMetrics.REFUND_QUALITY_FIELDS.contains(filed)){
                        map.put(filed, data.total.get(filed));
                    }
                }else{
                    map.put(filed, data.total.get(filed));
                }


            }
            return map;
        }
        return null;
    }
}
