/*
 * Holds the broadcast action strings and extra keys used inside the app to announce login, account
 * switch, shop switch, beep change and foreground change events.
 */
package com.baidu.merchantshop.receiver;

public class BroadcastActions {
    //登录成功
    public final static String accountInitAction = "com.baidu.merchantshop.receiver.account.init.success";
    //登录切换
    public final static String accountChangeAction = "com.baidu.merchantshop.receiver.account.change"
            + ".success";
    //店铺切换
    public final static String shopChangeAction = "com.baidu.merchantshop.receiver.shop.change.success";
    //通过router切换店铺
    public final static String shopChangeByRouterAction = "com.baidu.merchantshop.receiver.shop.change_by_router";
    //接收IM的Action
    public final static String shopChangeByImAction = "com.baidu.merchantshop.receiver.shop.change_by_im";

    /**
     * Extra keys for shop-change broadcasts: a shop id and a url to open once the shop has
     * changed.
     */
    public final static String extraShopId = "extra_shop_id";
    public final static String extraUrlAfterChangeShop = "extra_url_after_change_shop";


    public final static String beepChangeAction =
            "com.baidu.merchantshop.receiver.beep.change";

    //前后台切换
    public final static String foregroundChangeAction =
            "com.baidu.merchantshop.receiver.foreground.change";
    /**
     * Extra key for the foreground state carried with the foreground change action.
     */
    public final static String foregroundStatus =
            "foreground_status";
}
