/*
 * Response for setting the default address; its data block declares no fields.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class SetDefaultShopAddressResponseBean extends BaseHairuoBean {
    public Data data;

    public static class Data implements INonProguard {
    }
}
