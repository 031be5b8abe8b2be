/*
 * Wraps one row of detail data as a map. getValueByKey scans the entries for a key equal ignoring
 * case and returns the first match's value. It returns "--" when the map is null or no key
 * matches, while a matched key with a null value returns null.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;

import java.util.Map;

public class DataDetailItemBean implements INonProguard
{
    public Map<String, String> item;

    public String getValueByKey(String key) {
        if (item != null) {
            for (Map.Entry<String, String> entry : item.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key)) {
                    return entry.getValue();
                }
            }
        }
        return "--";
    }

    public String getProductID() {
        return getValueByKey("productId");
    }

    public String getProductName() {
        return getValueByKey("productName");
    }
}
