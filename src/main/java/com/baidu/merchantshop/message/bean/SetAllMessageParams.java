package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * Marks every message of one type in the shop message box read.
 */
public class SetAllMessageParams extends MessageBoxParams {
    public Item item = new Item();

    public static class Item extends BaseHairuoParams.Item {
        /**
         * Server type number: a MessageType ordinal, or 100 for AGREE_POP.
         */
        public int messageType;
    }
}
