/*
 * Builds the same init request body as InitParamsBean, except that the item also carries mainUcId,
 * taken from the constructor's third argument.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

/**
 * 初始化参数bean
 */
public class InitParamsWithMainUcIdBean implements INonProguard {

    public int scene = 2;
    public Item item;

    public InitParamsWithMainUcIdBean(long appId, long subAppId, long id) {
        item = new Item();
        item.appId = appId;
        item.subAppId = subAppId;
        item.mainUcId = id;
    }

    public static class Item implements INonProguard {
        public long appId;
        public long subAppId;
        public long mainUcId;
        /**
         * scene is set both here and at the top level; both start at 2 and are separate fields.
         */
        public int scene = 2;
        public int appType = 1;
        public String appVersion = "3.28.1";
        public long appVersionCode = 227L;
    }
}
