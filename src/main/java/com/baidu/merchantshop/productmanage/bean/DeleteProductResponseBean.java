/*
 * Adds no fields; only the base response fields from BaseHairuoBean apply.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

public class DeleteProductResponseBean extends BaseHairuoBean {
}
