/*
 * Wraps a notice list response and gives null-safe access to its items.
 */
package com.baidu.merchantshop.home.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

public class ShopNoticeListResponseBean implements INonProguard {

    public Data data;

    public static class Data implements INonProguard {
        /**
         * 公告列表
         */
        public List<NoticeListItem> list;

        /**
         * 总数
         */
        public long totalNum;
    }


    public boolean isEmpty() {
        // A missing data object, a missing list and an empty list all count as empty.
        return (data == null || data.list == null || data.list.size() == 0);
    }

    public int getItemSize() {
        if (data != null && data.list != null) {
            return data.list.size();
        }
        return 0;
    }

    /**
     * Returns null when there is no list or the position is at or past its size; negative
     * positions are not checked.
     */
    public NoticeListItem getItemData(int position) {
        if (data != null && data.list != null) {
            if (position < data.list.size()) {
                return data.list.get(position);
            }
        }
        return null;
    }
}
