/*
 * Builds an init request body: a top-level scene plus an item with the given app ids and fixed
 * scene, app type and version values.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

/**
 * 初始化参数bean
 */
public class InitParamsBean implements INonProguard {

    public int scene = 2;
    public Item item;

    public InitParamsBean(long appId, long subAppId) {
        item = new Item();
        item.appId = appId;
        item.subAppId = subAppId;
    }

    public static class Item implements INonProguard {
        public long appId;
        public long subAppId;
        public int scene = 2;
        public int appType = 1;
        /**
         * The version name and code are literals set here, not read from the running app.
         */
        public String appVersion = "3.28.1";
        public long appVersionCode = 227L;
    }
}
