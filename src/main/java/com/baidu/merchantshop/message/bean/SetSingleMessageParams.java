/*
 * The message id is carried twice: messageId at the top level and item.messageId inside the nested
 * item.
 */
package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * Marks one message read.
 */
public class SetSingleMessageParams extends MessageBoxParams {
    public long messageId;
    public Item item = new Item();

    public static class Item extends BaseHairuoParams.Item {
        public long messageId;
    }
}
