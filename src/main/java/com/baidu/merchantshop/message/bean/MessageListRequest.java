package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.message.MessageType;

/**
 * The page of one message type a list asks for; ifRead null asks for read and unread alike.
 */
public class MessageListRequest {
    /**
     * 1-based; isRefresh relies on the first page being 1.
     */
    public int page = 1;
    public MessageType type;
    public Integer ifRead;

    /**
     * The first page replaces the list; later pages add to it.
     */
    public boolean isRefresh() {
        return page == 1;
    }
}
