package com.baidu.merchantshop.comment.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.comment.EvaluateFilterType;

public class QueryEvaluateListParams extends BaseHairuoParams {
    public static final int PAGE_SIZE = 10;
    /**
     * ucid is captured when the object is constructed.
     */
    public long ucid = MerchantNewDataManager.getInstance().getUcId();
    public String orderId;// 字符串类型的订单ID
    public String endTime;
    public String createTime; //开始时间
    public int pageNum;
    /**
     * Must stay equal to PAGE_SIZE, because hasNoMore compares page length with PAGE_SIZE.
     */
    public int pageCount = PAGE_SIZE;
    public String productId;
    public String productName;
    public int complaintStatus; //投诉状态（1：未投诉，2：平台审核中，3：投诉成功，4：投诉失败）
    public int replyStatus;  //回复状态  全部 -1 2-未回复   1-已回复  4-禁止回复
    public int productEvalScore; //评价分 1-5(如果筛选全部 传0) 默认传0
    public int evaluateSrc;   //评价来源  (1手淘 2支付宝 3自动 8快手 9抖音 10微信小程序)
    public int evaluateType = EvaluateFilterType.ALL.value; //    0全部、1差评、2附图

    /**
     * Pages start at 1, so page 1 means a fresh load and not an append.
     */
    public boolean isRefresh() {
        return pageNum == 1;
    }
}
