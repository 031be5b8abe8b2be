package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.Map;

/**
 * Unread message counts, keyed by message type.
 */
public class MessageUnReadCountsResponseBean extends BaseHairuoBean {
    /**
     * Keys are JSON object names, so a type arrives as a string.
     */
    public Map<String, Integer> data;
}
