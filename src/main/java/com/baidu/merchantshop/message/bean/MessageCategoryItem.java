package com.baidu.merchantshop.message.bean;

import com.baidu.commonlib.INonProguard;

/**
 * A second-level message type and whether it is subscribed (1) or not (0).
 */
public class MessageCategoryItem implements INonProguard {
    public int typeId;
    public String typeName;
    /**
     * 1 subscribed, 0 not, the same encoding SetMessageConfigParams.isSubscribed sends.
     */
    public int isSubscribe;
    public String messageTypeIconUrl;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMessageTypeIconUrl() {
        return messageTypeIconUrl;
    }
}
