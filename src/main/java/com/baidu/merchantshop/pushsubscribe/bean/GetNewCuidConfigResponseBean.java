/*
 * Parsed shape of the fetch response: data holds a list of per-type configs and the dnd settings.
 * The constants are status codes, 1 for on and 2 for off, and type codes 1 to 10, matched against
 * configType.
 */
package com.baidu.merchantshop.pushsubscribe.bean;

import com.baidu.commonlib.INonProguard;

public class GetNewCuidConfigResponseBean implements INonProguard {
    public static final int CONFIG_STATUS_ON = 1;
    public static final int CONFIG_STATUS_OFF = 2;

    // 通知类型配置

    public static final int ORDER_MSG_TYPE = 1;// 订单消息
    public static final int FUNDS_MSG_TYPE = 2;// 资金消息
    public static final int GOODS_MSG_TYPE = 3;
    public static final int VIOLATION_MSG_TYPE = 4;// 违规通知
    public static final int FUNCTION_MSG_TYPE = 5;// 功能开通
    public static final int AFTER_SALE_TYPE = 6;// 售后管理
    public static final int CLUE_MSG_TYPE = 7;// 线索消息
    public static final int MERCHANT_MSG_TYPE = 8;// 店铺消息
    public static final int COMMENT_MSG_TYPE = 9;// 评论消息
    public static final int OPERATE_MSG_TYPE = 10;// 运营活动


    public Data data;


    public static class Data implements INonProguard {
        public Config[] configList;
        public DndConfig dndConfig;
    }

    /**
     * Has the same fields as CuidConfig, so fetched values can be copied into a save request.
     */
    public static class Config implements INonProguard {
        public int configType;
        public int configStatus;
    }

}
