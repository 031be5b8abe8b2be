/*
 * Response whose data is one ordered map of DSR values; isEmpty is true when that map is null or
 * has no entries.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;

import java.util.LinkedHashMap;

public class DSRDataOverviewResponseBean implements INonProguard
{
    public LinkedHashMap<String, String> data;

    public boolean isEmpty(){
        if (data == null || data.size() == 0){
            return true;
        }
        return false;
    }
}
