/*
 * Bundles an order overview result with a transaction conversion response so both can travel as
 * one value; the constructor and setters only store references, so either half may be null and
 * later changes to the held objects show through.
 */
package com.baidu.merchantshop.datacenter.bean;

/**
 * 同时返回数据概览接口和交易转化接口返回的数据
 */
public class OverviewTransactionPair {
    private OrderOverviewBean orderOverview;
    private TransactionResponseBean transactionInfo;

    public OverviewTransactionPair(OrderOverviewBean orderOverview, TransactionResponseBean transactionInfo) {
        this.orderOverview = orderOverview;
        this.transactionInfo = transactionInfo;
    }

    public OrderOverviewBean getOrderOverview() {
        return orderOverview;
    }

    public TransactionResponseBean getTransactionInfo() {
        return transactionInfo;
    }

    public void setOrderOverview(OrderOverviewBean orderOverview) {
        this.orderOverview = orderOverview;
    }

    public void setTransactionInfo(TransactionResponseBean transactionInfo) {
        this.transactionInfo = transactionInfo;
    }
}
