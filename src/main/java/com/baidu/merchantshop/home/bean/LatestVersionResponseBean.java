/*
 * Maps the latest-version response, where data holds the version text, download link, title, body,
 * forced-update flag and platform type.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

public class LatestVersionResponseBean implements INonProguard {
    /**
     * Stays null unless filled, so callers check it before reading the version fields.
     */
    public Data data;

    public static class Data implements INonProguard {
        /**
         * app版本
         */
        public String appVersion;
        /**
         * 下载链接
         */
        public String downloadUrl;
        /**
         * 标题
         */
        public String title;
        /**
         * 内容
         */
        public String content;
        /**
         * 是否强制更新
         */
        public boolean isForced;
        /**
         * 平台类型
         */
        public int osType;
    }
}
