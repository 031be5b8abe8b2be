package com.baidu.merchantshop.pagerouter;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.activity.MainTabActivity;
import com.baidu.merchantshop.autorefund.AutoRefundActivity;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.clue.ClueActivity;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.im.BeepSettingActivity;
import com.baidu.merchantshop.notice.NoticeActivity;
import com.baidu.merchantshop.pushsubscribe.PushVoiceSettingActivity;
import com.baidu.merchantshop.school.ContentDetailActivity;
import com.baidu.merchantshop.shopinfo.InformPhoneActivity;
import com.baidu.merchantshop.shopinfo.PhoneAndServiceTimeActivity;
import com.baidu.merchantshop.shopinfo.ShopAddressListActivity;
import com.baidu.merchantshop.shopinfo.ShopAddressModifyActivity;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.zxing.activity.ContinuousCaptureActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Page跳转统一管理类
 */
public class PageRouter {
    private static final String logTag = "PageRouter";

    public static final String appScheme = "jmyapp://baidu.com/path";

    public static final String bdmerchantScheme = "bdmerchant://baidu.com/path";

    /**
     * Keys accepted in the page query parameter. home_index and im_index both map to
     * MainTabActivity.
     */
    public static final String imIndexPage = "im_index";
    public static final String homeIndexPage = "home_index";
    public static final String cluePage = "clue_mobile";
    public static final String dataCenterPage = "data_center";
    public static final String useCouponPage = "use_coupon";
    public static final String autoRefundPage = "auto_refund";

    /**
     * Tested as a prefix, so https addresses also match.
     */
    public static final String httpScheme = "http";

    /**
     * Handled before the pageMap lookup and has no pageMap entry. The address to open comes from
     * the link's url parameter.
     */
    public static final String webPage = "web";

    //page 与 跳转路径的映射
    public static final Map<String, Object> pageMap = new HashMap<String, Object>() {
        {
            // 首页
            put(homeIndexPage, MainTabActivity.class);
            // 消息
            put(imIndexPage, MainTabActivity.class);

            // 消息资金类
            put("message_funds", PageUrls.messageListUrl);
            // 消息经营类
            put("message_goods", PageUrls.messageListUrl);
            // 消息售后类
            put("message_after_sale", PageUrls.messageListUrl);
            // 消息功能类
            put("message_function", PageUrls.messageListUrl);
            // 消息线索类
            put("message_clue", PageUrls.messageListUrl);
            // 消息商家类
            put("message_merchant", PageUrls.messageListUrl);
            // 消息违规类
            put("message_violation", PageUrls.messageListUrl);
            // 消息评价类
            put("message_comment", PageUrls.messageListUrl);
            // 消息订单类
            put("message_order", PageUrls.messageListUrl);
            // 消息运营类
            put("message_operate", PageUrls.messageListUrl);

            // 数据中心
            put(dataCenterPage, PageUrls.dataCenterUrl);
            // 使用券
            put(useCouponPage, ContinuousCaptureActivity.class);
            // 自动退款
            put(autoRefundPage, AutoRefundActivity.class);

            // 商品
            put("product_manage", PageUrls.productListUrl);
            // 商品(上架)
            put("product_online", PageUrls.productListUrl);
            // 商品(下架)
            put("product_offline", PageUrls.productListUrl);
            // 商品(待提交)
            put("product_draft", PageUrls.productListUrl);
            // 商品(审核中)
            put("product_audit", PageUrls.productListUrl);
            // 商品(未通过)
            put("product_refuse", PageUrls.productListUrl);
            // 商品(通过)
            put("product_passed", PageUrls.productListUrl);

            // 评价差评
            put("evaluate_bad", PageUrls.evaluateListUrl);
            // 评价中评
            put("evaluate_middle", PageUrls.evaluateListUrl);
            // 评价好评
            put("evaluate_good", PageUrls.evaluateListUrl);
            // 评价全部评价
            put("evaluate_all", PageUrls.evaluateListUrl);

            // 线索Tab
            put(cluePage, ClueActivity.class);
            // 表单
            put("clue_form", ClueActivity.class);
            // 卡券
            put("clue_coupon", ClueActivity.class);

            //店铺
            //店铺填充
            put("shop_fill", PageUrls.shopUrl);
            //店铺审核
            put("shop_review", PageUrls.shopUrl);
            // 店铺地址列表
            put("shop_address", ShopAddressListActivity.class);
            // 店铺地址添加（编辑）
            put("shop_address_add", ShopAddressModifyActivity.class);
            // 通知号码
            put("shop_notice_phone", InformPhoneActivity.class);
            // 店铺电话与服务时间
            put("shop_service_info", PhoneAndServiceTimeActivity.class);
            // 帮助中心详情
            put("school_detail", ContentDetailActivity.class);
            // 应用声音设置
            put("push_voice_setting", PushVoiceSettingActivity.class);
            // 聊天提示音设置
            put("im_voice_setting", BeepSettingActivity.class);
            // App内公告详情
            put("announce", NoticeActivity.class);
        }
    };

    /**
     * 构建路由Url
     *
     * @param page page名字
     * @return 路由URL
     */
    public static String buildRouteUrl(String page) {
        return bdmerchantScheme + "?page=" + page;
    }

    /**
     * 执行跳转
     *
     * @param context
     * @param uri
     */
    public static void route(final Context context, String uri) {
        // A null or empty link does nothing.
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        // Parsed once. Query values below come from this Uri, while the scheme prefix tests use
        // the raw string.
        Uri tempUri = Uri.parse(uri);

        LogUtil.D(logTag, "route: " + tempUri);

        // HTTP/HTTPS URL - open in WebView, title bar controlled by showTitle
        if (uri.startsWith(PageRouter.httpScheme)) {
            // Security: Validate URL domain before opening in WebView
            if (!MerchantShopUtils.isBaiduOrBcebosUrl(uri)) {
                LogUtil.E(logTag, "Blocked untrusted HTTP URL: " + uri);
                return;
            }
            // A missing showTitle, or showTitle=false in any case, hides the title bar. Any other
            // value, e.g. showTitle=1, shows it.
            String showTitle = tempUri.getQueryParameter("showTitle");
            boolean needHideTitle = TextUtils.isEmpty(showTitle) || "false".equalsIgnoreCase(showTitle);
            // showTitle is read from the address before it passes through appendCurrentShopParams,
            // and the WebView gets the result.
            uri = MerchantShopUtils.appendCurrentShopParams(uri);
            MerchantShopUtils.openWebViewWithTitleBar(context, uri, !needHideTitle);
            return;
        }

        // jmyapp:// 或 bdmerchant:// 路由
        if (!uri.startsWith(PageRouter.appScheme) && !uri.startsWith(PageRouter.bdmerchantScheme)) {
            // Any other scheme, or a relative path, is dropped without logging.
            return;
        }
        
        // With no page parameter this is null. HashMap.get(null) then returns null and
        // equalsIgnoreCase(null) is false, so no branch below runs.
        String parsePage = tempUri.getQueryParameter("page");

        Object navigation = pageMap.get(parsePage);
        // Checked before navigation because web has no pageMap entry. This comparison ignores case
        // but the pageMap lookup does not, so page=WEB opens a web page while page=HOME_INDEX does
        // nothing.
        if (webPage.equalsIgnoreCase(parsePage)) {
            // web?url=xxx 中url_encode, 中间可能携带showTitle=false或true
            String urlEncode = tempUri.getQueryParameter("url");
            // Security: Validate URL domain before opening in WebView
            if (!MerchantShopUtils.isBaiduOrBcebosUrl(urlEncode)) {
                LogUtil.E(logTag, "Blocked untrusted web URL: " + urlEncode);
                return;
            }
            // getQueryParameter has already decoded the url value, so showTitle here comes from
            // the inner address's own query, not from the outer link's.
            Uri webUri = Uri.parse(urlEncode);
            String showTitle = webUri.getQueryParameter("showTitle");
            boolean needHideTitle = TextUtils.isEmpty(showTitle) || "false".equalsIgnoreCase(showTitle);
            urlEncode = MerchantShopUtils.appendCurrentShopParams(urlEncode);
            MerchantShopUtils.openWebViewWithTitleBar(context, urlEncode, !needHideTitle);
        } else if (navigation instanceof Class) {
            // The whole link, query included, becomes the started Activity's data, so values such
            // as shopId reach that screen.
            Intent intent = new Intent();
            intent.setClass(context, (Class<?>) navigation);
            intent.setData(tempUri);
            // Failures from startActivity, such as an Activity that cannot be found, are caught
            // and logged at debug level instead of reaching the caller.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.D(logTag, "route err: " + e.getMessage());
            }
        } else if (navigation instanceof String) {
            String pageUrl = (String) navigation;
            // Only values beginning with http open. A String entry without that prefix does
            // nothing.
            if (pageUrl.startsWith(PageRouter.httpScheme)) {
                // 处理URL的参数，默认展示标题
                String showTitle = tempUri.getQueryParameter("showTitle");
                boolean needHideTitle = TextUtils.isEmpty(showTitle) || "false".equalsIgnoreCase(showTitle);
                pageUrl = MerchantShopUtils.appendCurrentShopParams(pageUrl);
                // The link's entire query, including page and showTitle, is joined with '&'. For
                // example, page=evaluate_bad&showTitle=true adds &page=evaluate_bad&showTitle=true
                // after the shop parameters.
                String query = tempUri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    pageUrl += "&" + query;
                }
                MerchantShopUtils.openWebViewWithTitleBar(context, pageUrl, !needHideTitle);
            }
        }
    }

    /**
     * 执行跳转逻辑检测店铺是否正确
     *
     * @param context
     * @param uri     参数中携带shopId，并且需要跳转的当前事物shopId不同
     */
    public static void routeWithShopCheck(final Context context, Uri uri) {
        // A null Uri, or one whose string form is empty, is ignored.
        if (uri == null) {
            return;
        }

        String uriString = uri.toString();
        LogUtil.D(logTag, "routeWithShopIdCheck: " + uri);

        if (TextUtils.isEmpty(uriString)) {
            return;
        }

        // Looks up account info for the current merchant type. Nothing is routed unless that info
        // exists and both its ucId and sonUcId are non-zero.
        String merchantType = MerchantNewDataManager.getInstance().getMerchantTypeName();// 当前商家类型
        InitResponseBean responseBean = MerchantNewDataManager.getInstance().getAccountInfo(merchantType);
        // 账号信息为空或未登录时不跳转
        if (responseBean == null || responseBean.getUcId() == 0 || responseBean.getSonUcId() == 0) {
            return;
        }
        // The merchant type is read again here and used as the key for the selected merchant's
        // data, including its shopId.
        String selectedKey = MerchantNewDataManager.getInstance().getMerchantTypeName();// 当前商家类型
        MerchantItem item = MerchantNewDataManager.getInstance().getMerchantByKey(selectedKey); // 当前商家数据

        // 商家类型 或者 商家信息为空
        if (TextUtils.isEmpty(selectedKey) || item == null) {
            LogUtil.D(logTag, "routeWithShopIdCheck: no selected merchant");
            return;
        }

        // 当前手机端选中事物Id
        long shopId = item.getShopId();
        // 跳转URl中的事物Id
        String shopIdParams = uri.getQueryParameter("shopId");

        // H5未携带事物Id
        if (TextUtils.isEmpty(shopIdParams)) {
            // 兼容 &shopId 键存在但值为空的情况
            Set<String> paramNames = uri.getQueryParameterNames();
            // getQueryParameter gives null both when shopId is absent and when it is present with
            // no value, so the name set separates the two cases. A link with shopId present but
            // empty goes through the shop-change broadcast with an empty id. A link with no shopId
            // is routed directly.
            if (paramNames != null && paramNames.contains("shopId")) {
                // 跳转的是shopId = ""，去首页再跳转
                sendShopChangeBroadcast(context, shopIdParams, uri.toString());
            } else {
                // 跳转H5并且url中未携带shopId，直接执行H5跳转
                route(context, uriString);
            }
            // Every path in this block stops here, so the comparison below always sees a non-empty
            // shopIdParams.
            return;
        }

        // 当前手机端选中的事物Id为空，去首页再跳转目标URL
        if (TextUtils.isEmpty(String.valueOf(shopId))) {
            sendShopChangeBroadcast(context, shopIdParams, uri.toString());
            return;
        }

        // 跳转目标事物Id和当前商家事物Id相等，则直接跳转，否则去首页再跳转目标URL
        if (shopIdParams.equals(String.valueOf(shopId))) {
            // Compared as text: shopId=0123 does not equal a selected id of 123, so that link goes
            // through the broadcast.
            route(context, uriString);
        } else { // H5携带了shopIdparams并且和当前选中的事物Id不相等，先去主页再跳转
            sendShopChangeBroadcast(context, shopIdParams, uri.toString());
        }
    }

    /**
     * Routes home first, then sends the target shop id and the unchanged original link in a local
     * broadcast. The action string and the two extra names must match what the receiving side
     * reads.
     */
    private static void sendShopChangeBroadcast(Context context, String shopId, String url) {
        LogUtil.D(logTag, "sendShopChangeBroadcast: " + shopId);
        // 先回到首页
        PageRouter.route(context, PageRouter.buildRouteUrl(PageRouter.homeIndexPage));
        Intent intent = new Intent("com.baidu.merchantshop.receiver.shop.change_by_router");
        intent.putExtra("extra_shop_id", shopId);
        intent.putExtra("extra_url_after_change_shop", url);
        // LocalBroadcastManager delivers only to receivers registered with it inside this app's
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 首页TAB切换
     *
     * @param context
     * @param tab
     */
    private static void switchTab(Context context, String tab) {
        // A TabActivity context is cast straight to MainTabActivity; any other Activity has its
        // parent cast instead. A wrong type or a missing parent throws, and the catch only prints
        // the stack trace.
        try {
            if (context instanceof TabActivity) {
                ((MainTabActivity) context).setCurrentTab(tab);
            } else if (context instanceof Activity) {
                ((MainTabActivity) ((Activity) context).getParent()).setCurrentTab(tab);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
