package com.baidu.merchantshop.pagerouter;

import com.baidu.merchantshop.network.ApiHosts;

/**
 * Web page addresses opened by PageRouter. Each is built once from ApiHosts.CURRENT_BASE_URL when
 * the class loads, so changing the base later does not affect these constants.
 */
public class PageUrls {
    /**
     * The fixed sourceCode query travels with the register page. Routes that append "&" + query
     * rely on a '?' already being present.
     */
    public static final String shopRegisterUrl = ApiHosts.CURRENT_BASE_URL +
            "mobile/merchant/shopRegister?sourceCode=824";
    public static final String orderDetailsUrl = ApiHosts.CURRENT_BASE_URL + "mobile/order/details";
    public static final String productUrl = ApiHosts.CURRENT_BASE_URL + "mobile/product";
    /** The product page, editing the product its spuId names (BaseProductFragment). */
    public static final String PRODUCT_EDIT_URL = productUrl;
    public static final String productListUrl = ApiHosts.CURRENT_BASE_URL + "mobile/product/list";
    public static final String messageListUrl = ApiHosts.CURRENT_BASE_URL + "mobile/message/list";// 消息列表
    public static final String messageSettingUrl = ApiHosts.CURRENT_BASE_URL + "mobile/message/noticeSetting";// 消息设置
    public static final String evaluateListUrl = ApiHosts.CURRENT_BASE_URL + "mobile/evaluate/list";// 评价列表
    public static final String shopUrl = ApiHosts.CURRENT_BASE_URL + "mobile/shop";
    public static final String dataCenterUrl = ApiHosts.CURRENT_BASE_URL + "mobile/dataCenter";
    public static final String schoolListUrl = ApiHosts.CURRENT_BASE_URL + "mobile/school/list?immersive=1";
    public static final String schoolSearchUrl = ApiHosts.CURRENT_BASE_URL + "mobile/school/list/search";
    public static final String aiSearchUrl = ApiHosts.CURRENT_BASE_URL + "mobile/ai-search";
    public static final String aiAssistantUrl = ApiHosts.CURRENT_BASE_URL + "mobile/ai-assistant?immersive=1";
}
