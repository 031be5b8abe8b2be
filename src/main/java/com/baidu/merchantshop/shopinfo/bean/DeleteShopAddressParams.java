/*
 * Request body for deleting an address, holding only its long id.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class DeleteShopAddressParams extends BaseHairuoParams {
    public long id;
}
