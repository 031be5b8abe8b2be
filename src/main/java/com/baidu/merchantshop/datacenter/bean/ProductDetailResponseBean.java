/*
 * Typed response model for the goods detail list. Data holds a page of ProductDetail rows, read
 * from the JSON key list (the same key GoodsDetailResponseBean reads into maps), plus totalNum.
 * Each ProductDetail holds one product's traffic, order and refund figures as numeric primitives,
 * so a figure absent from the JSON stays 0 rather than null. isEmpty is true when data or its list
 * is missing or has no rows.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailResponseBean implements INonProguard {
    private Data data;

    public static class ProductDetail implements INonProguard {
        /**
         * Money and rate values are doubles, so sums such as 0.1 plus 0.2 are not exact; round
         * them before display.
         */
        private double avgPersonPrice; // 客单价
        private String categoryName; // 所在分类
        /**
         * cr arrives as a plain number and is not scaled here, so any percent formatting is up to
         * the caller.
         */
        private double cr; // 转化率 下单转化
        /**
         * Counts are int, so a JSON number above Integer.MAX_VALUE makes Gson parsing fail rather
         * than wrap around.
         */
        private int createOrderNum; // 下单数
        private double dealedOrderAmount; // 支付订单金额
        private int dealedOrderNum; // 支付订单数
        /**
         * productId is a long, so IDs beyond the int range parse without loss.
         */
        private long productId; // 商品ID
        /**
         * productImage is kept as the raw server string; nothing in this class loads or checks it.
         */
        private String productImage; // 商品图片
        private String productName; // 商品名称
        private int pv; // 浏览量
        private double refundCompleteAmount; // 完成退款金额
        private int refundCompleteNum; // 完成退款数
        /**
         * pv and uv are independent ints from the server; nothing here keeps them consistent with
         * each other.
         */
        private int uv; // 访客数

        public double getAvgPersonPrice() {
            return avgPersonPrice;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public double getCr() {
            return cr;
        }

        public int getCreateOrderNum() {
            return createOrderNum;
        }

        public double getDealedOrderAmount() {
            return dealedOrderAmount;
        }

        public int getDealedOrderNum() {
            return dealedOrderNum;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public int getPv() {
            return pv;
        }

        public double getRefundCompleteAmount() {
            return refundCompleteAmount;
        }

        public int getRefundCompleteNum() {
            return refundCompleteNum;
        }

        public int getUv() {
            return uv;
        }

        public void setAvgPersonPrice(double avgPersonPrice) {
            this.avgPersonPrice = avgPersonPrice;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCr(double cr) {
            this.cr = cr;
        }

        public void setCreateOrderNum(int createOrderNum) {
            this.createOrderNum = createOrderNum;
        }

        public void setDealedOrderAmount(double dealedOrderAmount) {
            this.dealedOrderAmount = dealedOrderAmount;
        }

        public void setDealedOrderNum(int dealedOrderNum) {
            this.dealedOrderNum = dealedOrderNum;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public void setRefundCompleteAmount(double refundCompleteAmount) {
            this.refundCompleteAmount = refundCompleteAmount;
        }

        public void setRefundCompleteNum(int refundCompleteNum) {
            this.refundCompleteNum = refundCompleteNum;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }
    }

    public static class Data implements INonProguard {
        /**
         * Gson matches this field on the JSON key "list". Renaming the Java field keeps parsing
         * working, but changing the annotation value breaks it.
         */
        @SerializedName("list")
        private List<ProductDetail> productDetailList;
        /**
         * totalNum is a long and defaults to 0 when absent.
         */
        private long totalNum;

        public List<ProductDetail> getProductDetailList() {
            return productDetailList;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public void setProductDetailList(List<ProductDetail> productDetailList) {
            this.productDetailList = productDetailList;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }


    }

    public Data getData() {
        return data;
    }

    public boolean isEmpty() {
        // Only the rows are checked, so a response whose totalNum is above zero but whose page is
        // empty still counts as empty.
        return data == null || data.productDetailList == null || data.productDetailList.size() == 0;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
