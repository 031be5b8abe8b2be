/*
 * Request parameters for loading one notice's detail. The constructor puts the given noticeId into
 * an Item with source set to 1, and stores that Item in the inherited item field.
 */
package com.baidu.merchantshop.notice.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class ShopNoticeDetailParamsBean extends BaseHairuoParams {

    public ShopNoticeDetailParamsBean(String noticeId) {
        Item item = new Item();
        item.noticeId = noticeId;
        item.source = 1;
        this.item = item;
    }

    public static class Item extends BaseHairuoParams.Item {
        public String noticeId;
        public int source;
    }
}
