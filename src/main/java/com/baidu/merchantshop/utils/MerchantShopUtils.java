/*
 * Static helpers for the merchant app. They open the in-app web page, add the current shop and
 * account ids to URLs, send logout and customer-service status reports, format and colour
 * TextViews, build chart line-type lists, strip HTML, check URL hosts and parse small values. The
 * class keeps no state of its own. Shop, account and session data come from the
 * MerchantNewDataManager, DataManager and SapiAccountManager singletons, so results depend on the
 * merchant currently selected there. The consult-status request runs on an IO thread and only logs
 * its outcome. The URL helpers share one rule: ids come from the shop's cached InitResponseBean
 * when present, otherwise from the account type.
 */
package com.baidu.merchantshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.common.bean.home.UpdateServiceStatusResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.common.widget.chart.bean.ChartLineData;
import com.baidu.commonlib.common.widget.chart.bean.RealTimeData;
import com.baidu.commonlib.common.widget.chart.constant.TendencyLineType;
import com.baidu.commonlib.util.DateUtil;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.StringUtils;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.activity.CommonWebViewActivity;
import com.baidu.merchantshop.activity.MainTabActivity;
import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.bean.home.UpdateServiceStatusRequest;
import com.baidu.merchantshop.bean.im.UpdateConsultStatusRequestParams;
import com.baidu.merchantshop.bean.im.UpdateConsultStatusResponseBean;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.network.RetrofitClient2;
import com.baidu.merchantshop.ubc.UbcManager;
import com.baidu.merchantshop.widget.DialChooseDialog;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.shop.presenter.UpdateServiceStatusPresenter;

import com.baidu.merchantshop.network.RequestBuilder;

import org.json.JSONObject;

public class MerchantShopUtils {

    /**
     * Tag passed to every LogUtil call in this class, so one log filter catches all of its output.
     */
    private static final String logTag = "MSUtils";
    /**
     * Matches a whole script element, body included. The lazy [\s\S]*? stops at the first closing
     * tag, so two scripts are removed separately and the text between them is kept.
     */
    private static final String SCRIPT_REGEX = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    /**
     * Same shape as the script pattern, for style elements and their CSS.
     */
    private static final String STYLE_REGEX = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    /**
     * Matches a single tag with its attributes, but not the text between tags.
     */
    private static final String TAG_REGEX = "<[^>]+>";
    /**
     * The first alternative \s* also matches the empty string and any whitespace run, which
     * already covers tab, CR and LF. Replacing with it deletes every whitespace character,
     * including spaces between words.
     */
    private static final String WHITESPACE_REGEX = "\\s*|\t|\r|\n";


    /**
     * 打开普通网页
     */
    public static void openWebView(Context context, String webUrl) {
        // Delegates with the title bar shown, so both entry points share the empty-URL check and
        // the start-time tracking.
        openWebViewWithTitleBar(context, webUrl, true);
    }

    /**
     * Starts CommonWebViewActivity with the extras "url" and "showTitleBar". A null or empty URL
     * only shows a toast and records no start time.
     */
    public static void openWebViewWithTitleBar(Context context, String webUrl, boolean showTitleBar) {

        if (TextUtils.isEmpty(webUrl)) {
            Utils.showToast(context.getApplicationContext(), "跳转链接为空");
            return;
        }
        // Stamped after the URL check and just before the launch, so a rejected URL leaves the
        // previous start time in place.
        long reqTime = System.currentTimeMillis();
        UbcManager.UbcTracker.setStartTime(reqTime);
        Intent intent = new Intent();
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the page in the caller's
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, CommonWebViewActivity.class);
        intent.putExtra("url", webUrl);
        intent.putExtra("showTitleBar", showTitleBar);
        // Launch failures, for example no matching activity, are logged and swallowed, so the
        // caller gets no signal that the page did not open.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.D(logTag, "openCommonWebView err: " + e.getMessage());
        }
    }

    /**
     * 打开普通网页
     */
    public static void openWebViewForResult(Activity activity, int requestCode, String webUrl, boolean showTitleBar) {
        // Uses the same empty-URL check and tracking as openWebViewWithTitleBar. It sets no
        // NEW_TASK flag because the caller is an Activity, and the result returns to that activity
        // under requestCode.
        if (TextUtils.isEmpty(webUrl)) {
            Utils.showToast(activity.getApplicationContext(), "跳转链接为空");
            return;
        }
        long reqTime = System.currentTimeMillis();
        UbcManager.UbcTracker.setStartTime(reqTime);
        Intent intent = new Intent();
        intent.setClass(activity, CommonWebViewActivity.class);
        intent.putExtra("url", webUrl);
        intent.putExtra("showTitleBar", showTitleBar);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            LogUtil.D(logTag, "openCommonWebViewForResult err: " + e.getMessage());
        }
    }


    /**
     * 退出时调用
     */
    public static void logout(Context context) {
        //上报客服状态
        updateConsultStatus();
        //清空数据缓存
        MerchantNewDataManager.getInstance().clearCache();
        //清除用户信息
        DataManager.getInstance().logout();
        // Runs after updateConsultStatus, which reads the shop and ucId values from
        // MerchantNewDataManager synchronously before clearCache is called. Then all WebView
        // cookies are removed, so the next page opens without this session's cookies.
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 发送客服状态更新消息
     */
    public static void updateConsultStatus() {
        // Reads the selected merchant and its ids from the cache. When no merchant matches the
        // current type name, nothing is sent.
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(merchantTypeName);
        long sonUcId = MerchantNewDataManager.getInstance().getSonUcId();
        long ucId = MerchantNewDataManager.getInstance().getUcId();
        LogUtil.D(logTag, "updateConsultStatus: " + merchantItem + sonUcId + ucId);
        if (null != merchantItem) {
            try {
                // 构造请求参数
                UpdateConsultStatusRequestParams bodyParams = new UpdateConsultStatusRequestParams(merchantItem.getShopId(),
                        ucId + "", sonUcId, 0, 0,
                        2);

                // The body is not posted directly. The service path and the Gson JSON of the
                // parameters go into a Bundle, and RequestBuilder.build turns that Bundle into the
                // request for the cuid service.
                Bundle headerParams = new Bundle();
                headerParams.putString("path", "litchi-b/GET/LitchiConsultService/updateConsultServiceStatus");
                headerParams.putString("params", new Gson().toJson(bodyParams));
                // The call runs on the IO scheduler and its result is delivered on the main
                // thread. The returned Disposable is not kept, so nothing here can cancel the
                // request.
                RetrofitClient2.getCuidInstance().getCuidService().updateConsultStatus(RequestBuilder.build(headerParams))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The response arrives as a plain Object and is told apart by
                                // type. The success bean logs its status, the error bean logs its
                                // code and message, and any other type is ignored.
                                if (o instanceof UpdateConsultStatusResponseBean) {
                                    UpdateConsultStatusResponseBean success = (UpdateConsultStatusResponseBean) o;
                                    LogUtil.D(logTag, "updateConsultStatus: " + success.status);
                                } else if (o instanceof BaseHairuoErrorBean) {
                                    BaseHairuoErrorBean err = (BaseHairuoErrorBean) o;
                                    LogUtil.D(logTag, "updateConsultStatus: HairuoError " + err.getErrorCode() + err.getErrorMessage());
                                }
                            }
                        }, throwable -> logConsultStatusError(throwable));
            } catch (Exception e) {
                // Catches only exceptions thrown while building and subscribing. Errors from the
                // stream itself go to logConsultStatusError.
                e.printStackTrace();
            }
        }
    }

    /**
     * Error consumer for the consult-status stream. Supplying it means a failed report is logged
     * at error level instead of reaching RxJava as an unhandled error.
     */
    private static void logConsultStatusError(Throwable throwable) throws Exception {
        LogUtil.E(logTag, "updateConsultStatus: " + throwable);
    }

    // Left out: cuid.CuidRequester is cuid/RequestBuilder.kt (request = its reportCuidStatus), out of
    // the build with network/ImApi.kt and network/RetrofitClient (see the README); nothing calls this.
    // /**
    //  * 发送注销cuid请求
    //  */
    // public static void sendCuidLogoutRequest() {
    //     // The CUID request is subscribed on a background scheduler with no observeOn, so the
    //     // callbacks run off the main thread and must not touch views.
    //     new CuidRequester().request("0", true).subscribeOn(Schedulers.c()).subscribe(new Consumer<BaseHairuoBean>() {
    //         @Override
    //         public void accept(BaseHairuoBean bean) throws Exception {
    //             if (null != bean) {
    //                 LogUtil.D(logTag, "sendCuidLogoutRequest: " + bean.status + " " + bean.redirect + " " + bean.redirect);
    //             }
    //         }
    //     }, new Consumer<Throwable>() {
    //         @Override
    //         public void accept(Throwable throwable) throws Exception {
    //             LogUtil.E(logTag, "sendCuidLogoutRequest:err " + throwable.getMessage());
    //         }
    //     });
    // }

    //上报客服状态变化
    public static void updateServiceStatus() {
        // The presenter is built before the merchant check, so it exists even when nothing is
        // sent. Both of its callbacks only log.
        UpdateServiceStatusPresenter updateServiceStatusPresenter = new UpdateServiceStatusPresenter(new NetCallBack<UpdateServiceStatusResponse>() {
            @Override
            public void onReceivedData(UpdateServiceStatusResponse updateServiceStatusResponse) {
                LogUtil.D(logTag, "updateServiceStatusPresenter onReceivedData");
            }

            @Override
            public void onReceivedDataFailed(long id, String errMessage) {
                LogUtil.D(logTag, "updateServiceStatusPresenter onReceivedDataFailed");
            }
        });
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(merchantTypeName);
        // With no selected merchant the report is skipped. Otherwise shopId comes from the
        // merchant and both service ids come from DataManager fields.
        if (null != merchantItem) {

            UpdateServiceStatusRequest updateServiceStatusRequest = new UpdateServiceStatusRequest();
            updateServiceStatusRequest.shopId = merchantItem.getShopId();
            updateServiceStatusRequest.serviceId = DataManager.getInstance().serviceId;
            updateServiceStatusRequest.optServiceId = DataManager.getInstance().optServiceId;
            updateServiceStatusRequest.serviceStatus = 0;
            updateServiceStatusRequest.operateType = 0;

            updateServiceStatusPresenter.send(updateServiceStatusRequest, 2);
        }
    }

    /**
     * 获取 ListView 的总高度
     */
    public static void setListViewHeightToContent(ListView listView) {

        // 获取ListView 对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        // With no adapter there is nothing to measure, and the layout is left untouched.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;

        // listAdapter.getCount()返回数据项的数目
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {

            // Each item view is created fresh with no convertView. measure(0, 0) passes an
            // UNSPECIFIED spec, so each item reports its natural height rather than one fitted to
            // the list's width.
            View listItem = listAdapter.getView(i, null, listView);

            // 计算子项View 的宽高

            listItem.measure(0, 0);

            // 计算所有子项的高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        // The ListView must already have layout params, as it does once it is inflated from XML or
        // added to a parent.
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // n items have n − 1 dividers. Example: 3 items of 40 px with a 2 px divider give 120 + 2
        // × 2 = 124 px. List padding is not added.
        params.height = totalHeight +

                // listView.getDividerHeight()获取子项间分隔符的高度

                // listAdapter.getCount()-1得到子项间分隔符的个数

                (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // 设置ListView 的高度
        listView.setLayoutParams(params);
    }


    /**
     * 按状态设置文字颜色
     *
     * @param isFraudulent 为true时显示红色
     */
    public static void setStatusTextColor(TextView text, boolean isFraudulent, int state, Context context) {
        // A null TextView is a no-op. A null context falls back to the app context held by
        // DataManager.
        if (text == null) {
            return;
        }
        if (context == null) {
            context = DataManager.getInstance().getContext();
        }
        // The fraud flag overrides any state. Otherwise state 0 gives color_4FCB43, 1 gives
        // color_f5a623, 2 and 3 give color_F13A50, and any other value gives color_ff000000.
        // formatStatusText labels the same codes.
        if (isFraudulent) {
            text.setTextColor(ContextCompat.getColor(context, R.color.color_F13A50));
            return;
        }
        switch (state) {
            case 0:
                text.setTextColor(ContextCompat.getColor(context, R.color.color_4FCB43));
                break;
            case 2:
            case 3:
                text.setTextColor(ContextCompat.getColor(context, R.color.color_F13A50));
                break;
            case 1:
                text.setTextColor(ContextCompat.getColor(context, R.color.color_f5a623));
                break;
            default:
                text.setTextColor(ContextCompat.getColor(context, R.color.color_ff000000));
        }
    }

    /**
     * 显示文字，为空时显示--
     */
    public static void setTextOrDash(TextView textView, String data) {
        if (null == textView) {
            return;
        }
        // Null and the empty string both count as empty and show "--". Whitespace-only text is
        // shown as it is.
        if (TextUtils.isEmpty(data)) {
            textView.setText("--");
        } else {
            textView.setText(data);
        }
    }


    /**
     * Like setTextOrDash, but it also treats the literal text "null" as missing and shows the
     * no_data string. The context is used only in that case, and there it must not be null.
     */
    public static void setTextOrNoData(TextView textView, String data, Context context) {
        if (null == textView) {
            return;
        }
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            textView.setText(context.getString(R.string.no_data));
        } else {
            textView.setText(data);
        }
    }

    /**
     * Colours an amount by its sign through trendType. 12.5 gives 2 and color_F13A50, −3 gives 1
     * and color_4FCB43, and 0 gives −1, which keeps the default color_ff333333.
     */
    public static void setAmountColor(TextView textView, double amount) {
        int tt = trendType(amount);
        setTrendTextColor(textView, tt);
    }

    /**
     * 趋势控件渲染颜色
     *
     * @param trendTextView 反馈的控件
     * @param trendType     趋势类型（-1，平稳；1，减小；2，增加）
     */
    public static void setTrendTextColor(TextView trendTextView, int trendType) {

        if (null == trendTextView) {
            return;
        }

        //默认黑色
        int color = ContextCompat.getColor(DataManager.getInstance().getContext(), R.color.color_ff333333);

        // Case −1 and unknown codes keep the default colour. Every colour is resolved with the
        // DataManager context rather than the view's, so no caller Context is needed.
        switch (trendType) {
            case -1:
                break;
            case 1:
                color = ContextCompat.getColor(DataManager.getInstance().getContext(), R.color.color_4FCB43);
                break;
            case 2:
                color = ContextCompat.getColor(DataManager.getInstance().getContext(), R.color.color_F13A50);
                break;
            default:
                break;
        }

        trendTextView.setTextColor(color);
    }

    /**
     * Maps the sign to the codes setTrendTextColor reads: positive gives 2, negative gives 1, zero
     * gives −1. NaN compares false both ways, so it also gives −1.
     */
    private static int trendType(double amount) {
        return (amount > 0) ? 2 : ((amount < 0) ? 1 : -1);
    }


    /**
     * Shows a dialog for a phone number that slides up from the bottom. Option 0 dials through
     * Utils.dialPhoneNum without dismissing, option 2 dismisses, and any other option does
     * nothing. The listener captures context, so context must stay usable while the dialog is
     * open.
     */
    public static void showCallDialog(Context context, final String phone) {
        final DialChooseDialog dialog = new DialChooseDialog(context);
        dialog.getWindow().setWindowAnimations(R.style.dialog_bootm_up_anim);
        dialog.setPhoneNumber(phone);
        dialog.setOptionSelectedListener(new DialChooseDialog.OptionSelectedListener() {
            @Override
            public void onSelected(int option) {
                switch (option) {
                    case 0:
                        Utils.dialPhoneNum(context, phone);
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 转换原始时间
     *
     * @param dateSrc:为空返回“--”
     */
    public static String convertDateFormat(String dateSrc, String thisFormatter, String transFormatter) {

        // Only empty input gives "--". A missing format or an unparsable date returns the source
        // string unchanged, so callers can receive either form.
        if (TextUtils.isEmpty(dateSrc)) {
            return "--";
        }

        if (!TextUtils.isEmpty(thisFormatter) && !TextUtils.isEmpty(transFormatter)) {

            Date date = DateUtil.strToDate(dateSrc, thisFormatter);

            if (null == date) {
                return dateSrc;
            }

            return DateUtil.dateToString(date, transFormatter);
        } else {
            return dateSrc;
        }
    }


    /**
     * Puts ">" in front of whatever StringUtils.getNoDecimalPointPercent returns for the rate.
     */
    public static String toPercentLabel(String rate) {
        return ">" + StringUtils.getNoDecimalPointPercent(rate);
    }

    /**
     * Adds one dotted entry per element of selectedIndices, whatever its value, so only the
     * array's length matters.
     */
    public static List<TendencyLineType> buildDottedLineTypes(int[] selectedIndices) {
        List<TendencyLineType> tls = new ArrayList<>();
        for (int i = 0; i < selectedIndices.length; i++) {
            tls.add(TendencyLineType.STROKE_DOTTED_LINE);
        }
        return tls;
    }

    /**
     * Same as buildDottedLineTypes, using the half-stroke, half-dotted style.
     */
    public static List<TendencyLineType> buildHalfDottedLineTypes(int[] selectedIndices) {
        List<TendencyLineType> tls = new ArrayList<>();
        for (int i = 0; i < selectedIndices.length; i++) {
            tls.add(TendencyLineType.HALF_STROKE_HALF_DOTTED_LINE);
        }
        return tls;
    }

    /**
     * Unlike the dotted builders, this one skips −1 entries. For {0, −1, 2} it yields two
     * STROKE_LINE entries, while buildDottedLineTypes yields three.
     */
    public static List<TendencyLineType> buildSolidLineTypes(int[] selectedIndices) {
        List<TendencyLineType> tls = new ArrayList<>();
        for (int i = 0; i < selectedIndices.length; i++) {
            if (selectedIndices[i] != -1) {
                tls.add(TendencyLineType.STROKE_LINE);
            }
        }
        return tls;
    }

    /**
     * Parses a yyyyMMdd string and writes the month and day without zero padding, followed by 月
     * and 日. Null or unparsable input is caught and gives "--". Both formatters use the default
     * locale.
     */
    public static String formatDateMonthDay(String date) {
        try {
            SimpleDateFormat convertFormat = new SimpleDateFormat("M月d日");

            return convertFormat.format(new SimpleDateFormat("yyyyMMdd").parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }


    /**
     * 拼接shop相关参数
     */
    public static String appendCurrentShopParams(String url) {
        // Uses the currently selected merchant type name as the shop key for appendShopParams.
        String currentMerchant = MerchantNewDataManager.getInstance().getMerchantTypeName();
        String retUrl = MerchantShopUtils.appendShopParams(url, currentMerchant);
        return retUrl;
    }

    /**
     * 拼接shop相关参数
     *
     * @param shopKey      MerchantNewDataManager.merchantTypeName
     */
    public static String appendShopParams(String url, String shopKey) {
        // A null or empty URL is returned as it is, with no parameters added.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Uri uri = Uri.parse(url);
        // appendQueryParameter adds rather than replaces, so a parameter that is already in the
        // URL ends up present twice.
        Uri.Builder urlBuilder = uri.buildUpon();

        // All three lookups use the same shop key. When no merchant matches, appId, subAppId and
        // shopId are left out, but the account parameters below are still added.
        MerchantItem merchant = MerchantNewDataManager.getInstance().getMerchantByKey(shopKey);
        SubShop subShop = MerchantNewDataManager.getInstance().getSubShop(shopKey);
        boolean singleShop = MerchantNewDataManager.getInstance().isOneShop(shopKey);

        if (null != merchant) {
            urlBuilder.appendQueryParameter("appId", String.valueOf(merchant.appId));
            urlBuilder.appendQueryParameter("subAppId", String.valueOf(merchant.subAppId));
            urlBuilder.appendQueryParameter("shopId", String.valueOf(merchant.getShopId()));

            // subShopId and singleShop are added only for a sub-shop that is not the main shop.
            // singleShop is "1" when isOneShop returns true and "0" otherwise.
            if ((subShop != null) && !subShop.isMainShop()) {
                urlBuilder.appendQueryParameter("subShopId", String.valueOf(subShop.subShopId));
                urlBuilder.appendQueryParameter("singleShop", singleShop ? "1" : "0");
            }
        }

        // passId is added only for a pass-type account that has a current SAPI session.
        if ("account_type_pass".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
            SapiAccount account = SapiAccountManager.getInstance().getSession();
            if (account != null) {
                urlBuilder.appendQueryParameter("passId", account.uid);
            }
        }

        // The −1 defaults survive only when there is no account info and the account type is
        // neither pass nor uc.
        long ucidLong = -1;
        long sonUcidLong = -1;

        // Ids come from the shop's cached InitResponseBean when present. Otherwise a pass account
        // sends 0 for both, and a uc account sends its UCID as both ucId and optId. For example,
        // UCID 42 with no cached info gives ucId=42&optId=42.
        InitResponseBean initResponseBean = MerchantNewDataManager.getInstance().getAccountInfo(shopKey);

        if (null != initResponseBean) {
            ucidLong = initResponseBean.getUcId();
            sonUcidLong = initResponseBean.getSonUcId();
        } else {
            if ("account_type_pass".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
                ucidLong = 0;
                sonUcidLong = 0;
            } else if ("account_type_uc".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
                ucidLong = DataManager.getInstance().getUCID();
                sonUcidLong = DataManager.getInstance().getUCID();
            }
        }

        urlBuilder.appendQueryParameter("ucId", String.valueOf(ucidLong));
        urlBuilder.appendQueryParameter("optId", String.valueOf(sonUcidLong));

        // appType is always "1", the same as in appendAppParams.
        urlBuilder.appendQueryParameter("appType", "1");

        return urlBuilder.toString();
    }

    /**
     * 拼接指定应用的参数
     */
    public static String appendAppParams(String url, String shopKey, long appId, long subAppId, long shopId) {
        // App and shop ids come from the arguments instead of the cached merchant, and no sub-shop
        // parameters are added. shopKey is used only to find the account info for ucId and optId.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Uri uri = Uri.parse(url);
        Uri.Builder urlBuilder = uri.buildUpon();

        urlBuilder.appendQueryParameter("appId", String.valueOf(appId));
        urlBuilder.appendQueryParameter("subAppId", String.valueOf(subAppId));

        // shopId is left out when it is zero or negative, so callers can pass 0 to omit it.
        if (shopId > 0) {
            urlBuilder.appendQueryParameter("shopId", String.valueOf(shopId));
        }

        if ("account_type_pass".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
            SapiAccount account = SapiAccountManager.getInstance().getSession();
            if (account != null) {
                urlBuilder.appendQueryParameter("passId", account.uid);
            }
        }


        // Same ucId/optId fallback as appendShopParams, including the −1 defaults.
        long ucidLong = -1;
        long sonUcidLong = -1;

        InitResponseBean initResponseBean = MerchantNewDataManager.getInstance().getAccountInfo(shopKey);

        if (null != initResponseBean) {
            ucidLong = initResponseBean.getUcId();
            sonUcidLong = initResponseBean.getSonUcId();
        } else {
            if ("account_type_pass".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
                ucidLong = 0;
                sonUcidLong = 0;
            } else if ("account_type_uc".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
                ucidLong = DataManager.getInstance().getUCID();
                sonUcidLong = DataManager.getInstance().getUCID();

            }
        }

        urlBuilder.appendQueryParameter("ucId", String.valueOf(ucidLong));
        urlBuilder.appendQueryParameter("optId", String.valueOf(sonUcidLong));

        urlBuilder.appendQueryParameter("appType", "1");

        return urlBuilder.toString();
    }

    /**
     * Appends showTitle=false only when the title should be hidden. If isShow is true or the URL
     * is empty, the URL comes back unchanged, and showTitle=true is never added.
     */
    public static String appendShowTitle(String url, boolean isShow) {
        if (TextUtils.isEmpty(url) || isShow) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder urlBuilder = uri.buildUpon();

        urlBuilder.appendQueryParameter("showTitle", String.valueOf(false));

        return urlBuilder.toString();
    }

    /**
     * Starts MainTabActivity with existMainTabActivity=true. No intent flags are set, so whether
     * an existing instance is reused depends on its declared launch mode.
     */
    public static void openMainTab(Activity activity) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        intent.putExtra("existMainTabActivity", true);
        activity.startActivity(intent);
    }


    /**
     * 去掉HTML标签
     */
    public static String stripHtml(String htmlStr) {
        // Null or empty input is returned as it is, so null stays null.
        if (TextUtils.isEmpty(htmlStr)) {
            return htmlStr;
        }
        // Order matters. Script and style elements are removed first, bodies included, because the
        // generic tag pattern would strip only their tags and leave code and CSS in the text.
        // Example: "<p>Hi <b>there</b></p><script>x()</script>" becomes "Hithere" after all four
        // passes.
        Pattern p_script = Pattern.compile(SCRIPT_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(STYLE_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(TAG_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        Pattern p_white_space = Pattern.compile(WHITESPACE_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_white_space.matcher(htmlStr);
        htmlStr = m_space.replaceAll(""); // 过滤空格回车标签
        // Entities such as &nbsp; are not decoded and stay in the text as written.
        return htmlStr.trim(); // 返回文本字符串
    }

    /**
     * Accepts only http or https URLs whose lowercased host is baidu.com or ends with .baidu.com.
     * The leading dot means a host such as notbaidu.com fails. A relative, scheme-less or hostless
     * URL returns false.
     */
    public static boolean isBaiduUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }

        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }

        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        host = host.toLowerCase(Locale.ROOT);
        return host.endsWith(".baidu.com") || "baidu.com".equals(host);
    }

    /**
     * Accepts baidu.com, bcebos.com and their subdomains. Unlike isBaiduUrl, it checks no scheme
     * and compares the host exactly as Uri returns it, without lowercasing.
     */
    public static boolean isBaiduOrBcebosUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return host.endsWith(".baidu.com")
                || "baidu.com".equals(host)
                || host.endsWith(".bcebos.com")
                || "bcebos.com".equals(host);
    }

    /**
     * Returns the text before the first "(" when that parenthesis is not the first character.
     * "shop(123)" gives "shop", while "(123)" or text with no "(" gives null.
     */
    private static String getNameBeforeId(String nameAndId) {
        if (TextUtils.isEmpty(nameAndId)) {
            return null;
        }

        if (nameAndId.contains("(") && nameAndId.indexOf("(") > 0) {
            return nameAndId.substring(0, nameAndId.indexOf("("));
        }
        return null;
    }

    /**
     * Returns the text between the first "(" and the first ")". "shop(123)" gives "123", "x()"
     * gives an empty string, and "a)b(c)" gives null because its first ")" comes before its first
     * "(".
     */
    private static String extractIdInParens(String nameAndId) {
        if (TextUtils.isEmpty(nameAndId)) {
            return null;
        }

        if (nameAndId.contains("(") && nameAndId.contains(")") && nameAndId.indexOf("(") < nameAndId.indexOf(")")) {
            return nameAndId.substring(nameAndId.indexOf("(") + 1, nameAndId.indexOf(")"));
        }
        return null;
    }

    /**
     * Labels the status codes that setStatusTextColor also colours: 0 approved, 1 under review, 2
     * rejected, 3 deleted, and anything else "--".
     */
    private static String formatStatusText(int status) {
        switch (status) {
            case 0:
                return "已通过";
            case 1:
                return "审核中";
            case 2:
                return "审核拒绝";
            case 3:
                return "已删除";
            default:
                return "--";
        }
    }

    private static String formatAccType(int accType) {
        switch (accType) {
            case 0:
                return "SDK";
            case 1:
                return "API";
            default:
                return "--";
        }
    }

    /**
     * system chooses the prefix (1 IOS, 2 Android, anything else empty). device appends a suffix
     * (0 all, 1 phone, 2 tablet, anything else nothing). Device 1 with system 2 gives
     * "Android-手机", and an unknown system with device 0 gives just "-全部".
     */
    private static String formatDeviceSystem(int device, int system) {
        String result = "";
        if (system == 1) {
            result = "IOS";
        } else if (system == 2) {
            result = "Android";
        }

        switch (device) {
            case 0:
                result += "-全部";
                break;
            case 1:
                result += "-手机";
                break;
            case 2:
                result += "-平板";
                break;
        }
        return result;
    }

    /**
     * Formats with two decimals in the default locale, so 3.14159 gives "3.14" here and "3,14" in
     * a locale that uses a decimal comma.
     */
    private static String formatTwoDecimals(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    /**
     * Null, empty and unparsable text all give 0, so a real 0 cannot be told apart from bad input.
     */
    private static double parseDoubleOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0d;
        }
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0d;
        }
    }

    /**
     * Only null, empty and "-" are guarded. Any other non-numeric text makes Double.parseDouble
     * throw NumberFormatException to the caller. The result uses Double's string form: "-3.5"
     * gives "3.5" and "2" gives "2.0".
     */
    public static String formatAbsoluteValue(String data) {
        if (TextUtils.isEmpty(data) || data.equalsIgnoreCase("-")) {
            return "";
        } else {
            double value = Double.parseDouble(data);
            return Math.abs(value) + "";
        }
    }

    /**
     * Builds a one-point series with value 0.0, dated the day before currentFormatTime through
     * DateUtil.getFormatNextDay with −1. Empty input gives null.
     */
    public static ChartLineData createPreviousDayChartData(String currentFormatTime) {
        if (TextUtils.isEmpty(currentFormatTime)) {
            return null;
        }

        ChartLineData cld = ChartLineData.getNewInstance();

        String previousDayStr = DateUtil.getFormatNextDay(currentFormatTime, -1);
        RealTimeData rtd = new RealTimeData();
        rtd.setData(0.0);
        rtd.setTime(previousDayStr);

        cld.getData().add(rtd);

        return cld;
    }

    /**
     * Catches every exception, so both null and unparsable text give 0.
     */
    public static double parseDoubleSafe(String target) {
        try {
            return Double.parseDouble(target);
        } catch (Exception e) {
            e.printStackTrace();
            return 0d;
        }
    }

    /**
     * Null or empty input gives null, not an empty list. Entries without a "(" after at least one
     * character are dropped, so the result can be shorter than the input and its indexes need not
     * match. ["a(1)", "(2)", "b(3)"] gives ["a", "b"].
     */
    public static List<String> extractNames(List<String> originList) {
        if (originList == null || originList.size() == 0) {
            return null;
        }

        List<String> result = new ArrayList<>();
        for (int i = 0; i < originList.size(); i++) {
            String eachName = originList.get(i);
            if (!TextUtils.isEmpty(eachName) && eachName.contains("(") && eachName.indexOf("(") > 0) {
                String tmp = eachName.substring(0, eachName.indexOf("("));
                if (!TextUtils.isEmpty(tmp)) {
                    result.add(tmp);
                }
            }
        }
        return result;
    }

    /**
     * Same null rule as extractNames. Keeps the non-empty text between the first "(" and the first
     * ")", so ["a(1)", "b()", "c"] gives ["1"].
     */
    public static List<String> extractIds(List<String> originList) {
        if (originList == null || originList.size() == 0) {
            return null;
        }

        List<String> result = new ArrayList<>();
        for (int i = 0; i < originList.size(); i++) {
            String eachId = originList.get(i);
            if (!TextUtils.isEmpty(eachId) && eachId.contains("(") && eachId.contains(")") && eachId.indexOf("(") < eachId.indexOf(")")) {
                String tmp = eachId.substring(eachId.indexOf("(") + 1, eachId.indexOf(")"));
                if (!TextUtils.isEmpty(tmp)) {
                    result.add(tmp);
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the object is null, the key is empty or absent, or the read throws.
     * Callers cannot tell these cases apart.
     */
    private static String getJsonString(JSONObject jsonObject, String key) {
        if (null == jsonObject || TextUtils.isEmpty(key)) {
            return null;
        }

        if (jsonObject.has(key)) {
            try {
                return jsonObject.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Returns a boxed Boolean so that null can stand for a missing or unreadable value. It follows
     * the same rules as getJsonString.
     */
    private static Boolean getJsonBoolean(JSONObject jsonObject, String key) {
        if (null == jsonObject || TextUtils.isEmpty(key)) {
            return null;
        }

        if (jsonObject.has(key)) {
            try {
                return jsonObject.getBoolean(key);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Returns a boxed Integer under the same null rules. A value that org.json cannot read as an
     * int is caught and gives null.
     */
    private static Integer getJsonInt(JSONObject jsonObject, String key) {
        if (null == jsonObject || TextUtils.isEmpty(key)) {
            return null;
        }

        if (jsonObject.has(key)) {
            try {
                return jsonObject.getInt(key);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Visits every key and keeps the last value seen, so the result is the value of the last key
     * in the map's iteration order. That is the last inserted key for a LinkedHashMap and
     * unspecified for a HashMap. A null or empty map gives null.
     */
    private static List<Integer> lastCategoryValues(Map<String, List<Integer>> data) {
        List<Integer> results = null;
        if (data == null || data.size() == 0) {
            return null;
        }
        Set<String> keys = data.keySet();
        for (String key : keys) {
            results = data.get(key);
        }
        return results;
    }

    /**
     * Lists every day from start to end inclusive in the given pattern, which defaults to
     * yyyyMMdd. A start two days before the end gives three strings. When start is on or after end
     * only the start is listed, and empty or unparsable dates give null.
     */
    private static List<String> getDateRange(String startDate, String endDate, String format) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return null;
        }

        String pattern = TextUtils.isEmpty(format) ? "yyyyMMdd" : format;

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date start, end;
        try {
            start = sdf.parse(startDate);
            end = sdf.parse(endDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        List<String> result = new ArrayList<>();

        Calendar tempStart = Calendar.getInstance();

        tempStart.setTime(start);

        Calendar tempEnd = Calendar.getInstance();

        tempEnd.setTime(end);
        result.add(sdf.format(start));

        // The test runs before each step, so the loop stops once the last added day reaches end.
        while (end.after(tempStart.getTime())) {
            tempStart.add(Calendar.DAY_OF_MONTH, 1);
            result.add(sdf.format(tempStart.getTime()));
        }

        return result;
    }

    /**
     * Drops null and empty entries and later duplicates while keeping first-seen order: ["a", "",
     * "b", "a"] gives ["a", "b"]. Null or empty input is returned as the same object, not a copy.
     */
    private static List<String> removeEmptyDuplicates(List<String> data) {
        if (null == data || data.size() == 0) {
            return data;
        }

        LinkedHashSet<String> temp = new LinkedHashSet<>();
        for (String item : data) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            temp.add(item);
        }

        List<String> result = new ArrayList<>();

        for (String item : temp) {
            result.add(item);
        }

        return result;
    }

    /**
     * Returns the current shop's sonUcId from the cached account info. Without that info, a uc
     * account returns its UCID and every other account type returns 0, unlike the −1 default in
     * the URL helpers.
     */
    public static long getCurrentSonUcId() {
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        InitResponseBean initResponseBean = MerchantNewDataManager.getInstance().getAccountInfo(merchantTypeName);
        if (null != initResponseBean) {
            return initResponseBean.getSonUcId();
        } else {
            long sonUcId = 0;
            if ("account_type_pass".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
                sonUcId = 0;
            } else if ("account_type_uc".equalsIgnoreCase(DataManager.getInstance().getAccountType())) {
                sonUcId = DataManager.getInstance().getUCID();
            }
            return sonUcId;

        }
    }

}
