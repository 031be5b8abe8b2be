/*
 * Gson model for a refund statistics response: the data object holds a list of per-day refund
 * records plus one summary record, and both use the same RefundData shape. Fields missing from the
 * JSON keep Java defaults, so counts and rates read as 0 and the date as null rather than failing.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundResponseBean extends BaseHairuoBean {

    /**
     * Null if the response has no data object; callers must check it before reading daily or
     * summary records.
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
         * One RefundData per day in the requested range, in the order the server sends; null when
         * the JSON omits the list.
         */
        private List<RefundData> everyDayData;
        /**
         * Read from the JSON key gatherData, so the Java name differs from the wire name; changing
         * the annotation value would leave this field null without any error.
         */
        @SerializedName("gatherData")
        private RefundData overviewData;

        public List<RefundData> getEveryDayData() {
            return everyDayData;
        }

        public RefundData getOverviewData() {
            return overviewData;
        }

        public void setEveryDayData(List<RefundData> everyDayData) {
            this.everyDayData = everyDayData;
        }

        public void setOverviewData(RefundData overviewData) {
            this.overviewData = overviewData;
        }
    }

    /**
     * Flat record of refund metrics used both for a single day and for the range summary; its
     * property names must match the JSON keys exactly, because apart from gatherData above no
     * field carries a SerializedName.
     */
    public static class RefundData implements INonProguard {

        /**
         * Held as int, so an id beyond the int range would fail to parse rather than wrap.
         */
        private int appId;
        /**
         * Rates are kept as the raw doubles received; no scaling to percent happens here, so
         * display code decides how to format them.
         */
        private double businessDutyComplaintRate;
        private int complaintApplyNum;
        /**
         * Date kept as the string the server sent; it is not parsed here.
         */
        private String date;
        private double onlyRefundCompleteDuration;
        private int onlyRefundNum;
        private double qualityReasonRefundRate;
        /**
         * Unlike TransactionResponseBean, which keeps amounts as strings, the refund amount is a
         * double, so values pass through binary floating point and may need rounding before
         * display.
         */
        private double refundCompleteAmount;
        private double refundCompleteAmountRate;
        private int refundCompleteNum;
        private double refundCompleteNumRate;
        private int refundCompletePerson;
        private double returnCompleteDuration;
        private int returnNum;
        private int shopId;

        public int getAppId() {
            return appId;
        }

        public double getBusinessDutyComplaintRate() {
            return businessDutyComplaintRate;
        }

        public int getComplaintApplyNum() {
            return complaintApplyNum;
        }

        public String getDate() {
            return date;
        }

        public double getOnlyRefundCompleteDuration() {
            return onlyRefundCompleteDuration;
        }

        public int getOnlyRefundNum() {
            return onlyRefundNum;
        }

        public double getQualityReasonRefundRate() {
            return qualityReasonRefundRate;
        }

        public double getRefundCompleteAmount() {
            return refundCompleteAmount;
        }

        public double getRefundCompleteAmountRate() {
            return refundCompleteAmountRate;
        }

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

        public void setBusinessDutyComplaintRate(double businessDutyComplaintRate) {
            this.businessDutyComplaintRate = businessDutyComplaintRate;
        }

        public void setComplaintApplyNum(int complaintApplyNum) {
            this.complaintApplyNum = complaintApplyNum;
        }

        public void setDate(String date) {
            this.date = date;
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
    }
}
