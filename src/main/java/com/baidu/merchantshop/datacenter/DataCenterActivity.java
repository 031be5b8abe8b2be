/*
 * Hosts the data center's tabbed pages. It builds a tab list chosen by the merchant type from
 * MerchantNewDataManager, puts it in a ViewPager tied to a SmartTabLayout strip, and on each
 * switch bolds the selected tab's title and logs statistics events for it. onCreate creates the
 * ShopStatRepository before the base setup, then logs the page start and a show event. initView
 * wires the pager and tabs, then asks the repository for research with the number 6 and, if the
 * response carries a template, shows a ResearchDialog that submits through the same repository.
 * The merchant-type branches appear twice, in buildTabItems and onPageSelected, and must list the
 * same number of tabs.
 */
package com.baidu.merchantshop.datacenter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.ActivityDataCenterBinding;
import com.baidu.merchantshop.datacenter.fragment.AfterSaleDataFragment;
import com.baidu.merchantshop.datacenter.fragment.DataDsrFragment;
import com.baidu.merchantshop.datacenter.fragment.EvaluateDataFragment;
import com.baidu.merchantshop.datacenter.fragment.ExpressDataFragment;
import com.baidu.merchantshop.datacenter.fragment.GoodsDataFragment;
import com.baidu.merchantshop.datacenter.fragment.OrderDataFragment;
import com.baidu.merchantshop.mvvm.ResultCallback;
import com.baidu.merchantshop.pagerouter.PageRouter;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.ufo.model.GetResearchResponseBean;
import com.baidu.merchantshop.ufo.widget.ResearchDialog;
import com.baidu.merchantshop.utils.StatTrackUtil;

import com.baidu.merchantshop.ufo.model.ShopStatRepository;

// 数据中心容器
public class DataCenterActivity extends BaseJmyActivity<DataCenterViewModel, ActivityDataCenterBinding> {

    private static final String TAG = "DataCenterActivity";

    /**
     * Page indexes matched against the raw pager position in onPageSelected; they are the same for
     * every merchant type, whatever tab list was built.
     */
    private static final int TAB_ORDER = 0;
    private static final int TAB_GOODS = 1;
    private static final int TAB_EXPRESS = 2;
    private static final int TAB_AFTER_SALE = 3;
    private static final int TAB_EVALUATE = 4;
    private static final int TAB_DSR = 5;
    /**
     * Created in onCreate before super.onCreate; the research request in initView and the dialog's
     * submit listener both use this one instance.
     */
    private ShopStatRepository mPageTracker;
    /**
     * Built on first need in showUfoQuestionDialog and reused afterwards, so its click listener is
     * set only once.
     */
    private ResearchDialog mQuestionDialog;

    @Override
    public String getTitleText() {
        return "数据中心";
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
        return R.layout.activity_data_center;
    }

    /**
     * The order of the add calls is the pager order, so position 0 is the order tab for every
     * type. Type names are compared ignoring case: "5_1" or "5_2" yields six tabs, "269_666" two,
     * "269_669" four.
     */
    private com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems buildTabItems() {
        // 根据门店类型处理tab显示标签
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        if ("5_1".equalsIgnoreCase(merchantTypeName)
                || "5_2".equalsIgnoreCase(merchantTypeName)) {
            // 订单、商品、物流、评价、售后、DSR
            return com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                    .add("订单", OrderDataFragment.class)
                    .add("商品", GoodsDataFragment.class)
                    .add("物流", ExpressDataFragment.class)
                    .add("评价", EvaluateDataFragment.class)
                    .add("售后", AfterSaleDataFragment.class)
                    .add("DSR", DataDsrFragment.class)
                    .create();
        } else if ("269_666".equalsIgnoreCase(merchantTypeName)) {
            // 订单、商品
            return com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                    .add("订单", OrderDataFragment.class)
                    .add("商品", GoodsDataFragment.class)
                    .create();
        } else if ("269_669".equalsIgnoreCase(merchantTypeName)) {
            // 订单、商品、评价、售后
            return com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                    .add("订单", OrderDataFragment.class)
                    .add("商品", GoodsDataFragment.class)
                    .add("评价", EvaluateDataFragment.class)
                    .add("售后", AfterSaleDataFragment.class)
                    .create();
        } else {
            // Any other type, including a null type name (equalsIgnoreCase on a literal returns
            // false for null), gets order, goods and DSR.
            return com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                    .add("订单", OrderDataFragment.class)
                    .add("商品", GoodsDataFragment.class)
                    .add("DSR", DataDsrFragment.class)
                    .create();
        }
    }

    /**
     * 显示NPS问卷dialog
     */
    private void showUfoQuestionDialog(int npsEnum, GetResearchResponseBean.Data data) {
        if (mQuestionDialog == null) {
            mQuestionDialog = new ResearchDialog(DataCenterActivity.this);
            // ResearchSubmitListener is an inner class of ResearchDialog, so it is created through
            // this dialog instance and given the shared tracker.
            mQuestionDialog.setDialogClickListener(mQuestionDialog.new ResearchSubmitListener(mPageTracker));
        }

        // The dialog is created even when there is nothing to show; it is shown only when data and
        // its template are present, with npsEnum passed through unchanged.
        if (data != null && data.getTemplate() != null) {
            mQuestionDialog.showResearch(npsEnum, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracker is attached before super.onCreate, so it is ready when initView runs from
        // the base class.
        mPageTracker = new ShopStatRepository();
        mPageTracker.setLifecycleOwner(this);
        super.onCreate(savedInstanceState);
        // Page start is logged under the route built from "data_center", followed by the page-show
        // event.
        StatTrackUtil.logPageStart(this, PageRouter.buildRouteUrl("data_center"));
        EventUtil.onEvent("7472", "4630__", "show", "show", "b_date_center", "page", "pageinfo_show");
    }

    @Override
    protected void initView() {
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                getSupportFragmentManager(), buildTabItems());
        binding.viewPager.setAdapter(pagerAdapter);
        // Every tab stays built, as in the app's other tabbed screens: a tab loads its data once
        // (LazyLoadFragment), so a rebuilt view would come back without it.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 根据门店类型处理tab数量
                int tabCount = 0;
                String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
                if ("5_1".equalsIgnoreCase(merchantTypeName)
                        || "5_2".equalsIgnoreCase(merchantTypeName)) {
                    // 订单、商品、物流、评价、售后、DSR
                    tabCount = 6;
                } else if ("269_666".equalsIgnoreCase(merchantTypeName)) {
                    // 订单、商品
                    tabCount = 2;
                } else if ("269_669".equalsIgnoreCase(merchantTypeName)) {
                    // 订单、商品、评价、售后
                    tabCount = 4;
                } else {
                    // 订单、商品、DSR
                    tabCount = 3;
                }

                // Bolds only the title at the selected position and resets every other one to
                // normal, so the previously bold tab is cleared; an index with no tab view is
                // skipped.
                for (int i = 0; i < tabCount; i++) {
                    View view = binding.tabLayout.getTabAt(i);
                    if (view != null) {
                        TextView titleText = view.findViewById(R.id.data_center_tab_layout_title);
                        if (position == i) {
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }

                // Each branch logs a StatWrapper event and picks the function name for the click
                // event. function stays null only when no constant matches the position, and then
                // no 7473 click event is sent.
                String function = null;
                if (position == TAB_ORDER) {
                    StatWrapper.onEvent(getApplicationContext(), "data-order_tab", "订单tab");
                    function = "order";
                } else if (position == TAB_GOODS) {
                    StatWrapper.onEvent(getApplicationContext(), "data-product_tab", "商品tab");
                    function = "spu";
                } else if (position == TAB_EXPRESS) {
                    StatWrapper.onEvent(getApplicationContext(), "data-express_tab", "物流tab");
                    function = "delivery";
                } else if (position == TAB_EVALUATE) {
                    StatWrapper.onEvent(getApplicationContext(), "data-evaluate_tab", "评价tab");
                    function = "aftersale";
                } else if (position == TAB_AFTER_SALE) {
                    StatWrapper.onEvent(getApplicationContext(), "data-after-sale_tab", "售后tab");
                    function = "evaluation";
                } else if (position == TAB_DSR) {
                    StatWrapper.onEvent(getApplicationContext(), "data-dsr_tab", "dsrtab");
                    function = "dsr";
                }

                if (function != null) {
                    EventUtil.onEvent("7473", "4630__", "click", "click",
                            "b_date_center", "function_btn", function);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // setViewPager builds the tab views from the adapter, so getTabAt below finds a view only
        // after this call.
        binding.tabLayout.setViewPager(binding.viewPager);
        // 初始选中第一个
        View view = binding.tabLayout.getTabAt(0);
        if (view != null) {
            TextView titleText = view.findViewById(R.id.data_center_tab_layout_title);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            StatWrapper.onEvent(getApplicationContext(), "data-order_tab", "订单tab");
        }

        // 请求UFO问卷接口，如果有问卷则展示dialog
        mPageTracker.fetchResearch(6, new ResultCallback<GetResearchResponseBean>() {
            @Override
            public void onSuccess(GetResearchResponseBean getResearchResponseBean) {
                if (getResearchResponseBean != null && getResearchResponseBean.getTemplate() != null) {
                    showUfoQuestionDialog(6, getResearchResponseBean.getData());
                }
            }
        });
    }
}
