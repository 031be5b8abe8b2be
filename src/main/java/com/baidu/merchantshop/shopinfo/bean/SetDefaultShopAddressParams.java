/*
 * Request parameters naming, by id, the address to make the default.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class SetDefaultShopAddressParams extends BaseHairuoParams {
    public long id;
}
