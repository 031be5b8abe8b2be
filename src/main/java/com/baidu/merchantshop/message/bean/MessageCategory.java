/*
 * Plain data of one first-level message type as parsed from the server; the getters return the
 * fields unchanged, so subTypes can be null.
 */
package com.baidu.merchantshop.message.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * A first-level message type with its second-level types.
 */
public class MessageCategory implements INonProguard {
    public int typeId;
    public String typeName;
    /**
     * MessageListFragment searches these for its tab's type id to find the category the tab
     * belongs to.
     */
    public List<MessageCategoryItem> subTypes;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<MessageCategoryItem> getSubTypes() {
        return subTypes;
    }
}
