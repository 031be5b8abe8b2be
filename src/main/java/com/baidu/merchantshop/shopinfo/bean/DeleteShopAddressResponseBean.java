/*
 * Delete response; its nested Data declares no fields, so only the base bean's content carries
 * information.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class DeleteShopAddressResponseBean extends BaseHairuoBean {
    public Data data;
    public static class Data implements INonProguard{}
}
