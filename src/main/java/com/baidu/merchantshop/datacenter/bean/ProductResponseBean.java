/*
 * Response model for the analysis summary. Data splits items into flowList and orderList. Each
 * Item gives one metric with its code, display name, value string, period rate and the share of
 * peers it surpasses.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * 经营分析 包装类
 */

public class ProductResponseBean extends BaseHairuoBean {

    private Data data;

    /**
     * 对应每一项的数据格式
     */
    public static class Item implements INonProguard {
        private int code; // 分析数据code

        private String name;

        /**
         * Because the sign is part of the string, for example "+12.5" or "-3", a caller can read
         * direction from the first character. A null or empty value has no first character, so it
         * needs a check first.
         */
        private String periodRate; // 增长率(带前缀符号,如+ -)
        /**
         * A primitive double, so it is 0 when the JSON lacks it.
         */
        private double surpassPeersRate; // 超过同行比例
        /**
         * value is kept as the server sent it, already a string; a missing value is null.
         */
        private String value;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPeriodRate() {
            return periodRate;
        }

        public double getSurpassPeersRate() {
            return surpassPeersRate;
        }

        public String getValue() {
            return value;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriodRate(String periodRate) {
            this.periodRate = periodRate;
        }

        public void setSurpassPeersRate(double surpassPeersRate) {
            this.surpassPeersRate = surpassPeersRate;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * data包装类
     */
    public static class Data implements INonProguard {
        /**
         * The two lists are parsed independently, and either can be null when the JSON lacks that
         * key.
         */
        private List<Item> flowList;
        private List<Item> orderList;

        public List<Item> getFlowList() {
            return flowList;
        }

        public List<Item> getOrderList() {
            return orderList;
        }

        public void setFlowList(List<Item> flowList) {
            this.flowList = flowList;
        }

        public void setOrderList(List<Item> orderList) {
            this.orderList = orderList;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
