package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * Subscribes (1) or unsubscribes (0) one second-level message type.
 */
public class SetMessageConfigParams extends BaseHairuoParams {
    /**
     * The typeId of a MessageCategoryItem, not a MessageType.
     */
    public int subscribeSecondLevelTypeId;
    public int isSubscribed;
}
