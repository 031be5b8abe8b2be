/*
 * Response model for the analysis chart. Data holds chartInfoList, with one Item per date. Each
 * Item pairs the shop value with the peers value, all kept as strings, so callers parse the
 * numbers. There is no isEmpty helper here, so callers check getData() and the list for null
 * themselves.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * 经营分析 图表接口返回包装类
 */

public class ProductChartResponseBean extends BaseHairuoBean {

    private Data data;

    public static class Data implements INonProguard {
        private List<Item> chartInfoList;

        public List<Item> getChartInfoList() {
            return chartInfoList;
        }

        public void setChartInfoList(List<Item> chartInfoList) {
            this.chartInfoList = chartInfoList;
        }
    }

    /**
     * A field absent from the response stays null, since all three are strings.
     */
    public static class Item implements INonProguard {
        private String date;
        private String peersData;
        private String shopData;

        public String getDate() {
            return date;
        }

        public String getPeersData() {
            return peersData;
        }

        public String getShopData() {
            return shopData;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPeersData(String peersData) {
            this.peersData = peersData;
        }

        public void setShopData(String shopData) {
            this.shopData = shopData;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
