/*
 * Gson model for a transaction conversion response: data holds a per-day list and one summary
 * entry, each a GatherData that splits traffic into nature, ad and all flow blocks carrying the
 * same FlowInfo metrics. Absent JSON fields keep Java defaults, so nested blocks can be null and
 * numeric fields read as 0.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionResponseBean extends BaseHairuoBean {

    /**
     * Null when the response lacks a data object, so every read path has to check it first.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements INonProguard {
        /**
         * Per-day entries in server order; null if the key is missing.
         */
        private List<GatherData> everyDayData;
        /**
         * Mapped from the JSON key gatherData; the same GatherData type as the daily entries is
         * reused for the range summary.
         */
        @SerializedName("gatherData")
        private GatherData overviewData;

        public List<GatherData> getEveryDayData() {
            return everyDayData;
        }

        public GatherData getOverviewData() {
            return overviewData;
        }

        public void setEveryDayData(List<GatherData> everyDayData) {
            this.everyDayData = everyDayData;
        }

        public void setOverviewData(GatherData overviewData) {
            this.overviewData = overviewData;
        }
    }

    /**
     * One time slice of traffic data; the three FlowInfo fields are independent objects, so any
     * one of them can be null without the others.
     */
    public static class GatherData implements INonProguard {
        private FlowInfo adFlowInfo;
        private FlowInfo allFlowInfo;
        /**
         * Date string as sent by the server, not parsed; if the JSON omits it, it stays null.
         */
        private String date;
        private FlowInfo natureFlowInfo;

        public FlowInfo getAdFlowInfo() {
            return adFlowInfo;
        }

        public FlowInfo getAllFlowInfo() {
            return allFlowInfo;
        }

        public String getDate() {
            return date;
        }

        public FlowInfo getNatureFlowInfo() {
            return natureFlowInfo;
        }

        public void setAdFlowInfo(FlowInfo adFlowInfo) {
            this.adFlowInfo = adFlowInfo;
        }

        public void setAllFlowInfo(FlowInfo allFlowInfo) {
            this.allFlowInfo = allFlowInfo;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setNatureFlowInfo(FlowInfo natureFlowInfo) {
            this.natureFlowInfo = natureFlowInfo;
        }
    }

    /**
     * Metric block for one traffic source; field names are used as JSON keys directly, since none
     * carries a SerializedName.
     */
    public static class FlowInfo implements INonProguard {
        /**
         * Prices and amounts are strings while counts are int and rates double, so any arithmetic
         * on money needs parsing first, and a missing amount is null rather than 0.
         */
        private String avgOrderPrice;
        private String avgPersonPrice;
        private String createOrderAmount;
        private int createOrderNum;
        private int createOrderPerson;
        private String dealedOrderAmount;
        private int dealedOrderNum;
        private int dealedOrderPerson;
        /**
         * Rates are stored exactly as received, without conversion to percent.
         */
        private double dealedOrderPersonRate;
        private double dealedOrderRate;
        private double payRate;
        /**
         * Page views and unique visitors are held as int; values above the int range would fail to
         * parse rather than wrap.
         */
        private int pv;
        private double submitOrderPersonRate;
        private double submitOrderRate;
        private int uv;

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

        public String getDealedOrderAmount() {
            return dealedOrderAmount;
        }

        public int getDealedOrderNum() {
            return dealedOrderNum;
        }

        public int getDealedOrderPerson() {
            return dealedOrderPerson;
        }

        public double getDealedOrderPersonRate() {
            return dealedOrderPersonRate;
        }

        public double getDealedOrderRate() {
            return dealedOrderRate;
        }

        public double getPayRate() {
            return payRate;
        }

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
    }
}
