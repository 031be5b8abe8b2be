/*
 * Response for saving reminder phones; it adds no fields to its base class.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

public class SaveOrUpdateInformPhoneResponseBean extends BaseHairuoBean {
}
