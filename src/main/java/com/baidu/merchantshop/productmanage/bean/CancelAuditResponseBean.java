/*
 * Adds no fields; the response carries only what BaseHairuoBean defines.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

public class CancelAuditResponseBean extends BaseHairuoBean {
}
