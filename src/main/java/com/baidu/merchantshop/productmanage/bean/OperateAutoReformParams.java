/*
 * Request parameters sending a new auto-reform status, optionally with feedback made of chosen
 * reason strings and an extra free-text reason.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

import java.util.List;

public class OperateAutoReformParams extends BaseHairuoParams {

    public int autoReformStatus;

    public AutoReformFeedback autoReformFeedbackVo;

    public static class AutoReformFeedback {
        public List<String> reasons;

        public String additionalReason;

        /**
         * Keeps the given list reference as it is, so later changes to the caller's list also show
         * up here.
         */
        public AutoReformFeedback(List<String> reasons, String additionalReason) {
            this.reasons = reasons;
            this.additionalReason = additionalReason;
        }
    }
}
