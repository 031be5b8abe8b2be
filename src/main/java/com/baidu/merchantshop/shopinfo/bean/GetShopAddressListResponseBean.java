/*
 * Response for one page of shop addresses, holding the address rows and a total count. isEmpty
 * treats a missing data block or a missing list as empty, and hasNoMore builds on it to decide
 * when paging stops.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.io.Serializable;
import java.util.List;

public class GetShopAddressListResponseBean extends BaseHairuoBean {
    public Data data;

    public static class Data implements INonProguard {
        public List<Address> list;
        public long totalNum;
    }

    public static class Address implements INonProguard, Serializable {
        //门店id
        public long shopId;
        //应用id
        public long appId;
        //小程序id
        public long subAppId;
        public long id;
        //收货人
        public String name;
        // 手机号，座机
        public String phone;
        //  0 手机， 1 座机
        public int phoneType;
        //默认收货地址
        public int defaultType;
        //收货地址所在省
        public String province;
        //收货地址所在省ID
        public String provinceCode;
        //收货地址所在市
        public String city;
        //收货地址所在市ID
        public String cityCode;
        //收货地址所在区
        public String area;
        //收货地址所在区ID
        public String areaCode;
        //详细地址
        public String address;
        //创建时间
        public String createTime;
        //更新时间
        public String updateTime;
    }

    /**
     * The null tests run in order, so the size is read only once both data and list are known to
     * be non-null.
     */
    public boolean isEmpty() {
        return data == null || data.list == null || data.list.size() == 0;
    }

    public boolean hasNoMore() {
        // A page shorter than the requested 100 rows counts as the last one. For example, 37 rows
        // gives true. Exactly 100 rows gives false, so the caller asks for one more page.
        return isEmpty() || data.list.size() < GetShopAddressListParams.PAGE_SIZE;
    }
}
