package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * Asks for the shop's unread message counts.
 */
public class UnreadMessageParams extends BaseHairuoParams {
}
