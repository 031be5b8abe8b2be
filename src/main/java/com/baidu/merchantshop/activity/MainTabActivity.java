package com.baidu.merchantshop.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.HomeActivity;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.mine.MineActivity;
import com.baidu.merchantshop.pagerouter.PageRouter;
import com.baidu.merchantshop.pagerouter.PageUrls;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.ucrop.util.NavBarUtils;
import com.baidu.merchantshop.utils.FormatUtils;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.utils.SettingKVUtils;
import com.baidu.merchantshop.utils.StatusBarUtils;
import com.baidu.merchantshop.widget.AISearchGuideComponent;
import com.baidu.merchantshop.widget.HomeAIButton;
import com.baidu.merchantshop.widget.MessageDialog;
import com.baidu.merchantshop.widget.MessageTabGuideComponent;
import com.baidu.merchantshop.widget.ScanGuideComponent;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.binioter.guideview.GuideBuilder;

/**
 * APP主页面
 *
 */
public class MainTabActivity extends TabActivity implements OnTabChangeListener {
    private static final String TAG = "MainTabActivity";
    /**
     * Intent extra; when true on a new intent, the login-type screen is opened and this activity
     * finishes.
     */
    public static final String EXIST = "existMainTabActivity";
    public static final String HOME = "home";
    public static final String MESSAGE = "message";
    public static final  String SCHOOL = "school";
    public static final  String MINE = "mine";

    private View.OnClickListener onHomeTabClickInSelectedStatusListener;

    private TabHost tabHost;
    private TabWidget tabWidget;
    private long lastCLickExitTime;
    private View schoolRedDot;
    private TextView messageRedDot;
    private HomeAIButton homeAIButton;

    private MessageDialog changeShopDialog;

    private String unReadMessageIds;

    private boolean showSchoolNew = false;

    private Handler mHandler = new Handler();

    /**
     * Child index order follows the addTab order in initTabs; reordering tabs there breaks these
     * indexes.
     */
    private static final int INDEX_HOME_TAB = 0;
    private static final int INDEX_IM_TAB = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.activity_main_tab);
        initTabs();
        addHomeAIButton();
    }

    /**
     * Runs after initTabs so the home child activity already exists when its message container
     * rect is read.
     */
    private void addHomeAIButton() {
        ViewGroup root = (ViewGroup) getWindow().getDecorView();
        ViewGroup container = root.findViewById(android.R.id.content);
        homeAIButton = new HomeAIButton(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added to android.R.id.content rather than a tab, so the button floats above every tab.
        container.addView(homeAIButton, params);
        // Posted so the position is computed after the button has been laid out and has a size.
        homeAIButton.postCenterVertically();
        Activity activity = getLocalActivityManager().getActivity(HOME);
        if (activity instanceof HomeActivity) {
            // Also posted, so the home activity's rect is read after layout; with no HomeActivity
            // child no drag rect is set.
            homeAIButton.post(() -> homeAIButton.setDragRect(((HomeActivity) activity).getMessageContainerRect()));
        }
        homeAIButton.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("url", MerchantShopUtils.appendCurrentShopParams(PageUrls.aiAssistantUrl));
                intent.putExtra("immersive", true);
                startActivity(intent);
                EventUtil.onEvent("7428",
                        "4319__",
                        "click",
                        "click",
                        "home",
                        "function_top",
                        "AI_assistant");
            } catch (Exception e) {
                LogUtil.E(TAG, "ivAssistant onClick: " + e.getMessage());
            }
        });
    }

    /**
     * The same instance is reused for new launches; setIntent keeps getIntent current for later
     * reads.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void initStatusBar() {
       StatusBarUtils.setStatusBar(this);
    }

    private void initTabs() {
        tabWidget = findViewById(android.R.id.tabs);
        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setOnTabChangedListener(this);

        // 首页
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // Deep-link data from the launching intent is forwarded to the home tab so it can act on
        // it on first load.
        if(null != getIntent() && null != getIntent().getData()){
            homeIntent.setData(getIntent().getData());
        }
        TabSpec homeTabSpec = tabHost.newTabSpec(HOME)
                .setIndicator(getTabIndicator("首页", R.drawable.selector_home_tab))
                .setContent(homeIntent);
        tabHost.addTab(homeTabSpec);

        // 消息
        Intent messageIntent = new Intent(this, IMActivity.class);
        View msgTabView = getTabIndicator("消息", R.drawable.selector_message_tab);
        this.messageRedDot = msgTabView.findViewById(R.id.red_dot);
        TabSpec messageTabSpec = tabHost.newTabSpec(MESSAGE)
                .setIndicator(msgTabView)
                .setContent(messageIntent);
        tabHost.addTab(messageTabSpec);

        //学堂
        Intent schoolIntent = new Intent(this, CommonWebViewActivity.class);
        schoolIntent.putExtra("url", PageUrls.schoolListUrl);
        schoolIntent.putExtra("immersive", true);
        View schoolTabView = getTabIndicator("学堂", R.drawable.selector_school_tab);
        TabSpec schoolTabSpec = tabHost.newTabSpec(SCHOOL)
                .setIndicator(schoolTabView)
                .setContent(schoolIntent);
        tabHost.addTab(schoolTabSpec);
        // The school dot is looked up by R.id.v_dot, while the message tab uses R.id.red_dot.
        this.schoolRedDot = schoolTabView.findViewById(R.id.v_dot);

        // 我的
        Intent mineIntent = new Intent(this, MineActivity.class);
        TabSpec mineTabSpec = tabHost.newTabSpec(MINE)
                .setIndicator(getTabIndicator("我的", R.drawable.selector_mine_tab))
                .setContent(mineIntent);
        tabHost.addTab(mineTabSpec);


        // 首页tab添加点击事件
        View homeTabView = tabWidget.getChildTabViewAt(INDEX_HOME_TAB);
        // Replacing the tab view's click listener bypasses TabHost's own switching, so the handler
        // must select tab 0 itself. A tap while home is already selected also calls the registered
        // listener.
        if (homeTabView != null) {
            homeTabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HOME.equalsIgnoreCase(tabHost.getCurrentTabTag()) && onHomeTabClickInSelectedStatusListener != null) {
                        onHomeTabClickInSelectedStatusListener.onClick(v);
                    }
                    tabHost.setCurrentTab(0);
                }
            });
        }
    }

    /**
     * The text argument is never set on the view; only the icon is applied.
     */
    private View getTabIndicator(String text, int icon) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.tab_indicator_layout, null);
        ImageView indicatorImg = view.findViewById(R.id.indicator);
        indicatorImg.setImageResource(icon);
        return view;
    }

    /**
     * Posted to the handler so the switch runs after the current message, for example after a
     * child activity's own setup.
     */
    public void setCurrentTab(final String tabTag) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                tabHost.setCurrentTabByTag(tabTag);
            }
        });
    }

    public void setOnHomeTabClickInSelectedStatusListener(OnClickListener onHomeTabClickInSelectedStatusListener) {
        this.onHomeTabClickInSelectedStatusListener = onHomeTabClickInSelectedStatusListener;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (HOME.equalsIgnoreCase(tabId)) {
            // 埋点： 首页
            StatWrapper.onEvent(getApplicationContext(), "bottom-homepage", "底部tab首页");
        } else if (MESSAGE.equalsIgnoreCase(tabId)) {
            // 埋点： 客服
            StatWrapper.onEvent(getApplicationContext(), "bottom-customer-service", "底部tab客服");

            // Opening the message tab notifies the home activity, if it is loaded, through
            // markServiceReady.
            Activity homeActivity = getLocalActivityManager().getActivity(HOME);
            if (homeActivity instanceof HomeActivity) {
                ((HomeActivity) homeActivity).markServiceReady();
            }
        } else if (SCHOOL.equalsIgnoreCase(tabId)) {
            //埋点：学堂
            StatWrapper.onEvent(getApplicationContext(),"bottom-school","底部tab课堂");

        }else if (MINE.equalsIgnoreCase(tabId)) {
            // 埋点： 我的
            StatWrapper.onEvent(getApplicationContext(), "bottom-my", "底部tab我的");
        }
    }

    /**
     * 控制消息tab的可见性
     */
    public void setImTabVisibility(int visibility) {
        // Uses getChildAt, while other places use getChildTabViewAt; both take the same index
        // here.
        View imTabView = tabWidget.getChildAt(INDEX_IM_TAB);
        if (imTabView != null) {
            imTabView.setVisibility(visibility);
        }
    }

    /**
     * A count of zero or less hides the badge. The unread event fires only for a non-empty id list
     * that differs from the last one, so repeated updates with the same ids report once.
     */
    public void setMessageCount(long messageCount, String unReadMessageIds) {
        if (messageCount > 0) {
            // The long is cast to int before formatting, so counts above Integer.MAX_VALUE wrap.
            messageRedDot.setText(FormatUtils.formatCount((int) messageCount));
            messageRedDot.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(unReadMessageIds) && !TextUtils.equals(this.unReadMessageIds, unReadMessageIds)) {
                EventUtil.onTechEvent("event.app.show.unread",
                        "position", "tab_bar",
                        "unread_message_ids", unReadMessageIds);
            }
            // Remembered even when empty, so a later non-empty list is compared against it.
            this.unReadMessageIds = unReadMessageIds;
        } else {
            messageRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the message tab and runs onDismiss when the guide closes; failures are logged and
     * onDismiss is then not called.
     */
    public void showGuideView(Runnable onDismiss) {
        final View view = tabWidget.getChildTabViewAt(INDEX_IM_TAB);
        if (view == null) {
            return;
        }
        try {
            GuideBuilder guideBuilder = new GuideBuilder();
            int guideMarginLeft = -DensityUtil.dip2px(MainTabActivity.this, 13);
            guideBuilder.setTargetView(view)
                    .setHighTargetPaddingLeft(guideMarginLeft)
                    .setAlpha(150)
                    .setHighTargetGraphStyle(1);
            guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                    LogUtil.D(TAG, "showGuideView: onShown");
                }

                @Override
                public void onDismiss() {
                    LogUtil.D(TAG, "showGuideView: onDismiss,and show next guide");
                    if (onDismiss != null) {
                        onDismiss.run();
                    }
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Arrow centre is the tab's horizontal centre shifted left by 3dp; for a tab at
            // x=540px and 200px wide with density 2, 540+100-6 = 634px.
            int conentCenterX = location[0] + view.getWidth() / 2 - DensityUtil.dip2px(MainTabActivity.this, 3);
            // Mixes units: the screen x is converted to dp, then 13 is added, giving a negative dp
            // margin.
            int contentMarginLeft = -(DensityUtil.px2dip(this, location[0]) + 13);
            guideBuilder.addComponent(new MessageTabGuideComponent(contentMarginLeft, 0, conentCenterX, NavBarUtils.getNavigationBarHeight(MainTabActivity.this)));
            guideBuilder.createGuide().show(MainTabActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showScanGuideView(View target) {
        if (target == null) {
            return;
        }
        GuideBuilder guideBuilder = new GuideBuilder();
        int guideMarginLeft = DensityUtil.dip2px(MainTabActivity.this, 6);
        guideBuilder.setTargetView(target)
                .setHighTargetPaddingLeft(guideMarginLeft)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                LogUtil.D(TAG, "showScanGuideView: onShown");
            }

            @Override
            public void onDismiss() {
                LogUtil.D(TAG, "showScanGuideView: onDismiss");
            }
        });
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int conentCenterX = location[0] + target.getWidth() / 2;
        // Like the message guide, but with a 6dp offset subtracted instead of 13 added.
        int contentMarginLeft = -(DensityUtil.px2dip(this, location[0]) - 6);
        guideBuilder.addComponent(new ScanGuideComponent(contentMarginLeft, 6, conentCenterX, NavBarUtils.getNavigationBarHeight(MainTabActivity.this)));
        guideBuilder.createGuide().show(MainTabActivity.this);
    }

    public void showAISearchGuideView(View target, Runnable onDismiss) {
        if (target == null) {
            return;
        }

        GuideBuilder guideBuilder = new GuideBuilder();
        int guideMarginLeft = DensityUtil.dip2px(MainTabActivity.this, 6);
        guideBuilder.setTargetView(target)
                .setHighTargetPaddingLeft(guideMarginLeft)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                LogUtil.D(TAG, "showAISearchGuideView: onShown");
            }

            @Override
            public void onDismiss() {
                LogUtil.D(TAG, "showAISearchGuideView: onDismiss");
                if (onDismiss != null) {
                    onDismiss.run();
                }
            }
        });
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int conentCenterX = location[0] + target.getWidth() / 2;
        int contentMarginLeft = -(DensityUtil.px2dip(this, location[0]) - 6);
        guideBuilder.addComponent(new AISearchGuideComponent(contentMarginLeft, 6, conentCenterX, NavBarUtils.getNavigationBarHeight(MainTabActivity.this)));
        guideBuilder.createGuide().show(MainTabActivity.this);
    }

    /**
     * Does nothing unless showSchoolNew is true, and nothing in this class sets it to true.
     */
    public void hideSchoolNewDot(){
        if (showSchoolNew) {
            SettingKVUtils.INSTANCE.encodeBool("school_new_data", false);
            schoolRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * 物理按键监听
     *
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event, down and up, is consumed here and returns false, so the system
        // back handling never runs; only ACTION_DOWN counts toward exit.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //表示按返回键时的操作
            if(event.getAction() == KeyEvent.ACTION_DOWN){	//对于每次按下动作, 只监听一次
                exitBy2Click(); //双击退出
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 双击退出
     *
     */
    private void exitBy2Click() {
        // The first press shows a toast. A second press within 3000 ms finishes this and all
        // tracked activities. A press after more than 3 s restarts the window.
        if(System.currentTimeMillis() - lastCLickExitTime > 3000){
            Utils.showToast(getApplicationContext(), getString(R.string.main_retry_logout), Toast.LENGTH_SHORT);
            lastCLickExitTime = System.currentTimeMillis();
        } else{
            finish();
            DataManager.getInstance().finishAllActivity();
        }

    }

    /**
     * 处理传递过来的数据
     *
     */
    private void handleIntent(Intent intent){
        LogUtil.D(TAG, "handleIntent: " + intent);
        if(null == intent){
            return;
        }
        // Finishing here does not stop the posted routing below, which still runs.
        boolean exist = intent.getBooleanExtra(EXIST, false);
        if (exist) {
            startActivity(new Intent(getBaseContext(), ChooseLoginTypeActivity.class));
            finish();
        }
        // Posted so tab switches and child lookups happen once the tab host and children are
        // ready.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String pageName = getPageName(intent);
                if ("home_index".equalsIgnoreCase(pageName)) {
                    // 跳转到首页
                    setCurrentTab(HOME);
                    // setCurrentTab is itself posted, so this can still return the previously
                    // shown tab; the home data is passed only if home is already current.
                    Activity homeActivity = getCurrentActivity();
                    if (homeActivity instanceof HomeActivity) {
                        ((HomeActivity) homeActivity).handleMerchantJson(getJsonData(intent));
                    }
                } else if ("im_index".equalsIgnoreCase(pageName)) {
                    // 跳转到客户服务
                    setCurrentTab(MESSAGE);
                    // voiceType为111时检查超时离线提醒弹窗
                    if ("111".equals(getVoiceType(intent))) {
                        checkConfirmServiceOfflineDialog();
                    }
                } else {
                    // Any other page value, including null, goes to routing by the URI; a null URI
                    // is ignored there.
                    routeWithShopIdCheck(intent.getData());
                }
            }
        });
    }

    /**
     * Returns "" without data but null if the query lacks "data".
     */
    private String getJsonData(Intent intent) {
        if (intent != null && intent.getData() != null) {
            return intent.getData().getQueryParameter("data");
        }
        return "";
    }

    private String getPageName(Intent intent) {
        if (intent != null && intent.getData() != null) {
            return intent.getData().getQueryParameter("page");
        }
        return null;
    }

    private String getVoiceType(Intent intent){
        if (intent != null && intent.getData() != null) {
            return intent.getData().getQueryParameter("voiceType");
        }
        return null;
    }

    /**
     * 检查消息页的超时离线提醒弹窗
     */
    private void checkConfirmServiceOfflineDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getLocalActivityManager().getActivity(MESSAGE);
                LogUtil.D(TAG, "showConfirmServiceOfflineDialog: " + activity);
                if (activity instanceof IMActivity) {
                    ((IMActivity) activity).checkShowTimeoutOfflineWarningDialog();
                }
            }
        });

    }

    private void routeWithShopIdCheck(Uri pageUri) {
        // Created before the null check so the dialog exists for later calls.
        if (changeShopDialog == null) {
            changeShopDialog = new MessageDialog(this);
        }
        if (pageUri == null) {
            return;
        }
        LogUtil.D(TAG, "routeWithShopIdCheck: " + pageUri);
        if (TextUtils.isEmpty(pageUri.toString())) {
            return;
        }
        String accountTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        InitResponseBean account = MerchantNewDataManager.getInstance().getAccountInfo(accountTypeName);
        // Routing is skipped unless an account with non-zero ucId and sonUcId is present.
        if (account == null || account.getUcId() == 0 || account.getSonUcId() == 0) {
            return;
        }
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(merchantTypeName);
        if (TextUtils.isEmpty(merchantTypeName) || merchantItem == null) {
            LogUtil.D(TAG, "routeWithShopIdCheck: no selected merchant");
            return;
        }
        long shopId = merchantItem.getShopId();
        String desShopIdStr = pageUri.getQueryParameter("shopId");
        // Without a shopId query parameter, or with one equal to the current shop, it routes
        // directly. A different shopId first asks the user to confirm the shop switch.
        if (!TextUtils.isEmpty(desShopIdStr)) {
            // String.valueOf of a long is never empty, so only the equality check matters.
            if (!(!TextUtils.isEmpty(String.valueOf(shopId)) && desShopIdStr.equals(String.valueOf(shopId)))) {
                // shopId不一致时弹窗确认切换店铺
                changeShopDialog.setMessageText("操作后将切换店铺浏览，确认是否继续？")
                        .setTitleText("提示")
                        .setPositiveText("查看")
                        .setNegativeText("取消")
                        .setClickListener(new MessageDialog.DialogClickListener() {
                            @Override
                            public void onPositiveClick() {
                                PageRouter.routeWithShopCheck(MainTabActivity.this, pageUri);
                                changeShopDialog.dismiss();
                                EventUtil.onEvent("7444",
                                        "4320__",
                                        "click",
                                        "click",
                                        "b_customer_service",
                                        "switch_store",
                                        "check");
                            }

                            @Override
                            public void onNegativeClick() {
                                changeShopDialog.dismiss();
                                EventUtil.onEvent("7444",
                                        "4320__",
                                        "click",
                                        "click",
                                        "b_customer_service",
                                        "switch_store",
                                        "cancel");
                            }
                        });
                changeShopDialog.show();
                EventUtil.onEvent("7424",
                        "4320__",
                        "show",
                        "show",
                        "b_customer_service",
                        "switch_store",
                        "module_show");
                return;
            }
        }
        PageRouter.routeWithShopCheck(MainTabActivity.this, pageUri);
    }
}
