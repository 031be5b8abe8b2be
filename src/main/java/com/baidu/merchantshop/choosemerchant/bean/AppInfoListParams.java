/*
 * Request body for fetching the merchant app list; the constructor always creates a non-null Item,
 * so the object can be serialized as-is with the fixed default version, type and scene values.
 */
package com.baidu.merchantshop.choosemerchant.bean;

import com.baidu.commonlib.INonProguard;

public class AppInfoListParams implements INonProguard {

    public Item item;

    public AppInfoListParams() {
        item = new Item();
    }

    public static class Item implements INonProguard {
        /**
         * 当前app版本号
         */
        public String appVersion = "3.28.1";

        /**
         * 当前app业务类型
         */
        public int appType = 1;

        /**
         * 当前app版本码
         */
        public long appVersionCode = 227;

        /**
         * 请求场景
         */
        public int scene = 2;
    }
}
