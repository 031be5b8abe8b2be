/*
 * Adds nothing to the fields it inherits from BaseHairuoBean.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

public class UpdateStockResponseBean extends BaseHairuoBean {
}
