/*
 * Response holding DSR chart rows as ordered maps. isEmpty is true only when data or its list is
 * null, so an empty array still counts as non-empty. getDsrDetailVoList returns the array as held.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;

import java.util.LinkedHashMap;
import java.util.Map;

public class DSRDataChartResponseBean implements INonProguard
{
    public DSRDataChartResponseBean.Data data;

    public static class Data implements INonProguard
    {
        public LinkedHashMap<String, String>[] dsrDetailVoList;
    }

    public boolean isEmpty(){
        if (data == null || data.dsrDetailVoList == null){
            return true;
        }
        return false;
    }

    public Map<String, String>[] getDsrDetailVoList(){
        if (data != null) {
            return data.dsrDetailVoList;
        }
        return null;
    }
}
