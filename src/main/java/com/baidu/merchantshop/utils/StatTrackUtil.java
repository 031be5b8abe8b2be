/*
 * Maps page URLs to analytics events and sends each one through StatWrapper.onEvent as an id plus
 * a readable label. Each log method that takes a URL runs it down an ordered if/else chain of
 * matchesPage checks against the path and page constants. The first constant found in the URL
 * decides the event, and later constants are never tried. When no branch matches, eventId stays
 * null and the chain sends nothing. logSystemInformHandle and logPushEntrance also send a
 * catch-all event before their chain, whatever the input, and the class keeps no state.
 */
package com.baidu.merchantshop.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.commonlib.util.StatWrapper;

import java.util.List;

public class StatTrackUtil {


    /**
     * Path constants are matched by matchesPage as plain substrings anywhere in the URL, not as
     * whole path segments.
     */
    public static final String shopRegisterPath = "mobile/shopRegister";//入驻

    /*
    打点path。
     */
    public static final String afterSalePath = "mobile/afterSale/";
    public static final String capitalPath = "mobile/capital";
    /**
     * Without a trailing slash this also matches longer segments that start with "product", such
     * as "mobile/productList".
     */
    public static final String productPath = "mobile/product";
    public static final String orderPath = "mobile/order/";
    public static final String afterSaleServicePath = "mobile/afterSaleService/";

    /*
    打点page。
     */
    public static final String dataCenterPage = "page=data_center";
    public static final String productManagePage = "page=product_manage";
    public static final String evaluateAllPage = "page=evaluate_all";
    public static final String evaluateBadPage = "page=evaluate_bad";
    public static final String clueMobilePage = "page=clue_mobile";
    public static final String clueCouponPage = "page=clue_coupon";
    public static final String clueFormPage = "page=clue_form";
    public static final String imIndexPage = "page=im_index";
    public static final String useCouponPage = "page=use_coupon";
    public static final String autoRefundPage = "page=auto_refund";
    /**
     * A prefix rather than a full page: any page value starting with "message_" matches, so
     * logPushEntrance sends one message_push event for all message types.
     */
    public static final String messagePagePrefix = "page=message_";
    public static final String shopFillPage = "page=shop_fill";


    /**
     * 进入各模块页面打点。
     */
    public static void logPageStart(Context context, String pageUrl) {
        // Stays null unless a branch matches; the isEmpty guard below turns a URL that matches
        // nothing, or a null or empty URL that matchesPage rejects, into a no-op.
        String eventId = null;
        String eventLabel = null;
        // First match wins: a URL containing both "mobile/order/" and "page=data_center" is logged
        // as orderPageStart only.
        if (matchesPage(orderPath, pageUrl)) {
            eventId = "orderPageStart";
            eventLabel = "进入订单模块";
        } else if (matchesPage(afterSalePath, pageUrl)) {
            eventId = "afterSalePageStart";
            eventLabel = "进入售后模块";
        } else if (matchesPage(afterSaleServicePath, pageUrl)) {
            eventId = "servicePageStart";
            eventLabel = "进入服务请求模块";
        } else if (matchesPage(dataCenterPage, pageUrl)) {
            eventId = "dataCenterPageStart";
            eventLabel = "进入数据中心";
        } else if (matchesPage(shopRegisterPath, pageUrl)) {
            eventId = "createShopPageStart";
            eventLabel = "进入商家入驻模块";
        } else if (matchesPage(useCouponPage, pageUrl)) {
            eventId = "useCouponPageStart";
            eventLabel = "进入券码核销模块";
        } else if (matchesPage(autoRefundPage, pageUrl)) {
            eventId = "autoRefundPageStart";
            eventLabel = "进入极速退款模块";
        } else if (matchesPage(shopFillPage, pageUrl)) {
            eventId = "shopInfoFillPageStart";
            eventLabel = "进入店铺基础信息填写模块";
        }

        if (!TextUtils.isEmpty(eventId)) {
            StatWrapper.onEvent(context, eventId, eventLabel);
        }
    }

    /**
     * 今日线索打点。
     */
    public static void logTodayClue(Context context, String url) {
        String eventId = null;
        String eventLabel = null;

        if (matchesPage(imIndexPage, url)) {
            eventId = "im_todayClue";
            eventLabel = "咨询-今日线索";
        } else if (matchesPage(clueMobilePage, url)) { //电话打点
            eventId = "mobile_todayClue";
            eventLabel = "电话-今日线索";
        } else if (matchesPage(clueFormPage, url)) {
            eventId = "form_todayClue";
            eventLabel = "表单-今日线索";
        } else if (matchesPage(clueCouponPage, url)) {
            eventId = "coupon_todayClue";
            eventLabel = "卡券-今日线索";
        }

        if (!TextUtils.isEmpty(eventId)) {
            StatWrapper.onEvent(context, eventId, eventLabel);
        }
    }

    /**
     * 进入聊天详情页打点。
     */
    public static void logImChatPageStart(Context context) {
        StatWrapper.onEvent(context, "imChatPageStart", "进入聊天详情页");
    }

    /**
     * 进入im列表页打点。
     */
    public static void logImHomePageStart(Context context) {
        StatWrapper.onEvent(context, "imHomePageStart", "进入im列表页");
    }


    /**
     * 数据提醒区入口打点。
     */
    public static void logDataNoticeEntrance(Context context, String pageUrl) {
        String eventId = null;
        String eventLabel = null;
        if (matchesPage(orderPath, pageUrl)) {
            eventId = "orderEntrance_dataNotice";
            eventLabel = "订单入口-数据提醒区";
        } else if (matchesPage(afterSalePath, pageUrl)) {
            eventId = "afterSaleEntrance_dataNotice";
            eventLabel = "售后入口-数据提醒区";
        } else if (matchesPage(afterSaleServicePath, pageUrl)) {
            eventId = "serviceEntrance_dataNotice";
            eventLabel = "服务请求入口-数据提醒区";
        } else if (matchesPage(evaluateAllPage, pageUrl)) {
            // The unreplied-comment event is keyed on evaluateAllPage, while logKingKongEntrance
            // keys its evaluate event on evaluateBadPage.
            eventId = "unreplyComment_dataNotice";
            eventLabel = "待回评价-数据提醒区";
        }

        if (!TextUtils.isEmpty(eventId)) {
            StatWrapper.onEvent(context, eventId, eventLabel);
        }
    }


    /**
     * 商家入驻入口打点
     */
    public static void logCreateShopEntrance(Context context) {
        StatWrapper.onEvent(context, "createShopEntrance", "商家入驻入口");
    }

    /**
     * 金刚区入口打点。
     */
    public static void logKingKongEntrance(Context context, String pageUrl) {
        String eventId = null;
        String eventLabel = null;
        // productManagePage, evaluateBadPage and capitalPath are all tested before productPath, so
        // the product_edit branch only sees URLs that none of the earlier constants match.
        if (matchesPage(orderPath, pageUrl)) {
            eventId = "orderEntrance_kingKong";
            eventLabel = "订单入口-金刚区";
        } else if (matchesPage(afterSalePath, pageUrl)) {
            eventId = "afterSaleEntrance_kingKong";
            eventLabel = "售后入口-金刚区";
        } else if (matchesPage(afterSaleServicePath, pageUrl)) {
            eventId = "serviceEntrance_kingKong";
            eventLabel = "服务请求入口-金刚区";
        } else if (matchesPage(dataCenterPage, pageUrl)) {
            eventId = "dataCenterEntrance_kingKong";
            eventLabel = "数据中心入口-金刚区";
        } else if (matchesPage(useCouponPage, pageUrl)) {
            eventId = "useCouponEntrance_kingKong";
            eventLabel = "券码核销入口-金刚区";
        } else if (matchesPage(autoRefundPage, pageUrl)) {
            eventId = "autoRefundEntrance_kingKong";
            eventLabel = "极速退款入口-金刚区";
        } else if (matchesPage(productManagePage, pageUrl)) {
            eventId = "product_kingKong";
            eventLabel = "商品-金刚区";
        } else if (matchesPage(evaluateBadPage, pageUrl)) {
            eventId = "evaluate_kingKong";
            eventLabel = "评价-金刚区";
        } else if (matchesPage(clueMobilePage, pageUrl)) {
            eventId = "clue_kingKong";
            eventLabel = "线索-金刚区";
        } else if (matchesPage(capitalPath, pageUrl)) {
            eventId = "capital_kingKong";
            eventLabel = "资产-金刚区";
        } else if (matchesPage(productPath, pageUrl)) {
            eventId = "product_edit_kingKong";
            eventLabel = "发布商品-金刚区";
        }

        if (!TextUtils.isEmpty(eventId)) {
            StatWrapper.onEvent(context, eventId, eventLabel);
        }
    }

    /**
     * 消息列表中订单、售后入口打点
     */
    public static void logMsgListEntrance(Context context, String pageUrl) {

        String eventId = null;
        String eventLabel = null;
        if (matchesPage(orderPath, pageUrl)) {
            eventId = "orderEntrance_msgList";
            eventLabel = "订单入口-消息列表";
        } else if (matchesPage(afterSalePath, pageUrl)) {
            eventId = "afterSaleEntrance_msgList";
            eventLabel = "售后入口-消息列表";
        }

        if (!TextUtils.isEmpty(eventId)) {
            StatWrapper.onEvent(context, eventId, eventLabel);
        }
    }


    /**
     * 系统消息点击处理打点，msgType 为消息类型（"0"~"8"）。
     */
    public static void logSystemInformHandle(Context context, String msgType) {
        // Sent on every call, even for a null or unknown msgType, so the aggregate event also
        // counts clicks that the chain below does not classify.
        StatWrapper.onEvent(context, "system_inform_handle_all", "所有消息点击处理");

        String eventId = null;
        String eventLabel = null;
        // Putting the literal first means a null msgType fails every test instead of throwing.
        // Only the exact strings "0" to "8" get a specific event, so "9" or " 1" sends only the
        // aggregate.
        if ("0".equalsIgnoreCase(msgType)) {
            eventId = "system-inform-handle-goods";
            eventLabel = "系统消息商品点击处理";
        } else if ("1".equalsIgnoreCase(msgType)) {
            eventId = "system-inform-handle-order";
            eventLabel = "系统消息-立即处理-订单";
        } else if ("2".equalsIgnoreCase(msgType)){
            eventId = "system-inform-handle-merchant";
            eventLabel = "系统消息-立即处理-店铺";
        } else if ("3".equalsIgnoreCase(msgType)){
            eventId = "system-inform-handle-violation";
            eventLabel = "系统消息-立即处理-违规";
        } else if ("4".equalsIgnoreCase(msgType)) {
            eventId = "system-inform-handle-funds";
            eventLabel = "消息资金点击处理";
        } else if ("5".equalsIgnoreCase(msgType)) {
            eventId = "system-inform-handle-function";
            eventLabel = "消息功能点击处理";
        } else if ("6".equalsIgnoreCase(msgType)) {
            eventId = "system-inform-handle-afterSale";
            eventLabel = "系统消息-立即处理-售后";
        } else if ("7".equalsIgnoreCase(msgType)) {
            eventId = "system-inform-handle-clue";
            eventLabel = "系统消息-立即处理-线索";
        } else if ("8".equalsIgnoreCase(msgType)) {
            eventId = "system-inform-handle-comment";
            eventLabel = "系统消息-立即处理-评价";
        }

        if (!TextUtils.isEmpty(eventId)) {
            StatWrapper.onEvent(context, eventId, eventLabel);
        }
    }

    /**
     * 推送点击打点。
     */
    public static void logPushEntrance(Context context, String pageUrl) {
        // Sent once per click before classification, while the chain sends at most one more event,
        // so all_push is never below the sum of the specific push events.
        StatWrapper.onEvent(context, "all_push", "所有push点击");

        String eventId = null;
        String eventLabel = null;
        if (matchesPage(orderPath, pageUrl)) {
            eventId = "orderEntrance_push";
            eventLabel = "订单入口-推送";
        } else if (matchesPage(afterSalePath, pageUrl)) {
            eventId = "afterSaleEntrance_push";
            eventLabel = "售后入口-推送";
        } else if (matchesPage(afterSaleServicePath, pageUrl)) {
            eventId = "serviceEntrance_push";
            eventLabel = "服务请求入口-推送";
        } else if (matchesPage(dataCenterPage, pageUrl)) {
            eventId = "dataCenterEntrance_push";
            eventLabel = "数据中心入口-推送";
        } else if (matchesPage(imIndexPage, pageUrl)) {
            eventId = "imEntrance_push";
            eventLabel = "im会话入口-推送";
        } else if (matchesPage(evaluateAllPage,pageUrl)) {
            eventId = "unreplyComment_push";
            eventLabel = "评价入口-推送";
        } else if (matchesPage(messagePagePrefix,pageUrl)) { //消息列表的push点击。
            eventId = "message_push";
            eventLabel = "跳转系统消息类型push点击";
        }

        if (!TextUtils.isEmpty(eventId)) {
            StatWrapper.onEvent(context, eventId, eventLabel);
        }
    }


    /**
     * 解析PageName，
     */
    private static String getPageName(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return null;
        }
        if (pageUrl.startsWith("http")) {
            return getSecondLastPathSegment(pageUrl);
        } else if (pageUrl.startsWith("jmyapp") || pageUrl.startsWith("bdmerchant")) {
            Uri uri = Uri.parse(pageUrl);
            String uriPage = uri.getQueryParameter("page");
            if ("web".equalsIgnoreCase(uriPage)) {
                return getSecondLastPathSegment(uri.getQueryParameter("url"));
            } else {
                return uriPage;
            }
        }

        return null;
    }


    private static String getSecondLastPathSegment(String pageUrl) {
        String lastPath = null;

        if (TextUtils.isEmpty(pageUrl)){
            return lastPath;
        }

        Uri uri = Uri.parse(pageUrl);
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments != null && pathSegments.size() > 1) {
            lastPath = pathSegments.get(pathSegments.size() - 2);
        }

        return lastPath;
    }

    private static boolean matchesPage(String pathParam, String sourceUrl) {
        // This is a substring test, not a path or parameter comparison. Null or empty input and
        // any scheme other than http, jmyapp or bdmerchant return false.
        if (TextUtils.isEmpty(sourceUrl)) {
            return false;
        }

        // startsWith("http") also covers https, and the whole URL, query included, is searched.
        if (sourceUrl.startsWith("http")) {
            return sourceUrl.contains(pathParam);
        } else if (sourceUrl.startsWith("jmyapp") || sourceUrl.startsWith("bdmerchant")) {
            Uri uri = Uri.parse(sourceUrl);
            String uriPage = uri.getQueryParameter("page");
            if ("web".equalsIgnoreCase(uriPage)) {
                String url = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(url)) {
                    return url.contains(pathParam);
                }
            }
            // Reached for pages other than "web" and for page=web with an empty url; here the
            // "page=" constants match the raw query text.
            return sourceUrl.contains(pathParam);
        }

        return false;
    }
}
