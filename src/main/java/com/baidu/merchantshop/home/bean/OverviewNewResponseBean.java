/*
 * Models the newer overview response: a Data object carrying today's and yesterday's DailyData.
 * Each DailyData is a flat set of order, payment and refund figures plus other counts, exposed
 * through plain getters and setters. Money figures are doubles and counts are ints. No accessor
 * converts or validates a value, so what was set is exactly what is read back.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class OverviewNewResponseBean extends BaseHairuoBean {

    /**
     * Stays null until set, so callers check getData before reading either day.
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
         * Either day may be null if never set; the getters return the field as it is.
         */
        private DailyData today;
        private DailyData yesterday;

        public DailyData getToday() {
            return today;
        }

        public DailyData getYesterday() {
            return yesterday;
        }

        public void setToday(DailyData today) {
            this.today = today;
        }

        public void setYesterday(DailyData yesterday) {
            this.yesterday = yesterday;
        }
    }

    /**
     * Declared as an inner, non-static class, so creating one with new needs an enclosing
     * OverviewNewResponseBean instance. Every field reads as 0 or 0.0 until it is set.
     */
    public class DailyData implements INonProguard {

        /**
         * orderAmount, orderAvgPrice, orderPaidGmv and refundSuccessGmv are doubles, so amounts
         * keep their fractional part; every other field is an int count.
         */
        private double orderAmount;
        private double orderAvgPrice;
        private int orderCount;
        private int orderPaidCount;
        private double orderPaidGmv;
        private int peopleDistinctCount;
        private int pv;
        private int refundSuccessCount;
        private double refundSuccessGmv;
        private int refundSuccessPeopleDistinctCount;
        private int skuTotalCount;
        private int spuDistinctCount;
        private int uv;

        /**
         * Each getter and setter below maps one to one to its field. Changing a field's type means
         * changing both accessors, or callers will see a mismatch.
         */
        public double getOrderAmount() {
            return orderAmount;
        }

        public double getOrderAvgPrice() {
            return orderAvgPrice;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getOrderPaidCount() {
            return orderPaidCount;
        }

        public double getOrderPaidGmv() {
            return orderPaidGmv;
        }

        public int getPeopleDistinctCount() {
            return peopleDistinctCount;
        }

        public int getPv() {
            return pv;
        }

        public int getRefundSuccessCount() {
            return refundSuccessCount;
        }

        public double getRefundSuccessGmv() {
            return refundSuccessGmv;
        }

        public int getRefundSuccessPeopleDistinctCount() {
            return refundSuccessPeopleDistinctCount;
        }

        public int getSkuTotalCount() {
            return skuTotalCount;
        }

        public int getSpuDistinctCount() {
            return spuDistinctCount;
        }

        public int getUv() {
            return uv;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderAvgPrice(double orderAvgPrice) {
            this.orderAvgPrice = orderAvgPrice;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderPaidCount(int orderPaidCount) {
            this.orderPaidCount = orderPaidCount;
        }

        public void setOrderPaidGmv(double orderPaidGmv) {
            this.orderPaidGmv = orderPaidGmv;
        }

        public void setPeopleDistinctCount(int peopleDistinctCount) {
            this.peopleDistinctCount = peopleDistinctCount;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public void setRefundSuccessCount(int refundSuccessCount) {
            this.refundSuccessCount = refundSuccessCount;
        }

        public void setRefundSuccessGmv(double refundSuccessGmv) {
            this.refundSuccessGmv = refundSuccessGmv;
        }

        public void setRefundSuccessPeopleDistinctCount(int refundSuccessPeopleDistinctCount) {
            this.refundSuccessPeopleDistinctCount = refundSuccessPeopleDistinctCount;
        }

        public void setSkuTotalCount(int skuTotalCount) {
            this.skuTotalCount = skuTotalCount;
        }

        public void setSpuDistinctCount(int spuDistinctCount) {
            this.spuDistinctCount = spuDistinctCount;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }
    }
}
