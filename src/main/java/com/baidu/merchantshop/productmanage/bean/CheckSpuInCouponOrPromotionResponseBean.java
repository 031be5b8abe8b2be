/*
 * Response whose boolean data field holds the server's yes-or-no answer for the checked product.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

public class CheckSpuInCouponOrPromotionResponseBean extends BaseHairuoBean {
    public boolean data;
}
