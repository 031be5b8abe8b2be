/*
 * Response for adding an address; its nested Data declares no fields, so Gson fills nothing into
 * it.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class AddShopAddressResponseBean extends BaseHairuoBean {
    public Data data;
    public static class Data implements INonProguard{}
}
