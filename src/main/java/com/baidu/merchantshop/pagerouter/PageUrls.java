package com.baidu.merchantshop.pagerouter;

import com.baidu.merchantshop.network.UrlConfig;

/**
 * Web page addresses opened by PageRouter. Each is built once from UrlConfig.CURRENT_BASE_URL when
 * the class loads, so changing the base later does not affect these constants.
 */
public class PageUrls {
    /**
     * The fixed sourceCode query travels with the register page. Routes that append "&" + query
     * rely on a '?' already being present.
     */
    public static final String shopRegisterUrl = UrlConfig.CURRENT_BASE_URL +
            "mobile/merchant/shopRegister?sourceCode=824";
    public static final String orderDetailsUrl = UrlConfig.CURRENT_BASE_URL + "mobile/order/details";
    public static final String productUrl = UrlConfig.CURRENT_BASE_URL + "mobile/product";
    public static final String productListUrl = UrlConfig.CURRENT_BASE_URL + "mobile/product/list";
    public static final String messageListUrl = UrlConfig.CURRENT_BASE_URL + "mobile/message/list";// 消息列表
    public static final String messageSettingUrl = UrlConfig.CURRENT_BASE_URL + "mobile/message/noticeSetting";// 消息设置
    public static final String evaluateListUrl = UrlConfig.CURRENT_BASE_URL + "mobile/evaluate/list";// 评价列表
    public static final String shopUrl = UrlConfig.CURRENT_BASE_URL + "mobile/shop";
    public static final String dataCenterUrl = UrlConfig.CURRENT_BASE_URL + "mobile/dataCenter";
    public static final String schoolListUrl = UrlConfig.CURRENT_BASE_URL + "mobile/school/list?immersive=1";
    public static final String schoolSearchUrl = UrlConfig.CURRENT_BASE_URL + "mobile/school/list/search";
    public static final String aiSearchUrl = UrlConfig.CURRENT_BASE_URL + "mobile/ai-search";
    public static final String aiAssistantUrl = UrlConfig.CURRENT_BASE_URL + "mobile/ai-assistant?immersive=1";
}
