/*
 * Builds the JSON payload for analytics events and passes it to UBCManager. The public onEvent
 * overloads all funnel into onEventFull, which writes the page fields, an eshop_event_key object,
 * optional caller fields and a b_others string carrying the current trace id.
 * appendCommonExtParams then adds shop and account fields, and sendEvent reports the result;
 * onTechEvent takes a parallel path through sendTechEvent. The shared static state is the trace id
 * with its timer, renewed by generateEvTraceId, and a cached CommonExtParams that is built once on
 * first use, so refreshCommonExtParams or updateCommonExtParams must rebuild it when the shop or
 * account changes.
 */
package com.baidu.merchantshop.ubc;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.ShopInfo;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.ubc.UBCManager;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过UUID生成traceId，超过会话时间阈值后重新生成。
 */
public class EventUtil {

    private static final String TAG = "EventUtil";
    /**
     * session 时间阈值（毫秒），超过后重新生成 trace_id。
     */
    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;
    /**
     * Built lazily by the first event and reused afterwards; it goes stale when the selected shop
     * or the signed-in account changes, unless it is rebuilt.
     */
    private static CommonExtParams commonExtParams;

    /**
     * Written into b_others.trace_id of every event. Only generateEvTraceId replaces it, and the
     * senders read it as it stands without calling that method.
     */
    private static String traceId = "";
    /**
     * The elapsedRealtime value of the last regeneration or resetTraceTime call, not of the last
     * event; the session timeout is measured from this value.
     */
    private static long lastEventTime;

    /**
     * Adds the shared shop and account fields after all caller-supplied fields, so a normalKeys
     * entry such as shopid or uc_id is overwritten by these values.
     */
    private static void appendCommonExtParams(JSONObject cpUbcParams) {
        // On the first event this looks up the selected shop; later events reuse the cached
        // object.
        if (commonExtParams == null) {
            refreshCommonExtParams();
        }
        if (commonExtParams == null) {
            return;
        }
        try {
            cpUbcParams.put("shopid", commonExtParams.getShopId());
            cpUbcParams.put("account_type", commonExtParams.getAccountType());
            cpUbcParams.put("uc_id", commonExtParams.getUcId());
            cpUbcParams.put("pass_id", commonExtParams.getPassId());
            cpUbcParams.put("techplatform", commonExtParams.getTechplatform());
            // eshop_id repeats the shop id that is already sent as shopid.
            cpUbcParams.put("eshop_id", commonExtParams.getShopId());
            cpUbcParams.put("eshop_type", commonExtParams.getEshopType());
            // sourcecode and is_first are fixed literals here; the values stored in
            // commonExtParams for them are never read.
            cpUbcParams.put("sourcecode", "-2");
            cpUbcParams.put("is_first", "-2");

        } catch (JSONException e) {
            // A JSON failure is only logged. Fields put before the failure stay in the payload,
            // and the caller still sends the event.
            LogUtil.E(TAG, "appendCommonExtParams: " + e.getMessage());
        }

    }

    /**
     * Renews traceId only when more than 1,800,000 ms (30 × 60 × 1000) have passed since
     * lastEventTime. For example, with lastEventTime at 1,000,000 a call at 2,900,000 gives a gap
     * of 1,900,000, so a new UUID is made and the timer restarts, while a call at 2,500,000 keeps
     * the current id. A call that keeps the id does not move the timer.
     */
    public static void generateEvTraceId() {
        try {
            long currentTime = android.os.SystemClock.elapsedRealtime();
            // 超时重新生成
            if (currentTime - lastEventTime > SESSION_TIMEOUT_MS) {
                traceId = UUID.randomUUID().toString();
                lastEventTime = currentTime;
            }
        } catch (Exception e) {
            // On failure the id becomes "unknown" and lastEventTime stays unchanged, so the next
            // call tries again.
            traceId = "unknown";
        }
        LogUtil.D(TAG, "generateEvTraceId: " + traceId + " " + lastEventTime);
    }

    /**
     * Returns the pair (UC id, Pass id) as strings, each "-2" when it is not available. A positive
     * sub-account UC id for the current merchant type wins; otherwise the account UCID is used,
     * but only for a UC login. The Pass id is the session uid, taken only for a Pass login with an
     * active session.
     */
    private static Pair<String, String> getUserIds() {
        String platformType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        InitResponseBean currentAccountInfo = MerchantNewDataManager.getInstance().getAccountInfo(platformType);
        long ucId = -2;
        if (currentAccountInfo != null && currentAccountInfo.getSonUcId() > 0) {
            ucId = currentAccountInfo.getSonUcId();
        } else {
            if ("account_type_uc".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
                ucId = DataManager.getInstance().getUCID();
            }
        }
        String passId = "-2";
        if ("account_type_pass".equals(DataManager.getInstance().getAccountType())) {
            SapiAccount session = SapiAccountManager.getInstance().getSession();
            if (session != null) {
                passId = session.uid;
            }
        }
        return new Pair<>(String.valueOf(ucId), passId);
    }

    /**
     * 上报埋点
     *
     * @param eventId UBC 事件 ID
     * @param pos_id  曝光埋点可传，不需要则传空
     * @param ev_l_t  标识上报类型，如 show
     * @param type    标识具体类型
     * @param page    用来标识所属的页面名字
     * @param app     事件模块，写入 eshop_event_module
     * @param ab_id   事件名，写入 eshop_event_name
     */
    public static void onEvent(String eventId, String pos_id, String ev_l_t, String type, String page, String app, String ab_id) {
        // A plain event: no extra top-level fields, no JSON field and no eshop_others.
        onEventWithExt(eventId, pos_id, ev_l_t, type, page, app, ab_id, null, null);
    }

    /**
     * 上报埋点,支持 eshop_context
     */
    public static void onEventWithExt(String eventId, String pos_id, String ev_l_t, String type, String page,
                                      String app, String ab_id, String eshop_context, JSONObject eshop_context_params) {
        // The context object becomes the single jsonKey/jsonValue field and is added only when
        // eshop_context is non-empty and the object is non-null.
        onEventWithKeys(eventId, pos_id, ev_l_t, type, page, app, ab_id, null, null, eshop_context, eshop_context_params);
    }

    /**
     * 埋点带有给自定义字段,提供更灵活可用
     *
     * @param keyValues key1,value1,key2,value2。。
     */
    public static void onEventWithOthers(String eventId, String pos_id, String ev_l_t, String type, String page, String app, String ab_id, String... keyValues) {
        // keyValues is used only when its length is even; the pairs go both into eshop_others and
        // into the b_others string.
        onEventFull(eventId, pos_id, ev_l_t, type, page, app, ab_id, null, null, null, null, keyValues);
    }

    /**
     * onEvent 支持各类参数传递
     *
     * @param normalKeys   支持对应成对下列出的key value参数
     * @param normalValues 支持对应成对下列出的key value参数
     * @param jsonKey      支持单个 json 结构（eshop_context）
     * @param jsonValue    支持直接传 json 结构
     */
    public static void onEventWithKeys(String eventId, String pos_id, String ev_l_t, String type, String page, String app, String ab_id, String[] normalKeys, String[] normalValues, String jsonKey, JSONObject jsonValue) {
        // The trailing "" becomes a one-element varargs array, and its odd length makes
        // onEventFull skip eshop_others.
        onEventFull(eventId, pos_id, ev_l_t, type, page, app, ab_id, normalKeys, normalValues, jsonKey, jsonValue, "");
    }

    /**
     * onEvent 支持各类参数传递，内部最终发出的实现方法
     *
     * @param normalKeys   支持对应成对下列出的 key value 参数（一级字段）
     * @param normalValues 支持对应成对下列出的 key value 参数（一级字段）
     * @param jsonKey      单个 json 结构的 key（一级字段）
     * @param jsonValue    直接传 json 结构
     * @param eshopOthers  同时写入 eshop_others 与 b_others 的自定义参数（keyValues 成对传入）
     */
    public static void onEventFull(String eventId, String pos_id, String ev_l_t, String type, String page, String app, String ab_id, String[] normalKeys, String[] normalValues, String jsonKey, JSONObject jsonValue, String... eshopOthers) {
        LogUtil.D(TAG, "onEvent: " + eventId + " " + pos_id + " " + ev_l_t + " " + type + " " + page + " " + app + " " + ab_id + " " + jsonKey);
        // build json
        JSONObject cpUbcParams = new JSONObject();
        try {
            // Null arguments are not rejected; org.json's put with a null value removes the key,
            // so a null pos_id just leaves that field out.
            cpUbcParams.put("pos_id", pos_id);
            cpUbcParams.put("ev_l_t", ev_l_t);
            cpUbcParams.put("type", type);
            cpUbcParams.put("page", page);
            JSONObject eventKey = new JSONObject();
            eventKey.put("eshop_event_module", app);
            eventKey.put("eshop_event_name", ab_id);
            cpUbcParams.put("eshop_event_key", eventKey);
            // 一级字段（normalKeys/normalValues）
            if (normalKeys != null && normalValues != null && normalKeys.length == normalValues.length) {
                for (int i = 0; i < normalKeys.length; i++) {
                    cpUbcParams.put(normalKeys[i], normalValues[i]);
                }
            }
            // 单个 json 结构
            if (!TextUtils.isEmpty(jsonKey) && jsonValue != null) {
                cpUbcParams.put(jsonKey, jsonValue);
            }
            // b_others
            JSONObject bPage = new JSONObject();
            // Pairs are read as key, value, key, value, and an odd count drops all of them. For
            // example ("from", "home", "tab", "2") gives eshop_others {"from":"home","tab":"2"},
            // and b_others holds the same two keys plus trace_id.
            if (eshopOthers != null && eshopOthers.length > 0 && (eshopOthers.length % 2) == 0) {
                JSONObject othersContext = new JSONObject();
                for (int i = 0; i < (eshopOthers.length / 2); i++) {
                    othersContext.put(eshopOthers[i * 2], eshopOthers[i * 2 + 1]);
                    bPage.put(eshopOthers[i * 2], eshopOthers[i * 2 + 1]);
                }
                cpUbcParams.put("eshop_others", othersContext);
            }
            // trace_id is put after the caller pairs, so a caller key named trace_id is
            // overwritten in b_others but kept in eshop_others.
            bPage.put("trace_id", traceId);
            // b_others is sent as a JSON string, not as a nested object, so a receiver has to
            // parse it a second time.
            cpUbcParams.put("b_others", bPage.toString());
            // Runs after all caller fields, so the common fields win on any key clash.
            appendCommonExtParams(cpUbcParams);

            //最终上报
            sendEvent(eventId, cpUbcParams);
        } catch (Exception e) {
            // Any exception stops the event: nothing is sent and the failure is only logged.
            LogUtil.E(TAG, "onEvent: " + e.getMessage());
        }
    }

    public static void sendEvent(String eventId, JSONObject values) {
        LogUtil.D(TAG, "onEvent: " + eventId + " " + values.toString());
        // The manager is fetched on every call. Only exceptions from its onEvent are caught here;
        // a failure in the lookup or the cast goes up to the caller, and both callers in this
        // class wrap the call in their own try block.
        UBCManager ubcManager = (UBCManager) com.baidu.pyramid.runtime.service.e_2.a(UBCManager.SERVICE_REFERENCE);
        try {
            ubcManager.onEvent(eventId, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 技术专用的事件上报接口
     *
     * @param keyValues key1,value1,key2,value2。。
     */
    public static void onTechEvent(String techEvId, String... keyValues) {
        // Event id, pos_id, page and module are fixed, so tech events differ only in techEvId and
        // the key/value pairs.
        sendTechEvent("7466", "4210" + "__", "show", "show",
                "app", "app", "tech_countly", techEvId, keyValues);
    }

    /**
     * 技术专用的事件上报接口
     *
     * @param pos_id:曝光          埋点可传，不需要则传空
     * @param ev_l_t               标识上报类型，如 show
     * @param type                 标识具体类型
     * @param page                 用来标识所属的页面名字
     * @param app                  事件模块，写入 eshop_event_module
     * @param ab_id                事件名，写入 eshop_event_name
     * @param techEvId             事件ID
     * @param techTrackInfoKeyKeys b_others 中 tech_track_info 的键值对（成对传入）
     */
    private static void sendTechEvent(String eventId, String pos_id, String ev_l_t, String type, String page, String app, String ab_id, String techEvId, String... techTrackInfoKeyKeys) {
        LogUtil.D(TAG, "onEvent: " + eventId + " " + pos_id + " " + ev_l_t + " " + type + " " + page + " " + app + " " + ab_id + " " + techEvId);
        // build json
        JSONObject cpUbcParams = new JSONObject();
        try {
            cpUbcParams.put("pos_id", pos_id);
            cpUbcParams.put("ev_l_t", ev_l_t);
            cpUbcParams.put("type", type);
            cpUbcParams.put("page", page);
            JSONObject eventKey = new JSONObject();
            eventKey.put("eshop_event_module", app);
            eventKey.put("eshop_event_name", ab_id);
            cpUbcParams.put("eshop_event_key", eventKey);
            // Unlike onEventFull, trace_id and event_id go in first and the caller pairs go into a
            // nested tech_track_info object, so a caller pair cannot overwrite either of them.
            JSONObject bPage = new JSONObject();
            bPage.put("trace_id", traceId);
            bPage.put("event_id", techEvId);

            // An odd number of pair strings drops tech_track_info entirely, but the event is still
            // sent.
            if (techTrackInfoKeyKeys != null
                    && techTrackInfoKeyKeys.length > 0
                    && (techTrackInfoKeyKeys.length % 2) == 0) {
                JSONObject techTrackInfo = new JSONObject();
                for (int i = 0; i < (techTrackInfoKeyKeys.length / 2); i++) {
                    techTrackInfo.put(techTrackInfoKeyKeys[i * 2], techTrackInfoKeyKeys[i * 2 + 1]);
                }
                bPage.put("tech_track_info", techTrackInfo);
            }
            cpUbcParams.put("b_others", bPage.toString());
            appendCommonExtParams(cpUbcParams);

            //最终上报
            sendEvent(eventId, cpUbcParams);
        } catch (Exception e) {
            LogUtil.E(TAG, "onEvent: " + e.getMessage());
        }
    }

    /**
     * 将 traceId 的计时起点重置为当前时间
     */
    public static void resetTraceTime() {
        // Restarts the 30-minute window from now without changing traceId, so generateEvTraceId
        // renews the id no sooner than 30 minutes after this call.
        lastEventTime = android.os.SystemClock.elapsedRealtime();
    }

    /**
     * 获取当前显示的门店信息，并刷新到通用业务参数 ：eshop_id、eshop_type、shopid
     */
    public static void refreshCommonExtParams() {
        // Reads the selected shop for the current merchant type. A null result still produces
        // parameters, with shopid and eshop_type set to "-2".
        String platformType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem currentShopItem = MerchantNewDataManager.getInstance().getSelectedMerchantInfo(platformType);
        updateCommonExtParams(currentShopItem);
    }

    /**
     * 根据最新得门店信息，构建通用业务参数：eshop_id、eshop_type、shopid
     *
     * @param merchantItem 门店类
     */
    public static void updateCommonExtParams(MerchantItem merchantItem) {
        LogUtil.D(TAG, "updateCommonExtParams: " + merchantItem);
        String currentAccountType = DataManager.getInstance().getAccountType();
        // Maps the stored account type to "uc" or "pass", and to "-2" for anything else, including
        // null.
        String accountType = "account_type_uc".equals(currentAccountType) ? "uc" :
                "account_type_pass".equals(currentAccountType) ? "pass" :
                        "-2";
        String shopId = "-2";
        String eshopType = "-2";
        ShopInfo shopInfo;
        if (null != merchantItem && null != (shopInfo = merchantItem.shopInfo)) {
            shopId = String.valueOf(shopInfo.shopId);
            long appId = merchantItem.appId;
            // appId 5 maps to "eshopB" and appId 100012 to "catB"; any other appId keeps
            // eshop_type at "-2", while shopid is still filled in.
            if (appId == 5L) {
                eshopType = "eshopB";
            } else if (appId == 100012L) {
                eshopType = "catB";
            }
        }
        Pair<String, String> ids = getUserIds();
        // Replaces the cached object as a whole, so every later event uses this shop and these
        // user ids until the next refresh.
        commonExtParams = new CommonExtParams(shopId, accountType, "APP_NA", eshopType, "", "0", ids.first, ids.second);
    }
}
