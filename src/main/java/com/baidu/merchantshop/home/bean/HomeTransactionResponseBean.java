/*
 * Models the transaction overview response: BaseHairuoBean with data, whose gatherData key Gson
 * reads into GatherData. GatherData in turn holds one FlowInfo under allFlowInfo. The figures are
 * reached through getData().getOverviewData().getAllFlowInfo(), and any step may be null when the
 * response leaves it out. FlowInfo keeps visitor and order counts as int, money values as String
 * and conversion rates as double. Its getters and setters pass values through unchanged, and the
 * toString methods print the whole chain.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.google.gson.annotations.SerializedName;

/**
 * 首页涉及的页面：交易数据概览
 */
public class HomeTransactionResponseBean extends BaseHairuoBean {
    /**
     * Null until Gson fills it or setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HomeTransactionResponseBean{" +
                "data=" + data +
                '}';
    }

    public static class Data implements INonProguard {
        /**
         * The JSON key gatherData maps to overviewData only through this annotation; the Java name
         * alone does not match the key.
         */
        @SerializedName("gatherData")
        private GatherData overviewData;

        public GatherData getOverviewData() {
            return overviewData;
        }

        public void setOverviewData(GatherData overviewData) {
            this.overviewData = overviewData;
        }

        @Override
        public String toString() {
            // The label printed is gatherData, the JSON key, rather than the field name.
            return "Data{" +
                    "gatherData=" + overviewData +
                    '}';
        }
    }


    /**
     * Holds only allFlowInfo; a gatherData object without that key leaves it null.
     */
    public static class GatherData implements INonProguard {
        /**
         * Has no annotation, so the JSON key must be exactly allFlowInfo.
         */
        private FlowInfo allFlowInfo;

        public FlowInfo getAllFlowInfo() {
            return allFlowInfo;
        }

        public void setAllFlowInfo(FlowInfo allFlowInfo) {
            this.allFlowInfo = allFlowInfo;
        }

        @Override
        public String toString() {
            return "GatherData{" +
                    "allFlowInfo=" + allFlowInfo +
                    '}';
        }
    }

    /**
     * Counts are int, amounts and average prices are String, and rates are double. A missing key
     * leaves 0, null or 0.0 respectively.
     */
    public static class FlowInfo implements INonProguard {
        /**
         * uv
         */
        private int uv;
        /**
         * pv
         */
        private int pv;
        /**
         * 成交订单量
         */
        private int dealedOrderNum;
        /**
         * 成交金额
         */
        private String dealedOrderAmount;
        /**
         * 成交人数
         */
        private int dealedOrderPerson;
        /**
         * 平均成交客单价
         */
        private String avgPersonPrice;
        /**
         * 平均成交订单价
         */
        private String avgOrderPrice;
        /**
         * 创单量
         */
        private int createOrderNum;
        /**
         * 创单金额
         */
        private String createOrderAmount;
        /**
         * 创单人数
         */
        private int createOrderPerson;
        /**
         * 支付转化率
         */
        private double payRate;
        /**
         * 提交订单转化率
         */
        private double submitOrderRate;
        /**
         * 成交转化率
         */
        private double dealedOrderRate;
        /**
         * 提交订单转化率
         */
        private double submitOrderPersonRate;
        /**
         * 成交订单转化率
         */
        private double dealedOrderPersonRate;

        /**
         * The price and amount getters return the String as held, possibly null, with no
         * formatting or parsing here.
         */
        public String getAvgOrderPrice() {
            return avgOrderPrice;
        }

        public String getAvgPersonPrice() {
            return avgPersonPrice;
        }

        public String getCreateOrderAmount() {
            return createOrderAmount;
        }

        public int getCreateOrderNum() {
            return createOrderNum;
        }

        public int getCreateOrderPerson() {
            return createOrderPerson;
        }

        /**
         * Amounts are String, so summing or comparing them needs parsing by the caller; this class
         * does none.
         */
        public String getDealedOrderAmount() {
            return dealedOrderAmount;
        }

        public int getDealedOrderNum() {
            return dealedOrderNum;
        }

        public int getDealedOrderPerson() {
            return dealedOrderPerson;
        }

        /**
         * Rates are returned as stored and not scaled to percent, so 0.12 stays 0.12.
         */
        public double getDealedOrderPersonRate() {
            return dealedOrderPersonRate;
        }

        public double getDealedOrderRate() {
            return dealedOrderRate;
        }

        public double getPayRate() {
            return payRate;
        }

        /**
         * pv and uv are plain int counts; a missing key reads 0, the same as a real zero.
         */
        public int getPv() {
            return pv;
        }

        public double getSubmitOrderPersonRate() {
            return submitOrderPersonRate;
        }

        public double getSubmitOrderRate() {
            return submitOrderRate;
        }

        public int getUv() {
            return uv;
        }

        /**
         * The setters store values directly with no checks, so null or negative values pass
         * through.
         */
        public void setAvgOrderPrice(String avgOrderPrice) {
            this.avgOrderPrice = avgOrderPrice;
        }

        public void setAvgPersonPrice(String avgPersonPrice) {
            this.avgPersonPrice = avgPersonPrice;
        }

        public void setCreateOrderAmount(String createOrderAmount) {
            this.createOrderAmount = createOrderAmount;
        }

        public void setCreateOrderNum(int createOrderNum) {
            this.createOrderNum = createOrderNum;
        }

        public void setCreateOrderPerson(int createOrderPerson) {
            this.createOrderPerson = createOrderPerson;
        }

        public void setDealedOrderAmount(String dealedOrderAmount) {
            this.dealedOrderAmount = dealedOrderAmount;
        }

        public void setDealedOrderNum(int dealedOrderNum) {
            this.dealedOrderNum = dealedOrderNum;
        }

        public void setDealedOrderPerson(int dealedOrderPerson) {
            this.dealedOrderPerson = dealedOrderPerson;
        }

        public void setDealedOrderPersonRate(double dealedOrderPersonRate) {
            this.dealedOrderPersonRate = dealedOrderPersonRate;
        }

        public void setDealedOrderRate(double dealedOrderRate) {
            this.dealedOrderRate = dealedOrderRate;
        }

        public void setPayRate(double payRate) {
            this.payRate = payRate;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public void setSubmitOrderPersonRate(double submitOrderPersonRate) {
            this.submitOrderPersonRate = submitOrderPersonRate;
        }

        public void setSubmitOrderRate(double submitOrderRate) {
            this.submitOrderRate = submitOrderRate;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }

        @Override
        public String toString() {
            // Prints pv before uv, unlike the field order. It wraps the String fields in single
            // quotes, so a null prints as 'null'.
            return "FlowInfo{" +
                    "pv=" + pv +
                    ", uv=" + uv +
                    ", dealedOrderNum=" + dealedOrderNum +
                    ", dealedOrderAmount='" + dealedOrderAmount + '\'' +
                    ", dealedOrderPerson=" + dealedOrderPerson +
                    ", avgPersonPrice='" + avgPersonPrice + '\'' +
                    ", avgOrderPrice='" + avgOrderPrice + '\'' +
                    ", createOrderNum=" + createOrderNum +
                    ", createOrderAmount='" + createOrderAmount + '\'' +
                    ", createOrderPerson=" + createOrderPerson +
                    ", payRate=" + payRate +
                    ", submitOrderRate=" + submitOrderRate +
                    ", dealedOrderRate=" + dealedOrderRate +
                    ", submitOrderPersonRate=" + submitOrderPersonRate +
                    ", dealedOrderPersonRate=" + dealedOrderPersonRate +
                    '}';
        }
    }
}
