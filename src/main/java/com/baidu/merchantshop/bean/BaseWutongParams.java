/*
 * Request params with a fixed appId of 60. The nested Item carries an OS type, an app version read
 * from Utils when the Item is built, and a list of merchant ids.
 */
package com.baidu.merchantshop.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.commonlib.util.Utils;

import java.util.List;

public class BaseWutongParams implements INonProguard {

    // [必须传] 外卖或者到店appid（固定）
    public long appId = 60;

    public static class Item implements INonProguard {

        public int osType = 1;
        // [必须传] 客户端版本号
        public String appVersion = Utils.getVersionName();
        // [必须传] 商户id列表 使用哪个商户自己的id传对应的id列表
        public List<Long> ids;

        public Item() {

        }
    }

}
