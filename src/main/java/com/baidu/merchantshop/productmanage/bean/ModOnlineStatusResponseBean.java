/*
 * Defines no fields of its own beyond those of BaseHairuoBean.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

public class ModOnlineStatusResponseBean extends BaseHairuoBean {
}
