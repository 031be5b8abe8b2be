/*
 * Runs the customer-service console tab: a status header with served, current and queued counts,
 * plus two conversation-list fragments (current and history) that share one container and are
 * switched by two tab views. initData registers a local receiver for account and shop changes,
 * builds one presenter per backend call and sends an init-shop request. A successful init stores
 * the shop, service and staff ids and the status list, then refreshHomeAndSubPage pushes the ids
 * into both fragments and requests shop info and the current service status. Status responses,
 * from that refresh, from the 10-second poll started in onResume, or after a status update, all go
 * through updateStatusUI and changeTipWrap. The same responses also go to both fragments. Every
 * status-changing request needs a non-zero shopId and a non-empty serviceId, so nothing is sent
 * until init has succeeded.
 */
package com.baidu.merchantshop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.AccountUtils;
import com.baidu.commonlib.common.bean.ServiceStatusBean;
import com.baidu.commonlib.common.bean.home.GetServiceStatusResponse;
import com.baidu.commonlib.common.bean.home.GetShopServiceInfoResponse;
import com.baidu.commonlib.common.bean.home.InitShopResponse;
import com.baidu.commonlib.common.bean.home.SetServiceCuidSwitchResponse;
import com.baidu.commonlib.common.bean.home.UpdateServiceStatusResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.commonlib.util.PermissionUtils;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.AppBaseActivity;
import com.baidu.merchantshop.bean.home.GetServiceStatusRequest;
import com.baidu.merchantshop.bean.home.GetShopServiceInfoRequest;
import com.baidu.merchantshop.bean.home.InitShopRequest;
import com.baidu.merchantshop.bean.home.SetServiceCuidSwitchRequest;
import com.baidu.merchantshop.bean.home.UpdateServiceStatusRequest;
import com.baidu.merchantshop.bean.home.ServiceOfflineConfirmRequest;
import com.baidu.merchantshop.bean.im.GetConsultRequestParams;
import com.baidu.merchantshop.bean.im.GetConsultResponseBean;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.fragment.ConversationListFragment;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.network.RequestBuilder;
import com.baidu.merchantshop.network.RetrofitClient2;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.widget.ExitConfirmDialog;
import com.baidu.merchantshop.widget.MessageDialog;
import com.baidu.merchantshop.widget.StatusChooseDialog;
import com.baidu.merchantshop.widget.StatusListDialog;
import com.google.gson.Gson;

import app.shop.presenter.InitShopPresenter;
import app.shop.presenter.ServiceOfflineConfirmPresenter;
import app.shop.presenter.ServiceStatusPresenter;
import app.shop.presenter.SetServiceCuidSwitchPresenter;
import app.shop.presenter.ShopServiceInfoPresenter;
import app.shop.presenter.UpdateServiceStatusPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 商户主页Activity: the customer-service tab of MainTabActivity.
 */
public class IMActivity extends AppBaseActivity implements View.OnClickListener, ConversationListFragment.OnDataLoadListener {

    private static final String TAG = "IMActivity";

    private static final int DELAY = 10000;
    /**
     * Used as both the initial delay and the period in timeLoop, so the first poll fires 10 s
     * after onResume, not at once.
     */
    private static final int PERIOD = 10000;  //轮询间隔时间ms

    /**
     * Failure code from init-shop meaning the merchant's shop is closed; it is kept in statusCode
     * so the getConsult result cannot replace the closed-shop empty state with the permission
     * view.
     */
    private static final int STATUS_CODE_MERCHANT_CLOSED = 1001; //商户关店状态码

    //商户状态
    private TextView statusText;
    //状态区域
    private View statusView;
    //用户状态点
    private View userStatusIcon;
    //已接入数
    private TextView servedNumText;
    //当前会话数
    private TextView curConversationNumText;
    //排队数
    private TextView waitNumText;

    //当前店铺id
    private long shopId = 0;
    //当前店铺下的服务号
    private String serviceId = "";
    //当前店铺下的员工服务号
    private String optServiceId = "";
    //当前用户id
    private String optUserId = "";
    //当前客服状态
    private int curStatus = 0;

    //关于按钮
    private View aboutBtn;

    //是否有过曝光的标识
    private boolean hadExp = false;

    //登录提示区域
    private View tipWrapView;

    //登录提示
    private View loginTipView;

    //登录提示关闭
    private View closeLoginTipBtn;

    //去登陆
    private View goLoginBtn;

    //通知检测
    private View checkNotifyView;

    //去通知设置
    private View goNotifySettingBtn;

    //通知提示关闭
    private View closeNotifyBtn;

    //当前会话图标
    private TextView currentConversationRadioBtn;

    //历史会话图标
    private TextView historyConversationRadioBtn;

    //当前会话
    private View currentConversationRadioView;

    //历史会话
    private View historyConversationRadioView;

    //当前会话icon选中状态
    private View curConversationBtnSelect;

    //历史会话icon选中状态
    private View hisConversationBtnSelect;

    /**
     * Type-0 list; it feeds the header counters through onLoadComplete and is the tab shown first.
     */
    private ConversationListFragment curConversationListFragment;

    /**
     * Type-1 list; it is added to the container hidden and shown only when its tab is clicked.
     */
    private ConversationListFragment hisConversationListFragment;

    /**
     * Obtained in initView and reused by onClick for each show/hide transaction.
     */
    private FragmentManager fragmentManager;

    /**
     * Keyed by the tab view id (R.id.cur_conversation_view or R.id.his_conversation_view), so
     * onClick can match v.getId() directly against the keys to pick the fragment to show.
     */
    private SparseArrayCompat<ConversationListFragment> conversationListMap;

    /**
     * Created on the thread that builds the activity, so imInitRunnable runs on that looper and
     * may touch views and presenters.
     */
    private Handler handler = new Handler();

    /**
     * Each presenter is built in initData with its own callback, and each sendRequest call here
     * passes a fixed integer per request kind (1 init, 2 update, 3 shop info, 4 status, 6 device
     * switch, 7 offline confirm).
     */
    private InitShopPresenter initShopPresenter;

    private UpdateServiceStatusPresenter updateServiceStatusPresenter;

    private ShopServiceInfoPresenter getShopServiceInfoPresenter;

    private ServiceStatusPresenter getServiceStatusPresenter;

    private SetServiceCuidSwitchPresenter setServiceCuidSwitchPresenter;

    private ServiceOfflineConfirmPresenter serviceOfflineConfirmPresenter;

    /**
     * Set by checkShowTimeoutOfflineWarningDialog: the next status request also asks whether the
     * timeout-offline warning is due.
     */
    private boolean queryOfflineWarningPop;

    // 服务状态列表
    private List<ServiceStatusBean> mServiceStatusList;

    //轮询用
    private Disposable disposable;

    /**
     * Last init-shop failure code, reset to 0 on a successful init; read by the getConsult
     * callback to choose between the permission states and the closed-shop state.
     */
    private long statusCode;

    /**
     * Registered in initData and unregistered in onDestroy; held in a field so the same instance
     * can be removed.
     */
    private ShopChangeReceiver shopChangeReceiver;

    /**
     * Reacts to account or shop changes by reloading both lists at once and scheduling a fresh
     * init-shop request, so the header and ids follow the newly chosen shop.
     */
    private class ShopChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (curConversationListFragment != null)
                curConversationListFragment.reloadData();
            if (hisConversationListFragment != null)
                hisConversationListFragment.reloadData();
            // Re-runs init after 500 ms; the runnable keeps retrying every 500 ms while getShopId
            // still returns 0.
            handler.postDelayed(imInitRunnable, 500);
        }
    }

    /**
     * Polls every 500 ms until the current merchant has a shop id other than 0, then sends a
     * single init-shop request. While no shop is selected it keeps rescheduling itself, and only
     * onDestroy stops it.
     */
    private Runnable imInitRunnable = new Runnable() {
        @Override
        public void run() {
            // getShopId also overwrites the shopId field, so this check updates it as a side
            // effect before the request is sent.
            if (getShopId() != 0) {
                InitShopRequest initShopRequest = new InitShopRequest();
                initShopPresenter.sendRequest(initShopRequest, 1);
                // Removes any other pending copy of this runnable, for example one queued by a
                // second broadcast, so one shop change leads to one init request.
                handler.removeCallbacks(this);
            } else {
                // No shop yet: try again in 500 ms instead of sending a request without a shop.
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Older status chooser, used by toggleServiceStatusBox only when the init response gave no
     * status list.
     */
    StatusChooseDialog serviceStatusDialog;

    //下拉弹框
    private StatusListDialog mServiceStatusListDialog;

    /**
     * Logout confirmation, reached only from option 2 of the older status chooser.
     */
    ExitConfirmDialog exitConfirmDialog;

    /**
     * Confirmation shown before going offline; rebuilt each time showOfflineConfirmDialog runs.
     */
    MessageDialog offlineConfirmDialog;

    /**
     * Filled from the shop-info response and searched by getShopInfo; null until that response
     * arrives.
     */
    public List<GetShopServiceInfoResponse.ShopInfo> shopInfoList;

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        //隐藏ActionBar
        setShowActionBar(false);
        // setShowActionBar runs before the base call so the layout is set up without an action
        // bar.
        super.setContentView(view, params);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_main_new;
    }

    /**
     * Runs the setup that needs no views: receiver, presenters and the first init request; the
     * callbacks it creates are what later drive the UI.
     */
    @Override
    public void initData() {
        //初始化更新数据
        IntentFilter intentFilter = new IntentFilter();
        // Account and shop changes share one receiver because both need the same reload and
        // re-init.
        intentFilter.addAction("com.baidu.merchantshop.receiver.account.change.success");
        intentFilter.addAction("com.baidu.merchantshop.receiver.shop.change.success");
        shopChangeReceiver = new ShopChangeReceiver();

        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(shopChangeReceiver, intentFilter);

        //创建presenter
        initShopPresenter = new InitShopPresenter(new NetCallBack<InitShopResponse>() {
            @Override
            public void onReceivedDataFailed(long httpCode, String errorMessage) {
                LogUtil.D(TAG, "initShopPresenter onReceivedDataFailed" + httpCode);
                if (null != curConversationListFragment) {
                    // Ends the pull-to-refresh on any failure before the code is examined, so the
                    // spinner never stays on.
                    curConversationListFragment.completeRefresh();
                }

                // Stored for sendGetConsultRequest; any failure code other than 1001 later lets
                // the permission check run normally.
                statusCode = httpCode;
                // Closed shop: both lists show the same empty state with a link, and no toast is
                // shown.
                if (httpCode == STATUS_CODE_MERCHANT_CLOSED) {  //商户关店
                    if (null != curConversationListFragment) {
                        curConversationListFragment.showEmptyWithLink(getString(R.string.no_valid_shop_text), getResources().getDrawable(R.mipmap.icon_no_valid_shop), getString(R.string.no_valid_shop_link_text), getString(R.string.no_valid_shop_link));
                        curConversationListFragment.completeRefresh();
                    }
                    if (null != hisConversationListFragment) {
                        hisConversationListFragment.showEmptyWithLink(getString(R.string.no_valid_shop_text), getResources().getDrawable(R.mipmap.icon_no_valid_shop), getString(R.string.no_valid_shop_link_text), getString(R.string.no_valid_shop_link));
                        hisConversationListFragment.completeRefresh();
                    }
                } else {
                    String errHint;
                    // Known codes map to fixed hints; for example 1004 shows 重复请求, while any
                    // unlisted code such as 500 falls to no_conversation_text.
                    switch ((int) httpCode) {
                        case 1002:
                            errHint = "身份验证失败";
                            break;
                        case 1003:
                            errHint = "无操作权限";
                            break;
                        case 1004:
                            errHint = "重复请求";
                            break;
                        case 1005:
                            errHint = "版本不支持";
                            break;
                        case 1006:
                            errHint = "查询不到指定资源";
                            break;
                        case 1007:
                            errHint = "参数错误";
                            break;
                        case 2001:
                            errHint = "系统未知错误";
                            break;
                        case 2002:
                            errHint = "操作失败";
                            break;
                        default:
                            errHint = getString(R.string.no_conversation_text);
                            break;
                    }
                    Utils.showToast(IMActivity.this, errHint);
                }
            }

            @Override
            public void onReceivedData(InitShopResponse response) {
                LogUtil.D(TAG, "initShopPresenter onReceivedData");
                //初始化信息
                if (null == response) {
                    return;
                }

                // Clears a previous closed-shop code so the next getConsult result can set the
                // permission state again.
                statusCode = 0;

                // The shop id is read again at response time, so if the merchant changed meanwhile
                // the stored ids can pair the new shop with this response's service.
                shopId = getShopId();
                serviceId = response.serviceId;
                optServiceId = response.optServiceId;

                // A non-empty list makes toggleServiceStatusBox and updateStatusUI use the
                // list-driven dialog and colours; null or empty keeps the online/offline logic.
                mServiceStatusList = response.serviceStatusList;
                //刷新数据
                DataManager.getInstance().serviceId = response.serviceId;
                DataManager.getInstance().optServiceId = response.optServiceId;

                // Returns at once if the response had an empty serviceId, leaving the fragments
                // without ids.
                refreshHomeAndSubPage();
            }
        });

        // First init is sent at creation; later inits come only from the shop-change receiver.
        InitShopRequest initShopRequest = new InitShopRequest();
        initShopPresenter.sendRequest(initShopRequest, 1);

        //客服状态更新
        updateServiceStatusPresenter = new UpdateServiceStatusPresenter(new NetCallBack<UpdateServiceStatusResponse>() {
            @Override
            public void onReceivedDataFailed(long httpCode, String errorMessage) {
                LogUtil.D(TAG, "updateServiceStatusPresenter onReceivedDataFailed");
            }

            @Override
            public void onReceivedData(UpdateServiceStatusResponse response) {
                LogUtil.D(TAG, "updateServiceStatusPresenter onReceivedData");
                // Only the first error entry is shown, and only if it has a message; the status
                // refresh below runs either way.
                if (null != response && response.hasError()) {
                    UpdateServiceStatusResponse.ErrorInfo errorInfo = response.errorInfos.get(0);
                    if (null != errorInfo && !TextUtils.isEmpty(errorInfo.errorMessage)) {
                        Utils.showToast(IMActivity.this, errorInfo.errorMessage);
                    }
                }

                //刷新请求
                GetServiceStatusRequest getServiceStatusRequest = new GetServiceStatusRequest();
                getServiceStatusRequest.shopId = shopId;
                getServiceStatusRequest.serviceId = serviceId;
                getServiceStatusRequest.optServiceId = optServiceId;

                // This query never sets queryOfflineWarningPop, so it cannot trigger the timeout
                // warning dialog.
                getServiceStatusPresenter.sendRequest(getServiceStatusRequest, 4);
            }
        });


        //获取店铺信息
        getShopServiceInfoPresenter = new ShopServiceInfoPresenter(new NetCallBack<GetShopServiceInfoResponse>() {
            @Override
            public void onReceivedDataFailed(long httpCode, String errorMessage) {
                LogUtil.D(TAG, "getShopServiceInfoPresenter onReceivedDataFailed");
            }

            @Override
            public void onReceivedData(GetShopServiceInfoResponse response) {
                LogUtil.D(TAG, "getShopServiceInfoPresenter onReceivedData");

                // The logo goes into the shared DataManager; nothing here displays it.
                if (null != response && null != response.shopInfo) {
                    //更新店铺信息
                    DataManager.getInstance().shopLogo = response.shopInfo.logo;
                }

                // The status from shop info is applied the same way as a status query, but the
                // fragments are not told here.
                if (null != response && null != response.serviceInfo) {
                    //客服状态
                    int responseServiceStatus = response.serviceInfo.serviceStatus;
                    DataManager.getInstance().serviceStatus = responseServiceStatus;
                    curStatus = responseServiceStatus;

                    updateStatusUI(curStatus);

                    //改变Tip样式
                    changeTipWrap(curStatus);
                }

                //获取店铺列表
                if (null != response) {
                    // Replaced on each non-null response even when the new list is null, after
                    // which getShopInfo returns null.
                    shopInfoList = response.shopInfoList;
                }
            }
        });

        //获取当前客服状态
        getServiceStatusPresenter = new ServiceStatusPresenter(new NetCallBack<GetServiceStatusResponse>() {
            @Override
            public void onReceivedDataFailed(long httpCode, String errorMessage) {
                LogUtil.D(TAG, "getServiceStatusPresenter onReceivedDataFailed " + httpCode);
            }

            @Override
            public void onReceivedData(GetServiceStatusResponse response) {
                // A null body leaves curStatus and the header unchanged.
                if (null != response) {
                    // DataManager, curStatus and the header are updated before the fragments, so
                    // all of them read the same value.
                    DataManager.getInstance().serviceStatus = response.serviceStatus;
                    curStatus = response.serviceStatus;
                    updateStatusUI(response.serviceStatus);
                    changeTipWrap(response.serviceStatus);

                    if (curConversationListFragment != null) {
                        curConversationListFragment.setOnlineStatus(curStatus);
                    }

                    if (hisConversationListFragment != null) {
                        hisConversationListFragment.setOnlineStatus(curStatus);
                    }

                    // Only the value 1 opens the warning; the text shown comes from the same
                    // response.
                    if (response.showOfflineWarningPop == 1) {
                        showTimeoutOfflineWarningDialog(response.offlineText);
                    }
                }
            }
        });

        //接口设置privatechat开关
        setServiceCuidSwitchPresenter = new SetServiceCuidSwitchPresenter(new NetCallBack<SetServiceCuidSwitchResponse>() {
            @Override
            public void onReceivedDataFailed(long httpCode, String errorMessage) {
                LogUtil.D(TAG, "setServiceCuidSwitchPresenter onReceivedDataFailed");
            }

            @Override
            public void onReceivedData(SetServiceCuidSwitchResponse response) {
                LogUtil.D(TAG, "setServiceCuidSwitchPresenter onReceivedData");
            }
        });

        //超时离线提醒已读
        serviceOfflineConfirmPresenter = new ServiceOfflineConfirmPresenter(new NetCallBack<UpdateServiceStatusResponse>() {
            @Override
            public void onReceivedDataFailed(long httpCode, String errorMessage) {
                LogUtil.D(TAG, "serviceOfflineConfirmPresenter onReceivedDataFailed");
            }

            @Override
            public void onReceivedData(UpdateServiceStatusResponse response) {
                LogUtil.D(TAG, "serviceOfflineConfirmPresenter onReceivedData");
            }
        });
    }

    @Override
    public void initView() {
        statusText =  findViewById(R.id.status_text);
        statusView =  findViewById(R.id.status_view);
        // Tapping the status area opens whichever status chooser fits the loaded status list.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleServiceStatusBox();
            }
        });

        userStatusIcon =  findViewById(R.id.user_status_ic);
        servedNumText =  findViewById(R.id.served_num_text);
        curConversationNumText =  findViewById(R.id.cur_conversation_num_text);
        waitNumText =  findViewById(R.id.queue_num_text);

        aboutBtn = findViewById(R.id.about_btn);
        aboutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), AboutActivity.class);
                startActivity(intent);
            }
        });

        //通知检测
        checkNotifyView = findViewById(R.id.notify_check_view);
        goNotifySettingBtn = findViewById(R.id.btn_main_notify_setting);
        closeNotifyBtn = findViewById(R.id.ic_main_notify_close);
        // Dismissing the notification notice stores the flag and then works out the wrapper again
        // from the login-tip switch and the current status.
        closeNotifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "need_check_notify_first_time", "false");
                checkNotifyView.setVisibility(View.GONE);

                //恢复登录提示
                boolean isOpen1 = MMKVUtils.getBooleanSharedPreferencesValue(DataManager.getInstance().getContext(), "login_tip_switch", false);
                // Example: curStatus 0 with login_tip_switch true gives VISIBLE; curStatus 1, or
                // the switch false or never saved (default false), gives GONE.
                tipWrapView.setVisibility((curStatus != 1 && isOpen1) ? View.VISIBLE : View.GONE);
            }
        });
        goNotifySettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goToNotifySetting(IMActivity.this);
            }
        });

        //登录提示
        tipWrapView = findViewById(R.id.tip_wrap);
        loginTipView = findViewById(R.id.login_in_view);
        goLoginBtn = findViewById(R.id.btn_main_go_login);
        closeLoginTipBtn = findViewById(R.id.ic_main_login_tip_close);
        // Closing the login tip stores the switch and reuses changeTipWrap with 1: the login tip
        // is hidden and the notification check view is shown in its place.
        closeLoginTipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭登录提示
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "login_tip_switch", "false");
                changeTipWrap(1);
            }
        });
        // The login-tip button does not log in here; it opens the same status chooser as the
        // status area.
        goLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleServiceStatusBox();
            }
        });

        currentConversationRadioBtn =  findViewById(R.id.cur_conversation_rb);
        historyConversationRadioBtn = findViewById(R.id.his_conversation_rb);
        currentConversationRadioView = findViewById(R.id.cur_conversation_view);
        historyConversationRadioView = findViewById(R.id.his_conversation_view);

        currentConversationRadioView.setOnClickListener(this);
        historyConversationRadioView.setOnClickListener(this);

        curConversationBtnSelect = findViewById(R.id.cur_conversation_rb_select);
        hisConversationBtnSelect = findViewById(R.id.his_conversation_rb_select);

        // Starts on the current-conversation tab, matching the history fragment being hidden
        // below.
        curConversationBtnSelect.setVisibility(View.VISIBLE);
        hisConversationBtnSelect.setVisibility(View.GONE);

        //设置fragment
        conversationListMap = new SparseArrayCompat<>();
        fragmentManager = getSupportFragmentManager();
        // Both fragments go into one container in a single transaction; hiding the history one in
        // the same transaction keeps only the current list visible on first draw.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //当前用户列表UI
        curConversationListFragment = new ConversationListFragment();
        // This activity receives each fragment's load result through onLoadComplete.
        curConversationListFragment.setDataOnLoadListener(this);
        // Type 0 is the current list and type 1 the history list. onLoadComplete compares the type
        // against ConversationListFragment.TYPE_CUSTOMER.
        curConversationListFragment.setConversationType(0);
        // The map key is the tab view id, the same id onClick receives.
        conversationListMap.put(R.id.cur_conversation_view, curConversationListFragment);
        transaction.add(R.id.layout_conversation_list, curConversationListFragment);//添加到容器中
        //历史用户列表UI
        hisConversationListFragment = new ConversationListFragment();
        hisConversationListFragment.setDataOnLoadListener(this);
        hisConversationListFragment.setConversationType(1);
        conversationListMap.put(R.id.his_conversation_view, hisConversationListFragment);
        transaction.add(R.id.layout_conversation_list, hisConversationListFragment);//添加到容器中
        // Hidden, not detached, so its state and loaded data stay while the other tab is shown.
        transaction.hide(hisConversationListFragment);
        transaction.commit();
    }

    /**
     * Linear search of shopInfoList for the first non-null entry with this id; returns null if the
     * list is not loaded yet or no entry matches.
     */
    public GetShopServiceInfoResponse.ShopInfo getShopInfo(long shopId) {
        if (null == shopInfoList) {
            return null;
        }

        for (GetShopServiceInfoResponse.ShopInfo shopInfo : shopInfoList) {
            if (null != shopInfo && shopInfo.shopId == shopId) {
                return shopInfo;
            }
        }

        return null;
    }

    /**
     * 刷新页面
     */
    private void refreshHomeAndSubPage() {
        // Needs both ids from a successful init; without them neither the fragments nor any
        // request is touched.
        if (0 == shopId || TextUtils.isEmpty(serviceId)) {
            return;
        }

        // 更新会话列表
        if (null != curConversationListFragment) {
            // Gives both lists the ids they need before the header requests are sent.
            curConversationListFragment.setShopAndServiceId(shopId, serviceId);
        }
        if (null != hisConversationListFragment) {
            hisConversationListFragment.setShopAndServiceId(shopId, serviceId);
        }

        //获取店铺信息
        GetShopServiceInfoRequest getShopServiceInfoRequest = new GetShopServiceInfoRequest();
        getShopServiceInfoRequest.shopId = shopId;
        getShopServiceInfoRequest.serviceId = serviceId;
        getShopServiceInfoRequest.optServiceId = optServiceId;

        // Shop info and service status are requested in parallel; their callbacks may arrive in
        // either order and both set curStatus.
        getShopServiceInfoPresenter.sendRequest(getShopServiceInfoRequest, 3);

        //获取当前客服状态
        GetServiceStatusRequest getServiceStatusRequest = new GetServiceStatusRequest();
        getServiceStatusRequest.shopId = shopId;
        getServiceStatusRequest.serviceId = serviceId;
        getServiceStatusRequest.optServiceId = optServiceId;
        // The pending warning flag from checkShowTimeoutOfflineWarningDialog is copied and cleared
        // at once, so only this one status request asks for the warning.
        getServiceStatusRequest.queryOfflineWarningPop = queryOfflineWarningPop;
        queryOfflineWarningPop = false;
        getServiceStatusPresenter.sendRequest(getServiceStatusRequest, 4);

        // The push flag is cleared before the update is sent, so later refreshes (for example
        // after a shop change) do not set the status online again.
        if (DataManager.getInstance().startFromPush) {
            DataManager.getInstance().startFromPush = false;
            //如果是从推送栏拉起APP，则更新客服状态值为在线
            if (null != updateServiceStatusPresenter && !TextUtils.isEmpty(serviceId)) {
                UpdateServiceStatusRequest updateServiceStatusRequest = new UpdateServiceStatusRequest();
                updateServiceStatusRequest.shopId = shopId;
                updateServiceStatusRequest.serviceId = serviceId;
                updateServiceStatusRequest.optServiceId = optServiceId;
                // Status 1 with operateType 0 here, while choices made in the status dialogs send
                // operateType 1.
                updateServiceStatusRequest.serviceStatus = 1;
                updateServiceStatusRequest.operateType = 0;

                updateServiceStatusPresenter.sendRequest(updateServiceStatusRequest, 2);
            }
        }
    }

    //获取shopId，未找到商户时保留原值
    private long getShopId() {
        // Looks the current merchant up by its type name; the sub-shop and isOneShop values decide
        // whether a sub-shop id replaces the merchant's shop id.
        String formatKey = MerchantNewDataManager.getInstance().getMerchantTypeName();

        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(formatKey);
        SubShop subShop = MerchantNewDataManager.getInstance().getSubShop(formatKey);
        boolean enabledSubShopSelect = MerchantNewDataManager.getInstance().isOneShop(formatKey);
        // With no merchant item the field keeps its previous value, which is 0 before any shop was
        // found.
        if (merchantItem != null) {
            shopId = merchantItem.getShopId();
            // Example: a merchant with shop id 10 where isOneShop is false and a non-main sub-shop
            // 25 is selected gives 25; if the sub-shop is the main one, or isOneShop is true, it
            // stays 10.
            if (!enabledSubShopSelect) {
                if (subShop != null && !subShop.isMainShop()) {
                    shopId = subShop.subShopId;
                }
            }
        }
        LogUtil.D(TAG, "getShopId: " + shopId);
        // Returns the field it just set, so callers and the field always agree.
        return shopId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the 10-second poll; it is not stopped in onPause, so it runs while the activity is
        // in the background.
        if (disposable != null) {
            disposable.dispose();
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(shopChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without this the init runnable would keep rescheduling itself every 500 ms after
        // destruction while no shop is selected.
        handler.removeCallbacks(imInitRunnable);
    }

    @Override
    public void onLoadComplete(int count, long queueCount, long consultCount, int type) {
        // Only the customer-type list updates the header, so results from the other list only
        // reach the exposure event.
        if (type == ConversationListFragment.TYPE_CUSTOMER) {
            waitNumText.setText(String.valueOf(queueCount));
            servedNumText.setText(String.valueOf(consultCount));
            // Example: count 3 shows "(3)"; 0 or less shows nothing instead of "(0)".
            String curSession = count > 0 ? String.format("(%d)", count) : "";
            curConversationNumText.setText(curSession);
            // Kept for the click event sent when the current tab is selected.
            loadNum = count;
        }

        //首次加载完成曝光
        if (!hadExp) {
            EventUtil.onEventWithOthers(
                    "7424",
                    "4320__",
                    "show",
                    "show",
                    "b_customer_service",
                    "page",
                    "pageinfo_show",
                    "reception_number",
                    String.valueOf(consultCount),
                    "line_up_number",
                    String.valueOf(queueCount));
            hadExp = true;
        }
    }

    /**
     * Last customer-list size from onLoadComplete; 0 until the first load.
     */
    private long loadNum = 0;

    @Override
    protected boolean isDark() {
        return true;
    }

    //动态改变ViewGroup
    private void changeTipWrap(long statusCode) {
        Utils.checkNotifySetting();
        boolean showloginTip = (statusCode == 1);  //在线状态，不显示

        loginTipView.setVisibility(showloginTip ? View.GONE : View.VISIBLE);
        checkNotifyView.setVisibility(showloginTip ? View.VISIBLE : View.GONE);
        // Reads the visibility just set above, so the wrapper depends on this call's argument, not
        // on earlier state.
        tipWrapView.setVisibility((showloginTip && checkNotifyView.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        String eventName = null;
        // Stays 0 for the history tab; only the current tab reports loadNum.
        long count = 0;
        if (v.getId() == R.id.cur_conversation_view) {
            curConversationBtnSelect.setVisibility(View.VISIBLE);
            hisConversationBtnSelect.setVisibility(View.GONE);
            currentConversationRadioBtn.setTextColor(Color.parseColor("#1F1F1F"));
            curConversationNumText.setTextColor(Color.parseColor("#1F1F1F"));
            currentConversationRadioBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            curConversationNumText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            historyConversationRadioBtn.setTextColor(Color.parseColor("#525252"));
            historyConversationRadioBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            eventName = "current_session";
            count = loadNum;
        } else if (v.getId() == R.id.his_conversation_view) {
            curConversationBtnSelect.setVisibility(View.GONE);
            hisConversationBtnSelect.setVisibility(View.VISIBLE);
            currentConversationRadioBtn.setTextColor(Color.parseColor("#525252"));
            curConversationNumText.setTextColor(Color.parseColor("#525252"));
            currentConversationRadioBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            curConversationNumText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            historyConversationRadioBtn.setTextColor(Color.parseColor("#1F1F1F"));
            historyConversationRadioBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            eventName = "other_session";
        }

        // Any view id not in the map would hide every fragment, but only the two tab views have
        // this listener.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < conversationListMap.size(); i++) {
            if (conversationListMap.keyAt(i) == v.getId()) {
                transaction.show(conversationListMap.valueAt(i));
            } else {
                transaction.hide(conversationListMap.valueAt(i));
            }
        }
        transaction.commit();

        //点击埋点
        if (!TextUtils.isEmpty(eventName)) {
            EventUtil.onEventWithOthers(
                    "7444",
                    "4320__",
                    "click",
                    "click",
                    "b_customer_service",
                    "navigation_tab",
                    eventName,
                    "unread_quantity",
                    String.valueOf(count));
        }
    }

    /**
     * The customer list's unread total and message ids, for the message tab's badge.
     */
    public void updateUnreadNum(long allUnreadCount, String unReadMessageIds) {
        ((MainTabActivity) getParent()).setMessageCount(allUnreadCount, unReadMessageIds);
    }

    /**
     * 触发服务状态弹框
     */
    private void toggleServiceStatusBox() {
        // Logs true when the older dialog will be used because no status list came with init.
        LogUtil.D(TAG, "toggleServiceStatusBox: old dialog " + (mServiceStatusList == null || mServiceStatusList.size() == 0));
        // A non-empty list from init selects the list dialog with server-defined statuses;
        // otherwise the fixed older chooser is shown.
        if (mServiceStatusList != null && mServiceStatusList.size() > 0) {
            showNewServiceStatusDialog();
        } else {
            showOldStatusDialog();
        }
    }

    // 更新状态UI，用来展示的
    private void updateStatusUI(int newServiceStatus) {
        // Finds the list entry whose code equals the new status and takes its colour and label
        // from it; a code missing from the list, or no list at all, falls back to online/offline.
        if (mServiceStatusList != null && mServiceStatusList.size() > 0) {
            ServiceStatusBean curStatusBean = null;
            for (int i = 0; i < mServiceStatusList.size(); i++) {
                ServiceStatusBean serviceStatusBean = mServiceStatusList.get(i);
                if (newServiceStatus == serviceStatusBean.getCode()) {
                    curStatusBean = serviceStatusBean;
                    break;
                }
            }

            if (curStatusBean != null) {
                // Recolours the existing circle background rather than swapping resources, so its
                // shape is kept.
                GradientDrawable gradientDrawable = (GradientDrawable) userStatusIcon.getBackground();
                if (gradientDrawable != null) {
                    // Grey fallback used when the entry's colour string fails to parse, for
                    // example an empty or badly formatted value.
                    int color = getResources().getColor(R.color.color_B8B8B8);
                    try {
                        color = Color.parseColor(curStatusBean.getColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    gradientDrawable.setColor(color);
                }
                statusText.setText(curStatusBean.getDesc());
                // curStatus is set only on a match; the fallback path sets its own value.
                curStatus = newServiceStatus;
            } else {
                // 未找到新的状态，走老的逻辑
                updateStatusUIByOldLogic(newServiceStatus);
            }

        } else {
            LogUtil.D(TAG, "updateStatusUI: mServiceStatusList is empty show old status");
            // 展示老逻辑
            updateStatusUIByOldLogic(newServiceStatus);
        }
    }

    //老逻辑，按状态码展示在线 / 离线
    private void updateStatusUIByOldLogic(int newServiceStatus) {
        LogUtil.D(TAG, "updateStatusUIByOldLogic: " + newServiceStatus);
        if (newServiceStatus == 0) {
            userStatusIcon.setBackgroundResource(R.drawable.circle_offline);
            statusText.setText("离线");
            curStatus = 0;
        } else if (1 == newServiceStatus) {
            userStatusIcon.setBackgroundResource(R.drawable.circle_online);
            statusText.setText("在线");
            curStatus = 1;
        } else {
            //其他状态按离线展示
            userStatusIcon.setBackgroundResource(R.drawable.circle_offline);
            statusText.setText("离线");
            curStatus = 0;
        }
    }

    /**
     * Polls the service status every PERIOD ms. onResume calls it each time, so the old
     * subscription is disposed first to keep one poll running.
     */
    private void timeLoop() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        //每10秒去获取一次状态
        disposable = Observable.interval(PERIOD, PERIOD, TimeUnit.MILLISECONDS)
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        return aLong + 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Skipped until init has given a service id; shopId is not checked here.
                        if (!TextUtils.isEmpty(serviceId)) {
                            GetServiceStatusRequest getServiceStatusRequest = new GetServiceStatusRequest();
                            getServiceStatusRequest.shopId = shopId;
                            getServiceStatusRequest.serviceId = serviceId;
                            getServiceStatusRequest.optServiceId = optServiceId;
                            getServiceStatusPresenter.sendRequest(getServiceStatusRequest, 4);
                        }
                    }
                });
    }

    /**
     * Asks before going offline. The ids are copied into the request when the dialog opens; the
     * status fields are set only on confirm.
     */
    private void showOfflineConfirmDialog() {
        UpdateServiceStatusRequest updateServiceStatusRequest = new UpdateServiceStatusRequest();
        updateServiceStatusRequest.shopId = shopId;
        updateServiceStatusRequest.serviceId = serviceId;
        updateServiceStatusRequest.optServiceId = optServiceId;
        offlineConfirmDialog = new MessageDialog(IMActivity.this);
        offlineConfirmDialog.setTitleText(getString(R.string.offline_title_confirm_dialog));
        offlineConfirmDialog.setMessageText(getString(R.string.offline_message_confirm_dialog));
        offlineConfirmDialog.setClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onPositiveClick() {
                //离线
                if (0 != shopId && !TextUtils.isEmpty(serviceId)) {
                    updateServiceStatusRequest.serviceStatus = 0;
                    // operateType 1 marks a choice made in the dialogs, unlike the 0 sent when the
                    // app was opened from a push.
                    updateServiceStatusRequest.operateType = 1;
                    updateServiceStatusPresenter.sendRequest(updateServiceStatusRequest, 2);
                }
                offlineConfirmDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                offlineConfirmDialog.dismiss();
            }
        });
        offlineConfirmDialog.show();
    }


    /**
     * 检查超时离线提醒弹窗: the main tab calls it when a timeout push opened the console. The
     * status is asked for with the warning now, or with the first one once the service is known.
     */
    public void checkShowTimeoutOfflineWarningDialog() {
        queryOfflineWarningPop = true;
        if (0 != shopId && !TextUtils.isEmpty(serviceId)) {
            GetServiceStatusRequest getServiceStatusRequest = new GetServiceStatusRequest();
            getServiceStatusRequest.shopId = shopId;
            getServiceStatusRequest.serviceId = serviceId;
            getServiceStatusRequest.optServiceId = optServiceId;
            // Sets the request flag directly, because the field was cleared just after being set.
            getServiceStatusRequest.queryOfflineWarningPop = true;
            queryOfflineWarningPop = false;
            getServiceStatusPresenter.sendRequest(getServiceStatusRequest, 4);
        }
    }

    /**
     * 超时离线提醒: tells why the service went offline; confirming tells the server it was seen.
     */
    private void showTimeoutOfflineWarningDialog(String offlineText) {
        MessageDialog warningDialog = new MessageDialog(IMActivity.this);
        warningDialog.setTitleText(getString(R.string.offline_warning_title))
                .setMessageText(offlineText)
                .setPositiveText(getString(R.string.offline_warning_confirm))
                .setSingle(true)
                .setClickListener(new MessageDialog.DialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // The ids are read when confirm is tapped, not when the dialog was built.
                        ServiceOfflineConfirmRequest serviceOfflineConfirmRequest = new ServiceOfflineConfirmRequest();
                        serviceOfflineConfirmRequest.shopId = shopId;
                        serviceOfflineConfirmRequest.serviceId = serviceId;
                        serviceOfflineConfirmRequest.optServiceId = optServiceId;
                        serviceOfflineConfirmRequest.confirmType = 1;
                        serviceOfflineConfirmPresenter.sendRequest(serviceOfflineConfirmRequest, 7);
                        warningDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        warningDialog.dismiss();
                    }
                });
        warningDialog.show();
    }

    /**
     * 触发服务状态弹框
     */
    private void showOldStatusDialog() {
        UpdateServiceStatusRequest updateServiceStatusRequest = new UpdateServiceStatusRequest();
        updateServiceStatusRequest.shopId = shopId;
        updateServiceStatusRequest.serviceId = serviceId;
        updateServiceStatusRequest.optServiceId = optServiceId;
        serviceStatusDialog = new StatusChooseDialog(IMActivity.this);
        // Highlights the current status, which can only be 0 or 1 on this path.
        serviceStatusDialog.updateStatusColors(curStatus);
        serviceStatusDialog.setOnOptionSelectedListener(new StatusChooseDialog.OnOptionSelectedListener() {
            @Override
            public void onSelected(int code) {
                switch (code) {
                    case 0:
                        //上线
                        if (0 != shopId && !TextUtils.isEmpty(serviceId)) {
                            updateServiceStatusRequest.serviceStatus = 1;
                            updateServiceStatusRequest.operateType = 1;

                            // The response triggers a status query that updates the header.
                            updateServiceStatusPresenter.sendRequest(updateServiceStatusRequest, 2);
                        }
                        break;
                    case 1:
                        // Going offline always passes through the confirmation dialog, which
                        // builds its own request.
                        showOfflineConfirmDialog();
                        break;
                    case 2:
                        showExitConfirmDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        serviceStatusDialog.show();
    }

    public void showNewServiceStatusDialog() {
        // Lists the server-defined statuses; the ids are copied into the request when the list
        // opens.
        UpdateServiceStatusRequest updateServiceStatusRequest = new UpdateServiceStatusRequest();
        updateServiceStatusRequest.shopId = shopId;
        updateServiceStatusRequest.serviceId = serviceId;
        updateServiceStatusRequest.optServiceId = optServiceId;

        mServiceStatusListDialog = new StatusListDialog(IMActivity.this);
        mServiceStatusListDialog.setOnStatusSelectedListener(new StatusListDialog.OnStatusSelectedListener() {
            @Override
            public void onSelected(int code) {
                // code 0 为离线，需二次确认
                LogUtil.D(TAG, "onSelected: " + code);
                // Without both ids a selection does nothing, not even the offline confirmation.
                if (0 != shopId && !TextUtils.isEmpty(serviceId)) {
                    // Code 0 is offline and needs confirmation; any other listed code is sent at
                    // once with operateType 1.
                    if (code == 0) {
                        showOfflineConfirmDialog();
                    } else {
                        updateServiceStatusRequest.serviceStatus = code;
                        updateServiceStatusRequest.operateType = 1;
                        updateServiceStatusPresenter.sendRequest(updateServiceStatusRequest, 2);
                    }
                }

            }
        });
        // The list and the current status are passed so the current entry can be marked.
        mServiceStatusListDialog.showStatusList(mServiceStatusList, curStatus);
    }

    /**
     * 退出登录提示框
     */
    @Deprecated
    private void showExitConfirmDialog() {
        exitConfirmDialog = new ExitConfirmDialog(IMActivity.this);
        exitConfirmDialog.setOptionSelectedListener(new ExitConfirmDialog.OptionSelectedListener() {
            @Override
            public void onSelected(int code) {
                if (code == 0) {
                    //退出登录
                    if (null != setServiceCuidSwitchPresenter) {
                        setServiceCuidSwitch("0");
                    }

                    // Logout runs right after the switch request is queued; the login chooser then
                    // opens on top.
                    AccountUtils.logout(getBaseContext());
                    //跳转登录方式选择页
                    Intent intent = new Intent(getBaseContext(), ChooseLoginTypeActivity.class);
                    startActivity(intent);
                }
            }
        });
        exitConfirmDialog.show();
    }

    /**
     * 设置当前设备的接入开关
     *
     * @param status 开关状态
     */
    private void setServiceCuidSwitch(String status) {
        //接口设置privatechat开关
        SetServiceCuidSwitchRequest setServiceCuidSwitchRequest = new SetServiceCuidSwitchRequest();
        setServiceCuidSwitchRequest.serviceId = serviceId;
        setServiceCuidSwitchRequest.cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
        setServiceCuidSwitchRequest.status = status;
        setServiceCuidSwitchRequest.os = "1";

        setServiceCuidSwitchPresenter.sendRequest(setServiceCuidSwitchRequest, 6);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils receives the result so the callback given to applyPermissions can fire.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //申请权限回调，成功失败通过IPermissionsResult返回
    public void applyPermissions(String[] permissions, @NonNull PermissionUtils.IPermissionsResult iPermissionsResult) {
        PermissionUtils.getInstance().chekPermissions(this, permissions, iPermissionsResult);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see the newest intent instead of the one that created the
        // activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        changeTipWrap(curStatus);
        timeLoop();

        //检查客服功能权限
        sendGetConsultRequest();
    }

    @Override
    public void onTitleBarRightButtonClick(View titleBarRightButton) {
        super.onTitleBarRightButtonClick(titleBarRightButton);
        // Either title-bar button closes the activity after the base handling.
        finish();
    }

    @Override
    public void onTitleBarLeftButtonClick(View titleBarLeftButton) {
        super.onTitleBarLeftButtonClick(titleBarLeftButton);
        finish();
    }


    // 调用 getConsult 检查客服功能权限
    private void sendGetConsultRequest() {
        GetConsultRequestParams requestParams = new GetConsultRequestParams();
        Bundle bundle = new Bundle();
        bundle.putString("path", "litchi-b/GET/PlatCompService/getConsult");
        Gson gson = new Gson();
        // The request is a bundle of an API path and the parameters as Gson JSON, turned into the
        // call body by RequestBuilder.
        bundle.putString("params", gson.toJson(requestParams));
        RetrofitClient2.getCuidInstance().getCuidService().getConsult(RequestBuilder.build(bundle))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Any other result type is ignored and leaves the current state unchanged.
                        if (o instanceof GetConsultResponseBean) {
                            LogUtil.D(TAG, "getConsult: " + statusCode);
                            // A closed shop wins: its empty state stays and the status controls
                            // are disabled whatever the permission says.
                            if (statusCode != STATUS_CODE_MERCHANT_CLOSED) {
                                if (!((GetConsultResponseBean) o).hasPermission()) {
                                    if (null != curConversationListFragment) {
                                        curConversationListFragment.showNoPermission("暂无客服功能权限，请联系管理员在PC端配置", R.drawable.ic_lock_2);
                                        curConversationListFragment.completeRefresh();
                                    }

                                    if (null != hisConversationListFragment) {
                                        hisConversationListFragment.showNoPermission("暂无客服功能权限，请联系管理员在PC端配置", R.drawable.ic_lock_2);
                                        hisConversationListFragment.completeRefresh();
                                    }

                                    // Both ways into the status chooser are disabled, so the
                                    // status cannot be changed without permission.
                                    statusView.setClickable(false);
                                    goLoginBtn.setClickable(false);
                                } else {
                                    // With permission both entry points are enabled again, so a
                                    // later grant unlocks them on the next resume.
                                    statusView.setClickable(true);
                                    goLoginBtn.setClickable(true);
                                    if (curConversationListFragment != null) {
                                        curConversationListFragment.setHasPermission();
                                    }

                                    if (hisConversationListFragment != null) {
                                        hisConversationListFragment.setHasPermission();
                                    }
                                }
                            } else {
                                statusView.setClickable(false);
                                goLoginBtn.setClickable(false);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // The empty handler keeps failures from reaching RxJava's global error
                    // handler; on failure the previous clickability and list states stay.
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
    }
}
