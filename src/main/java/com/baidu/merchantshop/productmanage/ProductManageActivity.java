/*
 * Hosts the product management screen: a seven-tab pager of product lists by status, a status
 * drop-down that mirrors the tabs, a search box and a filter popup. Search text and filter choices
 * live in searchKeyword and filterBean. Changes to them end in refreshCurrentFragment, which
 * reloads the visible tab's fragment either at once or after a one-second debounce through
 * RefreshHandler. currentTab is read from the launch URI before setup and then kept in step by the
 * pager and the drop-down. The new-product button runs checkAndCreateProduct, which checks the
 * shop before opening the web creation page or showing a blocking dialog.
 */
package com.baidu.merchantshop.productmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.ActivityProductManageBinding;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.ShopInfo;
import com.baidu.merchantshop.network.ApiCallbacks;
import com.baidu.merchantshop.pagerouter.PageUrls;
import com.baidu.merchantshop.productmanage.bean.GetShopDetailResponseBean;
import com.baidu.merchantshop.productmanage.bean.ProductFilter;
import com.baidu.merchantshop.productmanage.fragment.AllProductFragment;
import com.baidu.merchantshop.productmanage.fragment.AuditProductFragment;
import com.baidu.merchantshop.productmanage.fragment.BaseProductFragment;
import com.baidu.merchantshop.productmanage.fragment.DraftProductFragment;
import com.baidu.merchantshop.productmanage.fragment.OfflineProductFragment;
import com.baidu.merchantshop.productmanage.fragment.OnlineProductFragment;
import com.baidu.merchantshop.productmanage.fragment.PassedProductFragment;
import com.baidu.merchantshop.productmanage.fragment.RefuseProductFragment;
import com.baidu.merchantshop.productmanage.widget.FilterPopupWindow;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.widget.DropDownMenu;
import com.baidu.merchantshop.widget.MessageDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.baidu.merchantshop.productmanage.ProductManageModel;

/**
 * Activity whose view model and binding types are fixed by BaseJmyActivity; the binding and
 * viewModel fields used below come from that base.
 */
public class ProductManageActivity extends BaseJmyActivity<ProductListViewModel, ActivityProductManageBinding> {

    private static final String TAG = "ProductManageActivity";

    /**
     * Tab indices double as ViewPager positions, as indices into statusNames and as the values of
     * the drop-down items, so all three orders must stay the same.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_ONLINE = 1;
    private static final int TAB_OFFLINE = 2;
    private static final int TAB_DRAFT = 3;
    private static final int TAB_AUDIT = 4;
    private static final int TAB_REFUSE = 5;
    private static final int TAB_PASSED = 6;
    private static final int TAB_COUNT = 7;

    /**
     * Values accepted for the page query parameter; readPageFromIntent compares them ignoring
     * case.
     */
    private static final String PAGE_PRODUCT_MANAGE = "product_manage";

    private static final String PAGE_PRODUCT_ONLINE = "product_online";


    private static final String PAGE_PRODUCT_OFFLINE = "product_offline";


    private static final String PAGE_PRODUCT_DRAFT = "product_draft";


    private static final String PAGE_PRODUCT_AUDIT = "product_audit";
    private static final String PAGE_PRODUCT_REFUSE = "product_refuse";

    private static final String PAGE_PRODUCT_PASSED = "product_passed";

    /**
     * Used as the message code of the debounced refresh, not as a wait time; RefreshHandler
     * ignores the code, and TIME_DELAY sets the wait.
     */
    public static final int TIME_REFRESH_DONE = 1 * 1000;




    /**
     * Index of the tab on screen; it decides which fragment refreshCurrentFragment reloads and is
     * reported with the filter events.
     */
    private int currentTab = TAB_ALL;
    /**
     * Titles for the pager tabs, labels for the status drop-down and the prefix ProductNumCallback
     * puts before counts; entry i belongs to tab i.
     */
    String[] statusNames = new String[]{"全部", "已上架", "已下架", "待发布", "审核中", "审核拒绝", "审核通过"};
    private boolean hideTopBar = true;

    // 读取 query 中的 page 参数，用于控制进入页面后默认展示的 tab
    private void readPageFromIntent() {
        Intent intent = getIntent();
        // With no intent, no data URI, or a missing or unknown page value, currentTab keeps its
        // initial TAB_ALL. Example: page=PRODUCT_AUDIT selects TAB_AUDIT (4).
        if (intent != null) {
            if (intent.getData() != null) {
                String page = intent.getData().getQueryParameter("page");
                if (PAGE_PRODUCT_MANAGE.equalsIgnoreCase(page)) {
                    currentTab = TAB_ALL;
                } else if (PAGE_PRODUCT_ONLINE.equalsIgnoreCase(page)) {
                    currentTab = TAB_ONLINE;
                } else if (PAGE_PRODUCT_OFFLINE.equalsIgnoreCase(page)) {
                    currentTab = TAB_OFFLINE;
                } else if (PAGE_PRODUCT_DRAFT.equalsIgnoreCase(page)) {
                    currentTab = TAB_DRAFT;
                } else if (PAGE_PRODUCT_AUDIT.equalsIgnoreCase(page)) {
                    currentTab = TAB_AUDIT;
                } else if (PAGE_PRODUCT_REFUSE.equalsIgnoreCase(page)) {
                    currentTab = TAB_REFUSE;
                } else if (PAGE_PRODUCT_PASSED.equalsIgnoreCase(page)) {
                    currentTab = TAB_PASSED;
                }
            }
        }

    }

    private FilterPopupWindow filterPopup;

    /**
     *   ---刷新当前展示的viewPager
     */
    private void refreshCurrentFragment() {

        // Only a page that is a BaseProductFragment is reloaded; if the page at currentTab is not
        // created yet or is another type, nothing happens.
        Fragment currentFragment = pagerAdapter.getPage(currentTab);
        if (currentFragment instanceof BaseProductFragment) {
            ((BaseProductFragment) currentFragment).refreshList();
        }
    }

    /**
     *  展示商品过滤的popwindows
     */
    private void showFilterPopup() {
        EventUtil.onEventWithOthers("6956",
                "4029__",
                "show",
                "show",
                "spu_manage",
                "filter_popups",
                "module_show",
                "popups_position", currentTab + "");

        // The popup is built once and reused, so its listeners are registered only on the first
        // call.
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(this);
            filterPopup.setDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // After closing, the filter button stays highlighted only while
                    // filterBean.isDefault() returns false, so the highlight marks an active
                    // filter.
                    binding.tvFilter.setSelected(!filterBean.isDefault());
                }
            });
            filterPopup.setFilterListener(new FilterPopupWindow.FilterListener() {
                @Override
                public void onReset() {
                    // Reset starts from a fresh filter but keeps the current search text, so
                    // clearing the filters does not clear the search.
                    filterBean = new ProductFilter();
                    filterBean.setKeyword(searchKeyword);
                    refreshCurrentFragment();
                    filterPopup.dismissPopup();
                    EventUtil.onEventWithOthers("6955", "4029__", "click", "click", "spu_manage", "filter_popups", "set", "popups_position", currentTab + "");

                }

                @Override
                public void onConfirm(@Nullable ProductFilter filterStatusBean) {
                    // A null result, or one equal to the current filter, leaves filterBean as it
                    // is; either way the list is reloaded and the popup closed. The keyword is
                    // copied from the current filter so the search text survives applying a new
                    // filter.
                    if (filterStatusBean != null && !filterBean.equals(filterStatusBean)) {
                        filterStatusBean.setKeyword(filterBean.getKeyword());
                        filterBean = filterStatusBean;
                    }
                    refreshCurrentFragment();
                    filterPopup.dismissPopup();
                    // Reported only for a non-null result; empty min, max or date values are
                    // reported as "-1".
                    if (filterStatusBean != null) {
                    EventUtil.onEventWithOthers("6955", "4029__", "click", "click", "spu_manage", "filter_popups", "finish", "popups_position", currentTab + ""
                            , "product_type", filterStatusBean.getType() + ""
                            , "min", TextUtils.isEmpty(filterStatusBean.getMinSale()) ? "-1" :filterStatusBean.getMinSale()
                            , "max", TextUtils.isEmpty(filterStatusBean.getMaxSale()) ? "-1" :filterStatusBean.getMaxSale()
                            , "start_date", TextUtils.isEmpty(filterStatusBean.getStartDate()) ? "-1" :filterStatusBean.getStartDate() // 开始时间
                            , "end_date", TextUtils.isEmpty(filterStatusBean.getEndDate()) ? "-1" :filterStatusBean.getEndDate() // 结束时间
                    );
                    }
                }
            });
        }
        // Highlighted while the popup is open; the dismiss listener sets the final state. The
        // popup is anchored on the tab strip and starts from the current filterBean.
        binding.tvFilter.setSelected(true);
        filterPopup.show(binding.viewpagertab, filterBean);

    }
    /**
     * Last text typed into the search box; the text watcher writes the same keyword into
     * filterBean.
     */
    public String searchKeyword;
    public ProductFilter filterBean =new ProductFilter();

    /**
     * 重设搜索框焦点
     */
    private void resetSearchFocus() {
        // Making the container focusable in touch mode gives focus a place to go when the input
        // gives it up, so the input's lost-focus branch runs.
        binding.inputContainer.setFocusableInTouchMode(true);
        binding.input.clearFocus();
        binding.tvFilter.setVisibility(View.VISIBLE);
        hideKeyboard(binding.input);
    }

    /**
     * 打开新建商品页面
     * @param context
     */
    private void openProductRoute(Context context) {
        // The product URL gets the current shop's parameters appended and opens in a web view with
        // a title bar.
        MerchantShopUtils.openWebViewWithTitleBar(context, MerchantShopUtils.appendCurrentShopParams(PageUrls.productUrl), false);
    }

    /**
     *  绑定搜索相关的事件
     */
    private void bindSearchListeners() {
        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int imeAction, KeyEvent keyEvent) {
                // Only the Done action is consumed; it ends search editing but keeps the text, so
                // the searched list stays on screen.
                if (imeAction == EditorInfo.IME_ACTION_DONE) {
                    resetSearchFocus();
                    return true;
                }
                return false;
            }
        });

        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change updates both searchKeyword and filterBean, then restarts the
                // debounce by dropping any pending refresh and posting a new one TIME_DELAY later.
                // Example: typing a at 0 ms and b at 300 ms cancels the refresh due at 1000 ms, so
                // a single refresh runs at 1300 ms with keyword ab.
                searchKeyword = charSequence.toString();
                binding.clear.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                filterBean.setKeyword(charSequence.toString());
                refreshHandler.removeCallbacksAndMessages(null);
                refreshHandler.sendEmptyMessageDelayed(TIME_REFRESH_DONE, TIME_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bottom bar is hidden only for non-empty text; empty text leaves it as it is,
                // and the cancel button or focus loss restores it.
                if(null != s && !TextUtils.isEmpty(s.toString())){
                    binding.bottomView.setVisibility(View.GONE);
                }
            }
        });

        // 搜索框焦点变化
        binding.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus enters search mode, with cancel shown and the bottom bar hidden.
                // Losing focus restores the bottom bar only when no keyword remains, so an active
                // search keeps the search layout.
                if (b) {
                    if (binding.input.length() > 0) {
                        binding.clear.setVisibility(View.VISIBLE);
                    }
                    // 搜索情况
                    binding.cancel.setVisibility(View.VISIBLE);
                    binding.bottomView.setVisibility(View.GONE);
                    EventUtil.onEvent("6955", "4029__", "click", "click", "spu_manage", "page", "search");
                } else {
                    if (TextUtils.isEmpty(searchKeyword)) {
                        binding.cancel.setVisibility(View.GONE);
                        binding.bottomView.setVisibility(View.VISIBLE);
                    }else {
                        binding.bottomView.setVisibility(View.GONE);
                    }
                    binding.clear.setVisibility(View.GONE);
                }
            }
        });

        // 搜索框功能区域
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which schedules a refresh with an empty
                // keyword.
                binding.input.getText().clear();
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the text like the clear button, then leaves search mode and drops focus
                // and the keyboard.
                binding.input.getText().clear();
                binding.cancel.setVisibility(View.GONE);
                binding.bottomView.setVisibility(View.VISIBLE);
                resetSearchFocus();
            }
        });


        // Any touch that starts on the pager ends search editing; returning false lets the touch
        // carry on to the pages.
        binding.viewpager.setOnDispatchEvent(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    resetSearchFocus();
                }

                return false;
            }
        });
    }

    /**
     * 检查及新建商品 跳转到大搜新建商品
     * @param proceedCallback
     */
    public void checkAndCreateProduct(ProceedCallback proceedCallback) {
        // Nothing happens when no merchant matches the current type name or the merchant has no
        // shop info.
        String currentTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        final MerchantItem currentMerchant = MerchantNewDataManager.getInstance().getMerchantByKey(currentTypeName);

        if (currentMerchant != null) {
            ShopInfo currentShopInfo = currentMerchant.shopInfo;
            if (currentShopInfo != null) {
                int shopStatus = currentShopInfo.shopStatus;
                // Only shop status 1 or 3 goes on to the shop detail request; any other status
                // shows a dialog whose text depends on whether a callback was given.
                if (shopStatus == 1 || shopStatus == 3) {
                    // The loading dialog is closed in onCompleted; the failure, error and other
                    // callbacks do nothing here.
                    showLoadingDialog("请稍后...", false);
                    viewModel.getRepository().getShopDetail(new ApiCallbacks.ResponseCallback<GetShopDetailResponseBean>() {

                        @Override
                        public void onSuccess(GetShopDetailResponseBean getShopDetailResponseBean) {
                            // A null or empty response ends the flow without a dialog.
                            if (getShopDetailResponseBean != null && !getShopDetailResponseBean.isEmpty()) {
                                GetShopDetailResponseBean.Data data = getShopDetailResponseBean.data;
                                // The default text is kept or replaced by merchant app key: for
                                // 5_1 and 5_2 a missing phone gives the basic-info message,
                                // otherwise the default stays only when haveOpenTradeSuccess and
                                // isScecSmallFlow are both 0; when isTypeNameExcluded returns true
                                // it stays only when haveOpenTradeSuccess is 0; for 100012_1 only
                                // a missing phone gives a message; every other merchant gets none.
                                String alertMessage = "请前往电脑端商家后台，开通在线支付后创建商品。";
                                if ("5_1".equalsIgnoreCase(currentMerchant.getAppKey()) ||
                                        "5_2".equalsIgnoreCase(currentMerchant.getAppKey())) {
                                    boolean existenceReason = ((data.haveOpenTradeSuccess == 0 && data.isScecSmallFlow == 0));
                                    if(!currentMerchant.existPhone()){
                                        alertMessage = "请前往电脑端商家后台，完成店铺基础信息维护。";
                                    }else{
                                        alertMessage = existenceReason ? alertMessage : "";
                                    }
                                } else if (MerchantNewDataManager.isTypeNameExcluded()) {
                                    boolean existenceReason = (data.haveOpenTradeSuccess == 0);
                                    alertMessage = existenceReason ? alertMessage : "";
                                }else if("100012_1".equalsIgnoreCase(currentMerchant.getAppKey())){
                                    if(!currentMerchant.existPhone()){
                                        alertMessage = "请前往电脑端商家后台，完成店铺基础信息维护。";
                                    }else{
                                        alertMessage = "";
                                    }
                                }else {
                                    alertMessage = "";
                                }

                                // A non-empty message blocks creation with a one-button dialog,
                                // and the callback is not invoked.
                                if (!TextUtils.isEmpty(alertMessage)) {
                                    final MessageDialog messageDialog = new MessageDialog(ProductManageActivity.this);

                                    messageDialog
                                            .setMessageText(alertMessage)
                                            .setTitleText("")//标题
                                            .setSingle(true)
                                            .setPositiveText("我知道了")
                                            .setClickListener(new MessageDialog.DialogClickListener() {
                                                @Override
                                                public void onNegativeClick() {
                                                    messageDialog.dismiss();
                                                }

                                                @Override
                                                public void onPositiveClick() {
                                                    messageDialog.dismiss();
                                                }
                                            })
                                            .setSingle(true)
                                            .show();

                                }else if (data.status == 3){
                                    // With no message and data.status 3, creation goes ahead
                                    // without the deposit checks below: the callback runs if one
                                    // was given, otherwise the web page opens.
                                    if(proceedCallback!=null) {
                                        proceedCallback.onConfirmed();
                                    }else {
                                        openProductRoute(ProductManageActivity.this);
                                    }
                                }else {
                                    // 提示能否新建商品
                                    long totalCount = 0;
                                    // The count comes from the "all" tab, the only list that
                                    // keeps its total.
                                    Fragment currentFragment = pagerAdapter.getPage(TAB_ALL);
                                    if (currentFragment instanceof BaseProductFragment) {
                                        totalCount = ((BaseProductFragment) currentFragment).getTotalCount();
                                    }

                                    final int depositType = data.depositType;
                                    // Deposit checks by depositType: 0 or 2 block when
                                    // guaranteeStatus is 1 or 3; 1 blocks once the all tab holds 6
                                    // or more products (5 passes, 6 blocks); 3 always blocks; any
                                    // other value passes.
                                    if (depositType == 0 || depositType == 2) {
                                        if (data.guaranteeStatus == 1 || data.guaranteeStatus == 3) {
                                            alertMessage = "请前往电脑端商家后台，缴纳保证金后创建商品";
                                        }
                                    } else if (depositType == 1) {
                                        if (totalCount >= 6) {
                                            alertMessage = "未缴纳保证金前，您最多可创建6件商品。请前往电脑端商家后台，缴纳保证金后创建商品";
                                        }
                                    } else if (depositType == 3) {
                                        alertMessage = "请前往电脑端商家后台，缴纳保证金后创建商品";
                                    }

                                    // A caller with a callback skips every deposit message and
                                    // always proceeds.
                                    if(proceedCallback!=null) {
                                        alertMessage = "";
                                    }

                                    if (!TextUtils.isEmpty(alertMessage)) {
                                        final MessageDialog messageDialog = new MessageDialog(ProductManageActivity.this);

                                        messageDialog
                                                .setMessageText(alertMessage)
                                                .setTitleText("")//标题
                                                .setSingle(true)
                                                .setPositiveText("我知道了")
                                                .setClickListener(new MessageDialog.DialogClickListener() {
                                                    @Override
                                                    public void onNegativeClick() {
                                                        messageDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onPositiveClick() {
                                                        messageDialog.dismiss();
                                                    }
                                                })
                                                .setSingle(true)
                                                .show();
                                    } else {
                                        // Proceeding either hands control to the caller's callback
                                        // or opens the creation web page.
                                        if(proceedCallback!=null) {
                                            proceedCallback.onConfirmed();
                                        }else {
                                            openProductRoute(ProductManageActivity.this);
                                        }
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onHairuoError(BaseHairuoErrorBean errorBean) {

                        }

                        @Override
                        public void onLoading(String message) {

                        }

                        @Override
                        public void onProgress(int percent, long total) {

                        }

                        @Override
                        public void onCompleted() {
                            dismissLoading();
                        }
                    });
                } else {
                    // 店铺状态不允许新建/编辑商品
                    String statusMessage = proceedCallback != null ? "当前店铺状态不可编辑商品" : "请完成入驻后新建商品";
                    // Example: shopStatus 2 with no callback shows the message asking to finish
                    // settlement before creating products.
                    final MessageDialog statusDialog = new MessageDialog(this);

                    statusDialog
                            .setMessageText(statusMessage)
                            .setTitleText("")//标题
                            .setSingle(true)
                            .setPositiveText("我知道了")
                            .setClickListener(new MessageDialog.DialogClickListener() {
                                @Override
                                public void onNegativeClick() {
                                    statusDialog.dismiss();
                                }

                                @Override
                                public void onPositiveClick() {
                                    statusDialog.dismiss();
                                }
                            })
                            .setSingle(true)
                            .show();
                }
            }
        }


    }

    /**
     * 检索商品状态对应的商品数量
     */
    public void loadProductNums() {
        // Requests the product counts per status; ProductNumCallback writes them into the tab
        // titles.
        viewModel.getRepository().getProductNums(new ProductNumCallback(this));
    }

    private RefreshHandler refreshHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // readPageFromIntent must run before super.onCreate, because base setup calls initView,
        // which selects currentTab.
        readPageFromIntent();
        super.onCreate(savedInstanceState);
        // The handler holds the activity weakly, so pending refreshes do not keep a destroyed
        // activity alive.
        refreshHandler = new RefreshHandler(this);

        StatWrapper.onEvent(this, "productPageStart", "进入商品模块");
        EventUtil.onEvent("6956", "4029__", "show", "show", "spu_manage", "page", "pageinfo_show");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending refresh so none runs after the activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null) {
            // Closes the status drop-down so it is not left open over a paused screen.
            binding.statusSelectMenu.dismissPopup();
        }
    }

    /**
     *  非首次 onResume 时延迟刷新当前列表
     */
    @Override
    protected void onResume() {
        super.onResume();
         // The first resume follows onCreate and is skipped; each later resume, such as returning
         // to this screen, replaces any pending refresh with one after TIME_DELAY.
         if(!firstResume){
             refreshHandler.removeCallbacksAndMessages(null);
             refreshHandler.sendEmptyMessageDelayed(TIME_REFRESH_DONE, TIME_DELAY);
         }
        firstResume = false;
    }

    public static final int TIME_DELAY = 1 * 1000;

    /**
     * Holds the seven status fragments; getPage looks up the fragment created for a position.
     */
    private com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter;

    @Override
    protected void initView() {
        if (!hideTopBar) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomView.getLayoutParams();
            layoutParams.height = 0;
            binding.bottomView.setLayoutParams(layoutParams);
        }
        bindSearchListeners();

        pagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(getSupportFragmentManager(),
                com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                        .add("全部", AllProductFragment.class)
                        .add("已上架", OnlineProductFragment.class)
                        .add("已下架", OfflineProductFragment.class)
                        .add("待发布", DraftProductFragment.class)
                        .add("审核中", AuditProductFragment.class)
                        .add("审核拒绝", RefuseProductFragment.class)
                        .add("审核通过", PassedProductFragment.class)
                        .create());
        binding.viewpager.setAdapter(pagerAdapter);
        // Keeping every page within the offscreen range keeps each created fragment attached, so
        // getPage can reach tabs other than the visible one, as checkAndCreateProduct does for the
        // all tab.
        binding.viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab, the drop-down selection and the bold title in step with the
                // pager, then logs the chosen tab.
                currentTab = position;
                binding.statusSelectMenu.setDropDownListItemSelected(position);
                binding.statusSelectMenu.dismissPopup();
                for (int i = 0; i < 7; i++) {
                    TextView titleView = binding.viewpagertab.getTitleView(i);
                    if (titleView != null) {
                        if (position == i) {
                            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }
                // Example: position 4 (TAB_AUDIT) logs under_review; a position outside 0 to 6
                // logs an empty name.
                String tabName = position == TAB_ALL
                        ? "all"
                        : position == TAB_ONLINE
                        ? "on_shelves"
                        : position == TAB_OFFLINE
                        ? "removed"
                        : position == TAB_DRAFT
                        ? "draft_box"
                        : position == TAB_AUDIT
                        ? "under_review"
                        : position == TAB_REFUSE
                        ? "review_rejection"
                        : position == TAB_PASSED ? "approved" : "";
                EventUtil.onEventWithExt("6955", "4029__", "click", "click", "spu_manage", "top_function_btn", tabName, null, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab titles come from statusNames, which must follow the same order as the fragments
        // added above.
        binding.viewpagertab.setViewPager(binding.viewpager, statusNames);

        List<com.baidu.commonlib.util.Pair<String, Integer>> dropDownList = new ArrayList<>();
        dropDownList.add(new com.baidu.commonlib.util.Pair<>(statusNames[TAB_ALL], TAB_ALL));
        dropDownList.add(new com.baidu.commonlib.util.Pair<>(statusNames[TAB_ONLINE], TAB_ONLINE));
        dropDownList.add(new com.baidu.commonlib.util.Pair<>(statusNames[TAB_OFFLINE], TAB_OFFLINE));
        dropDownList.add(new com.baidu.commonlib.util.Pair<>(statusNames[TAB_DRAFT], TAB_DRAFT));
        dropDownList.add(new com.baidu.commonlib.util.Pair<>(statusNames[TAB_AUDIT], TAB_AUDIT));
        dropDownList.add(new com.baidu.commonlib.util.Pair<>(statusNames[TAB_REFUSE], TAB_REFUSE));
        dropDownList.add(new com.baidu.commonlib.util.Pair<>(statusNames[TAB_PASSED], TAB_PASSED));
        // Each drop-down item's value is its tab index, and item 0 starts selected.
        binding.statusSelectMenu.addListTabAuto(binding.statusSelectMenu.createTabItems(dropDownList, 0));
        binding.statusSelectMenu.setOnDropDownItemClickListener(new DropDownMenu.OnDropDownItemClickListener() {
            @Override
            public void onItemClick(int tabIndex, DropDownMenu.DropDownItem dropDownItem) {
                // Moving the pager then runs onPageSelected, which does the rest of the sync.
                currentTab = (Integer) dropDownItem.value;
                binding.viewpager.setCurrentItem(currentTab);
            }
        });

        binding.statusSelectMenu.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            @Override
            public boolean isRefreshing() {
                // The status menu is always reported as not refreshing.
                return false;
            }
        });

        binding.statusSelectMenu.setOnMenuOpenListeners(new DropDownMenu.OnMenuOpenListener() {
            @Override
            public void onMenuOpen(View anchor, int tabIndex) {
                // The background view is shown only while the drop-down is open.
                binding.statusSelectMenuBg.setVisibility(View.VISIBLE);
            }
        });
        binding.statusSelectMenu.setOnMenuDismissListeners(new DropDownMenu.OnMenuDismissListener() {
            @Override
            public void onDismiss() {
                binding.statusSelectMenuBg.setVisibility(View.GONE);
            }
        });

        // The first title is bolded up front because TAB_ALL is the default selection.
        TextView tab1 = binding.viewpagertab.getTitleView(TAB_ALL);
        if (tab1 != null) {
            tab1.setSingleLine(false);
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Opens the tab read from the intent; for any tab other than TAB_ALL the page change
        // listener restyles the titles and syncs the drop-down.
        binding.viewpager.setCurrentItem(currentTab);
        binding.newProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatWrapper.onEvent(ProductManageActivity.this, "product-create", "商品列表-新建");
                checkAndCreateProduct(null);
            }
        });
        Drawable icon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.selector_search_bar_filter);
        if(icon != null){
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first to
            // 14 dp square.
            icon.setBounds(0,0, com.baidu.wolf.sdk.common.util.DensityUtil.dip2px(this,14f),com.baidu.wolf.sdk.common.util.DensityUtil.dip2px(this,14f));
            binding.tvFilter.setCompoundDrawables(icon,null,null,null);
        }
        binding.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup();
            }
        });
    }

    @Override
    public String getTitleText() {
        return "商品管理";
    }

    @Override
    public boolean isBackHidden() {
        return false;
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isDividerHidden() {
        return true;
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_manage;
    }

    /**
     * Debounces list refreshes: any message reloads the current tab, and the activity is held
     * through a weak reference so a queued message cannot keep it alive.
     */
    public static class RefreshHandler extends Handler {
        private final WeakReference<ProductManageActivity> activityRef;

        public RefreshHandler(ProductManageActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the activity has been collected the message is dropped; exceptions from the
            // reload are printed and do not propagate out of the handler.
            ProductManageActivity activity = activityRef.get();
            if (activity != null) {
                try {
                    activity.refreshCurrentFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     * Cleared by the first onResume, so only later resumes refresh.
     */
    private boolean firstResume =true;

    /**
     * Lets a caller run its own step in place of opening the creation page once
     * checkAndCreateProduct allows it; a non-null callback also skips the deposit checks and
     * changes the status dialog text.
     */
    public interface ProceedCallback {
        void onConfirmed();
    }
}
