/*
 * One page of a category's messages; both helpers read the optional data block and fall back when
 * it is missing.
 */
package com.baidu.merchantshop.message.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * One page of a category's messages.
 */
public class ShopMessageResponseBean extends BaseHairuoBean {
    public static class Data implements INonProguard {
        public int totalNum;
        public List<MessageItem> list;
    }

    public Data data;

    /**
     * A missing data block, a missing list and an empty list all count as empty.
     */
    public boolean isEmpty() {
        return data == null || data.list == null || data.list.size() == 0;
    }

    /**
     * Falls back to zero when the reply has no data block.
     */
    public int getTotalNum() {
        return data == null ? 0 : data.totalNum;
    }
}
