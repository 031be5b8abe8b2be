package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * A page of the shop message box, for one message type.
 */
public class ShopMessageParams extends MessageBoxParams {
    public Item item = new Item();

    public static class Item extends BaseHairuoParams.Item {
        public int page;
        public int type;
        /**
         * Integer, so null can ask for read and unread alike.
         */
        public Integer ifRead;
    }
}
