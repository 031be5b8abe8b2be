/*
 * Response model for the goods detail list: list holds one map per goods row and totalNum a count
 * from the server. isEmpty is true when data or list is missing or has no rows.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;

import java.util.LinkedHashMap;

public class GoodsDetailResponseBean implements INonProguard {
    public Data data;

    public static class Data implements INonProguard {
        public long totalNum;
        public LinkedHashMap<String, String>[] list;
    }

    public boolean isEmpty() {
        return data == null || data.list == null || data.list.length == 0;
    }

}
