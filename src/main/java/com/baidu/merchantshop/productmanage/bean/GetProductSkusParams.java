/*
 * Carries the product ID whose SKUs are requested.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class GetProductSkusParams extends BaseHairuoParams {

    public String spuId;

}
