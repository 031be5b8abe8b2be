/*
 * Empty request body for fetching the shop's contact information.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class GetContactInfoParams extends BaseHairuoParams {
}
