/*
 * Launch screen that decides from stored flags where the user goes next. onCreate reads the
 * agreement flag and the logout flag from MMKV, then handleLogin picks a path by account type.
 * With no account it waits one second and opens the login-type chooser. A password account is
 * checked against the SAPI login state, and a UC account is revalidated through
 * UcOpenSdk.checkValidate. Each check writes the logout flag and account type back to storage
 * before moving to MainTabActivity or ChooseLoginTypeActivity, and it forwards the launch intent's
 * data URI; analytics events are sent on the RxJava io scheduler.
 */
package com.baidu.merchantshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.AccountUtils;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.receiver.bean.PushCustomContentBean;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.ubc.UbcCommonParams;
import com.baidu.merchantshop.utils.LaunchTimer;
import com.baidu.merchantshop.utils.StatusBarUtils;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.ucopen.UcOpenSdk;
import com.baidu.ucopen.bean.net.BdLoginResponse;
import com.baidu.ucopen.i.BdCheckValidateCallBack;
import com.baidu.ucopen.util.SystemInfoUtil;
import com.google.gson.Gson;

import androidx.annotation.Nullable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class WelcomeActivity extends Activity {
    private static final String TAG = WelcomeActivity.class.getSimpleName();

    /**
     * Delay in milliseconds before the posted runnable opens the login chooser.
     */
    private static final int WELCOMELAUNCHDELAYTIME = 1000;
    /**
     * Created with the constructing thread's looper, so the delayed navigation runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    protected String username;
    protected String password;
    /**
     * Defaults to "false", so with no stored "islogout" value handleLogin treats the user as not
     * logged out and tries auto-login.
     */
    private String isLogout = "false";
    /**
     * True only when the stored "union_agree_key" equals "1". Without it, handleLogin opens the
     * chooser at once.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the window is built.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        LaunchTimer.markStart("hot_start");
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome_layout2);

        initStatusBar();
        //准备协议相关逻辑
        String unionAgree = MMKVUtils.getSharedPreferencesValue(this, "union_agree_key");
        // The isEmpty check keeps a null stored value away from equals.
        if (!TextUtils.isEmpty(unionAgree) && unionAgree.equals("1")) {
            isAgree = true;
        } else {
            isAgree = false;
        }

        // Kept in a field so that handleLogin posts the same instance both on create and on each
        // new intent.
        runnable = new Runnable() {
            @Override
            public void run() {
                gotoLoginPage();
            }
        };

        // Only a non-null stored value replaces the "false" default, so isLogout never becomes
        // null here.
        if (MMKVUtils.getSharedPreferencesValue(DataManager.getInstance().getContext(), "islogout") != null)
            isLogout = MMKVUtils.getSharedPreferencesValue(DataManager.getInstance().getContext(), "islogout");
        handleLogin();
    }

    /**
     * Example: isLogout "false", agreed and type "account_type_pass" calls the no-argument
     * doLoginAction. isLogout "true" posts the runnable, so the chooser opens after 1000 ms. An
     * account type matching none of the three branches posts nothing.
     */
    protected void handleLogin() {
        if (null != isLogout && "false".equals(isLogout)) {
            if (isAgree) {
                String accountType = DataManager.getInstance().getAccountType();
                if (TextUtils.isEmpty(accountType) || accountType.equals("account_type_none")) {
                    handler.postDelayed(runnable, WELCOMELAUNCHDELAYTIME);
                } else if (accountType.equals("account_type_pass")) {
                    doLoginAction();
                } else if (accountType.equals("account_type_uc")) {
                    doLoginAction(AccountUtils.getLoginData());
                }
            } else {
                startActivity(new Intent(getBaseContext(), ChooseLoginTypeActivity.class));
            }
        } else {
            handler.postDelayed(runnable, WELCOMELAUNCHDELAYTIME);

        }
    }

    /**
     * A null argument falls back to the stored login data. When no new UUID is stored but an IMEI
     * is present, the IMEI is saved as the UUID and autoLogin may retry once without it. Otherwise
     * autoLogin gets no retry.
     */
    private void doLoginAction(BdLoginResponse loginResponse) {
        if (null == loginResponse) {
            loginResponse = AccountUtils.getLoginData();
        }
        if (!TextUtils.isEmpty(SystemInfoUtil.getNewUUID(DataManager.getInstance().getContext()))) {
            autoLogin(loginResponse, false);
        } else {
            String imei = SystemInfoUtil.getImei(DataManager.getInstance().getContext());
            if (TextUtils.isEmpty(imei)) {
                autoLogin(loginResponse, false);
            } else {
                SystemInfoUtil.saveNewUUID(DataManager.getInstance().getContext(), imei);
                autoLogin(loginResponse, true);
            }
        }
    }

    /**
     * Failure code 0 is treated the same as success. Another code with needUnKnownFalseCorrect
     * true removes the UUID saved by doLoginAction and calls itself once with false, so it
     * recurses at most one level. Otherwise the account is marked logged out and the chooser
     * opens.
     */
    private void autoLogin(final BdLoginResponse loginResponse, final boolean needUnKnownFalseCorrect) {
        UcOpenSdk.checkValidate(loginResponse.ucid, new BdCheckValidateCallBack() {
            @Override
            public void onSuccess() {
                //mmkv记录当前自动登录为统一账号登录
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "islogout", "false");
                //自动登录
                DataManager.getInstance().setAccountType("account_type_uc");
                // Persists the validated response as the current login data before navigating.
                AccountUtils.saveLoginData(loginResponse);
                gotoLoginSuccessPage();
            }

            @Override
            public void onFailure(int i, Exception e) {
                if (i == 0) {
                    MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "islogout", "false");
                    DataManager.getInstance().setAccountType("account_type_uc");
                    AccountUtils.saveLoginData(loginResponse);
                    gotoLoginSuccessPage();
                } else {
                    if (needUnKnownFalseCorrect) {
                        SystemInfoUtil.removeNewUUID(DataManager.getInstance().getContext());
                        autoLogin(loginResponse, false);
                    } else {
                        //标记失效
                        onEventLogoutInvalid();
                        //清除mmkv内保存的公用参数登录态
                        MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "islogout", "true");
                        DataManager.getInstance().setAccountType("account_type_none");
                        gotoLoginPage();
                    }
                }
            }
        });
    }

    /**
     * 开启自动登录的逻辑
     */
    private void doLoginAction() {
        // Success records the pass account type and opens the main tab. Failure sends the invalid
        // event and sets islogout to "true" and the type to none, so the next launch takes the
        // delayed chooser path in handleLogin.
        if (SapiAccountManager.getInstance().isLogin()) {
            //mmkv记录当前自动登录为账密登录
            MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "islogout", "false");
            DataManager.getInstance().setAccountType("account_type_pass");
            gotoLoginSuccessPage();
        } else {
            //标记失效
            onEventLogoutInvalid();
            //清除mmkv内保存的公用参数登录态
            MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "islogout", "true");
            DataManager.getInstance().setAccountType("account_type_none");
            gotoLoginPage();
        }
    }

    /**
     * Copies the launch intent's data URI so it reaches the chooser, then finishes so Back does
     * not return to this screen.
     */
    private void gotoLoginPage() {
        Intent intent = new Intent(getBaseContext(), ChooseLoginTypeActivity.class);
        if (getIntent() != null) {
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        finish();
    }


    private void gotoLoginSuccessPage() {
        // The auto-login or push-click event is sent before leaving, while getIntent still holds
        // the launch extras.
        onEventLoginAuto();

        Intent intent = new Intent(this, MainTabActivity.class);
        // With CLEAR_TOP, if MainTabActivity already runs in the task, the activities above it are
        // finished instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (getIntent() != null) {
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        finish();


    }

    private void initStatusBar() {
        // 透明状态栏
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);
        // Asks for dark status-bar icons. If that call returns false, it falls back to the ARGB
        // bar color 0x55000000.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    protected void handleAccount() {
        // Loads the saved username and password from MMKV into the protected fields.
        username = MMKVUtils.getSharedPreferencesValue(this, "account_key");
        password = MMKVUtils.getSharedPreferencesValue(this, "password_key");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Re-runs the routing for the reused activity. setIntent is not called, so getIntent still
        // returns the first launch intent for forwarded data and push extras.
        handleLogin();
    }

    private void onEventLoginAuto() {
        boolean isPush = false;
        // Both flags default to false when there is no intent, which leads to the cold-start login
        // event.
        boolean shouldSkipEvent = false;
        Intent intent = getIntent();
        if (intent != null) {
            isPush = intent.getBooleanExtra("push_call", false);
            shouldSkipEvent = intent.getBooleanExtra("notify_skip_event", false);
        }
        // notify_skip_event turns off every event here, the push-click event included.
        if (shouldSkipEvent) {
            LogUtil.E(TAG, "onEventLoginAuto skip event");
            return;
        }

        if (!isPush) {
            // just(0) emits a single dummy value only so the event is sent on a background
            // scheduler, off the main thread.
            Single.just(0)
                    .subscribeOn(Schedulers.io())
                    .subscribe(integer -> {
                                // The user id is read on the io thread when the value is emitted.
                                EventUtil.onEventWithOthers("7423", "4318__",
                                        "api", "api",
                                        "login", "app",
                                        "login", "login_type",
                                        "logged_status_coldstart",
                                        "login_uid", UbcCommonParams.UbcUserIdHolder.getUserId());
                            },
                            e -> LogUtil.E(TAG, "login onEvent err " + e.getMessage()));
        } else {
            // A push launch records a push-click event instead of the cold-start login event.
            if (null != intent) {
                onEventPushClick(intent.getStringExtra("notify_title"),
                        intent.getStringExtra("notify_desc"),
                        intent.getStringExtra("push_msg"),
                        intent.getStringExtra("push_source"));
            }
        }
    }

    private void onEventLogoutInvalid() {
        try {
            // A failure while refreshing common parameters is only logged, and the logout event is
            // still sent.
            EventUtil.refreshCommonExtParams();
        } catch (Exception e) {
            LogUtil.E(TAG, "onEventLogoutInvalid updateCommonExtParams err " + e.getMessage());
        }

        Single.just(0)
                .subscribeOn(Schedulers.io())
                .subscribe(integer -> {
                            EventUtil.onEventWithOthers("7423", "4318__",
                                    "api", "api",
                                    "login", "app",
                                    "logout", "logout_type",
                                    "account_token_invalid_kicked_offline");
                        },
                        e -> LogUtil.E(TAG, "logout onEvent err " + e.getMessage()));
    }

    private void onEventPushClick(String pushTitle, String pushDesc, String pushChain, String pushSource) {
        // An empty push_msg means no push-click event at all.
        if (TextUtils.isEmpty(pushChain)) {
            return;
        }
        // The JSON payload is parsed off the main thread along with the send.
        Single.fromCallable(() -> {
                    try {
                        return new Gson().fromJson(pushChain, PushCustomContentBean.class);
                    } catch (Exception e) {
                        LogUtil.E(TAG, "onEventPush json err " + e.getMessage());
                        // RxJava reports a null returned from fromCallable as an error. So a parse
                        // failure reaches the error consumer and no event is sent.
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe(customContentBean -> {
                    // Missing text fields and ids that are not positive are sent as "-2", and a
                    // missing push_source is sent as "2".
                    EventUtil.onEventWithOthers("7423", "4319__",
                            "api", "api",
                            "home", "page",
                            "push",
                            "title", TextUtils.isEmpty(pushTitle) ? "-2" : pushTitle,
                            "content", TextUtils.isEmpty(pushDesc) ? "-2" : pushDesc,
                            "topic_id", TextUtils.isEmpty(customContentBean.topic) ? "-2" : customContentBean.topic,
                            "imMessageId", customContentBean.imMessageId > 0 ? String.valueOf(customContentBean.imMessageId) : "-2",
                            "messageId", customContentBean.messageId > 0 ? String.valueOf(customContentBean.messageId) : "-2",
                            "messageType", String.valueOf(customContentBean.messageType),
                            "voiceType", String.valueOf(customContentBean.voiceType),
                            "url", !TextUtils.isEmpty(customContentBean.url) ? customContentBean.url : "-2",
                            "source", String.valueOf(customContentBean.source),
                            "push_source", !TextUtils.isEmpty(pushSource) ? pushSource : "2"
                    );
                }, e -> {
                    LogUtil.E(TAG, "onEventPush err " + e.getMessage());
                });

    }
}
