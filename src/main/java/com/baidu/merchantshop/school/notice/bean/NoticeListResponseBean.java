/*
 * Wraps one page of the notice list response and gives access to its rows and count that tolerates
 * null data or a null list.
 */
package com.baidu.merchantshop.school.notice.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

public class NoticeListResponseBean implements INonProguard {
    public Data data;

    /**
     * Treats a short page as the last one: with a page size of 12, 12 rows mean more may follow,
     * while 7 rows or none mean the end.
     */
    public boolean hasNoMore() {
        return isEmpty() || data.list.size() < NoticeListParamsBean.PAGE_SIZE;
    }

    /**
     * 有无数据返回
     */
    public boolean isEmpty() {
        boolean empty = true;
        if (data != null && data.list != null && data.list.size() != 0) {
            empty = false;
        }
        return empty;
    }

    public int getItemSize() {
        if (data != null && data.list != null) {
            return data.list.size();
        }
        return 0;
    }

    /**
     * Returns null, instead of throwing, when the data or the list is missing or i is not below
     * the list size.
     */
    public NoticeListItem getItemData(int i) {
        if (data != null) {
            List<NoticeListItem> list = data.list;
            if (list != null && i < list.size()) {
                return data.list.get(i);
            }
        }
        return null;
    }

    public static class Data implements INonProguard {
        public List<NoticeListItem> list;
        public long totalNum;

        public long getTotalNum() {
            return totalNum;
        }
    }

}
