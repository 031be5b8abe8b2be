/*
 * Models the after-sales overview response: BaseHairuoBean plus data, whose gatherData key is read
 * into a RefundData. In RefundData, counts are int and rates, amounts and durations are double.
 * Each field is private behind a getter and setter, and the toString methods print the nested
 * objects. A number missing from the response stays 0 or 0.0, and data or overviewData stays null,
 * so callers check both before reading figures.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.google.gson.annotations.SerializedName;

/**
 * 首页涉及的页面：售后数据概览
 */
public class HomeRefundResponseBean extends BaseHairuoBean {
    /**
     * Null when the response has no data; getData returns it with no default.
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
        return "HomeRefundResponseBean{" +
                "data=" + data +
                '}';
    }

    public static class Data implements INonProguard {
        /**
         * Gson reads the JSON key gatherData into this field, so the field can be renamed freely
         * but the annotation value must match the key.
         */
        @SerializedName("gatherData")
        private RefundData overviewData;

        public RefundData getOverviewData() {
            return overviewData;
        }

        public void setOverviewData(RefundData overviewData) {
            this.overviewData = overviewData;
        }

        @Override
        public String toString() {
            // The label printed here is refundInfo, not the field name.
            return "Data{" +
                    "refundInfo=" + overviewData +
                    '}';
        }
    }


    /**
     * Gson fills these private fields by reflection, so parsing does not go through the setters
     * below.
     */
    public static class RefundData implements INonProguard {
        private int appId;
        private int shopId;
        /**
         * 售后成交数
         */
        private int refundCompleteNum;
        /**
         * 较1天前,售后成交数增幅
         */
        private double refundCompleteNumRate;
        /**
         * 售后成交额
         */
        private double refundCompleteAmount;
        /**
         * 较1天前,售后成交额增幅
         */
        private double refundCompleteAmountRate;
        /**
         * 仅退款单量
         */
        private int onlyRefundNum;
        /**
         * 退货单量
         */
        private int returnNum;
        /**
         * 售后成交人数
         */
        private int refundCompletePerson;
        /**
         * 因品质原因退款退货率
         */
        private double qualityReasonRefundRate;
        /**
         * 投诉申请量
         */
        private int complaintApplyNum;
        /**
         * 判定商责投诉率
         */
        private double businessDutyComplaintRate;
        /**
         * 平均仅退款完成时长
         */
        private double onlyRefundCompleteDuration;
        /**
         * 平均退货完成时长
         */
        private double returnCompleteDuration;

        public int getAppId() {
            return appId;
        }

        /**
         * Returns the stored double cast to int, which drops the fraction toward zero: a stored
         * 2.75 reads as 2. The other rate getters return the double unchanged.
         */
        public int getBusinessDutyComplaintRate() {
            return (int) businessDutyComplaintRate;
        }

        public int getComplaintApplyNum() {
            return complaintApplyNum;
        }

        /**
         * Durations are returned as stored, with no unit conversion in this class.
         */
        public double getOnlyRefundCompleteDuration() {
            return onlyRefundCompleteDuration;
        }

        public int getOnlyRefundNum() {
            return onlyRefundNum;
        }

        /**
         * Rates pass through unchanged; this class neither scales nor rounds them, so 0.05 stays
         * 0.05.
         */
        public double getQualityReasonRefundRate() {
            return qualityReasonRefundRate;
        }

        public double getRefundCompleteAmount() {
            return refundCompleteAmount;
        }

        public double getRefundCompleteAmountRate() {
            return refundCompleteAmountRate;
        }

        /**
         * A count missing from the response reads 0, the same as a real zero.
         */
        public int getRefundCompleteNum() {
            return refundCompleteNum;
        }

        public double getRefundCompleteNumRate() {
            return refundCompleteNumRate;
        }

        public int getRefundCompletePerson() {
            return refundCompletePerson;
        }

        public double getReturnCompleteDuration() {
            return returnCompleteDuration;
        }

        public int getReturnNum() {
            return returnNum;
        }

        public int getShopId() {
            return shopId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        /**
         * Takes an int, so a value set here has no fraction, while parsing can still store a
         * fractional value in the double field.
         */
        public void setBusinessDutyComplaintRate(int businessDutyComplaintRate) {
            this.businessDutyComplaintRate = businessDutyComplaintRate;
        }

        public void setComplaintApplyNum(int complaintApplyNum) {
            this.complaintApplyNum = complaintApplyNum;
        }

        public void setOnlyRefundCompleteDuration(double onlyRefundCompleteDuration) {
            this.onlyRefundCompleteDuration = onlyRefundCompleteDuration;
        }

        public void setOnlyRefundNum(int onlyRefundNum) {
            this.onlyRefundNum = onlyRefundNum;
        }

        public void setQualityReasonRefundRate(double qualityReasonRefundRate) {
            this.qualityReasonRefundRate = qualityReasonRefundRate;
        }

        public void setRefundCompleteAmount(double refundCompleteAmount) {
            this.refundCompleteAmount = refundCompleteAmount;
        }

        public void setRefundCompleteAmountRate(double refundCompleteAmountRate) {
            this.refundCompleteAmountRate = refundCompleteAmountRate;
        }

        public void setRefundCompleteNum(int refundCompleteNum) {
            this.refundCompleteNum = refundCompleteNum;
        }

        public void setRefundCompleteNumRate(double refundCompleteNumRate) {
            this.refundCompleteNumRate = refundCompleteNumRate;
        }

        public void setRefundCompletePerson(int refundCompletePerson) {
            this.refundCompletePerson = refundCompletePerson;
        }

        public void setReturnCompleteDuration(double returnCompleteDuration) {
            this.returnCompleteDuration = returnCompleteDuration;
        }

        public void setReturnNum(int returnNum) {
            this.returnNum = returnNum;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        @Override
        public String toString() {
            // Prints every field, ids first, in declaration order.
            return "refundInfo{" +
                    "appId=" + appId +
                    ", shopId=" + shopId +
                    ", refundCompleteNum=" + refundCompleteNum +
                    ", refundCompleteNumRate=" + refundCompleteNumRate +
                    ", refundCompleteAmount=" + refundCompleteAmount +
                    ", refundCompleteAmountRate=" + refundCompleteAmountRate +
                    ", onlyRefundNum=" + onlyRefundNum +
                    ", returnNum=" + returnNum +
                    ", refundCompletePerson=" + refundCompletePerson +
                    ", qualityReasonRefundRate=" + qualityReasonRefundRate +
                    ", complaintApplyNum=" + complaintApplyNum +
                    ", businessDutyComplaintRate=" + businessDutyComplaintRate +
                    ", onlyRefundCompleteDuration=" + onlyRefundCompleteDuration +
                    ", returnCompleteDuration=" + returnCompleteDuration +
                    '}';
        }

    }
}
