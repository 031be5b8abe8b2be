package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class SubShopListResponseBean extends BaseHairuoBean {


    public Data data;

    public static class Data implements INonProguard {

        /**
         * 列表
         */
        public List<SubShop> list;

        /**
         * 个数
         */
        public int totalNum;
    }

    public int getSubShopSize() {
        if (data != null && data.list != null) {
            return data.list.size();
        }
        return 0;
    }

    /**
     * May return null when data is missing, unlike getSubShopSize, which returns 0.
     */
    public List<SubShop> getSubShops() {
        if (data != null) {
            return data.list;
        }
        return null;
    }

    /**
     * Treats a page with fewer than 20 items, the request's page size, as the last one; isEmpty
     * runs first, so data.list is never null at that point.
     */
    public boolean hasNoMore() {
        return isEmpty() || data.list.size() < 20;
    }

    public boolean isEmpty() {
        return (data == null || data.list == null || data.list.size() == 0);
    }

    public boolean isOneShop() {
        return (data != null && data.list != null && data.list.size() == 1);
    }
}
