/*
 * Request parameters that pair one product ID with a list of promotion entries, each holding a
 * promotion type code and a business type code, to check that product against.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoParams;

import java.util.List;

public class CheckSpuInCouponOrPromotionParams extends BaseHairuoParams {

    /**
     * 商品ID
     */
    public String spuId;

    public List<PromotionType> promotionTypes;

    public static class PromotionType implements INonProguard {
        public int promotionType;
        public int promotionBizType;
    }
}
