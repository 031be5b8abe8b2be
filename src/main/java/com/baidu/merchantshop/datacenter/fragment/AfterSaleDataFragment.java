/*
 * Shows the after-sale overview of the data center as a pull-to-refresh list holding a single
 * overview item, reloaded for the date range chosen in the period selector. A refresh, whether
 * from a pull, the lazy first load or a date change, runs loadData, which hands an
 * OverviewLoadCallback to the repository; that callback replaces overviewBean and the list
 * contents, notifies the adapter and ends the refresh. adapter, items and overviewBean are
 * package-visible because the callback writes them, and initView must run first since it creates
 * them. Page selections reported through the ViewPager listener are logged as trend statistics
 * events.
 */
package com.baidu.merchantshop.datacenter.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.common.widget.refresh.footer.BlackTextPtrFooter;
import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.FragmentAfterSaleDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.AfterSaleOverviewBean;
import com.baidu.merchantshop.datacenter.bean.BaseDataCenterOverviewBean;
import com.baidu.merchantshop.datacenter.viewbinder.DataOverviewViewBinder;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.utils.DateUtils;
import com.drakeet.multitype.MultiTypeAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *
 * @Description: 数据中心售后数据界面
 **/

public class AfterSaleDataFragment extends LazyLoadFragment<DataCenterViewModel, FragmentAfterSaleDataCenterBinding> implements ViewPager.OnPageChangeListener {

    MultiTypeAdapter adapter;
    List<Object> items;
    /**
     * The single item in items; OverviewLoadCallback replaces it wholesale, so code holding an
     * older reference will not see new data. Set to null in onDestroy.
     */
    AfterSaleOverviewBean overviewBean;

    /**
     * Requires exactly a start and an end date from the selector; with any other array length no
     * request is made, and no callback arrives to end the refresh.
     */
    private void loadData() {
        String[] dates = binding.periodSelectView.getCurDate();
        if(dates.length == 2) {
            viewModel.getRepository().loadRefundOverview(dates[0], dates[1], new OverviewLoadCallback(this));
        }
    }

    @Override
    protected void initView() {

        adapter = new MultiTypeAdapter();
        // Items are rendered by DataOverviewViewBinder, which also receives this fragment.
        adapter.register(BaseDataCenterOverviewBean.class, new DataOverviewViewBinder(this));
        binding.recyclerview.disableWhenHorizontalMove(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
        // With REFRESH mode the list offers pull-down refresh only; onLoadMoreBegin below has
        // nothing to load.
        binding.recyclerview.setMode(PtrFrameLayout.Mode.REFRESH);
        binding.recyclerview.setPtrHeaderViewHandler(new BlackTextPtrHeader(getContext()));
        binding.recyclerview.setPtrFooterViewHandler(new BlackTextPtrFooter(getContext()));
        binding.recyclerview.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every refresh reloads for the dates currently shown in the selector.
                loadData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }
        });
        binding.periodSelectView.setDateOnSelectListener(new DateSelectView.DateSelectListener() {
            @Override
            public void onDateSelected(String from, String to, int dateType) {
                // Starts a reload for the new range first, then relabels the existing item right
                // away so the shown range changes before data arrives.
                binding.recyclerview.postRefreshAction();
                // overviewBean is null after onDestroy, so the label update is skipped then.
                if (overviewBean != null && adapter != null) {
                    overviewBean.date = DateUtils.formatDateRange(from, to);
                    adapter.notifyDataSetChanged();
                }
                // dateType 0 to 7 each map to one statistics event for the chosen preset or a
                // custom range; any other value logs nothing.
                switch (dateType) {
                    case 0:
                        StatWrapper.onEvent(getContext(), "data-as_tab-yesterday", "售后数据tab页面-昨日筛选");
                        break;
                    case 1:
                        StatWrapper.onEvent(getContext(), "data-as_tab-sevendays", "售后数据tab页面-近7日筛选");
                        break;
                    case 2:
                        StatWrapper.onEvent(getContext(), "data-as_tab-fourteendays", "售后数据tab页面-近14日筛选");
                        break;
                    case 3:
                        StatWrapper.onEvent(getContext(), "data-as_tab-thirtydays", "售后数据tab页面-近30日筛选");
                        break;
                    case 4:
                        StatWrapper.onEvent(getContext(), "data-as_tab-last_week", "售后数据tab页面-上周筛选");
                        break;
                    case 5:
                        StatWrapper.onEvent(getContext(), "data-as_tab-this_month", "售后数据tab页面-本月筛选");
                        break;
                    case 6:
                        StatWrapper.onEvent(getContext(), "data-as_tab-last_month", "售后数据tab页面-上月筛选");
                        break;
                    case 7:
                        StatWrapper.onEvent(getContext(), "data-as_tab-others", "售后数据tab页面-其他时间筛选");
                        break;
                    default:
                        break;
                }
            }
        });
        binding.periodSelectView.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            @Override
            public boolean isRefreshing() {
                return (binding.recyclerview.isRefreshing());
            }
        });
        // Double-brace initialisation: an anonymous ArrayList subclass whose initializer creates
        // the placeholder bean stamped with the current range and adds it, so the list shows an
        // item before the first load; the anonymous class keeps a reference to this fragment.
        items = new ArrayList<Object>() {{
            overviewBean = new AfterSaleOverviewBean(true);
            String[] dates = binding.periodSelectView.getCurDate();
            overviewBean.setDate(dates);
            add(overviewBean);
        }};
        adapter.setItems(items);
    }

    @Override
    public void onLazyLoad() {
        // Posts a refresh on the list instead of calling loadData directly, so the first load goes
        // through the onRefreshBegin handler set in initView.
        binding.recyclerview.postRefreshAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a late date callback finds null; OverviewLoadCallback still assigns it if a
        // result arrives afterwards.
        overviewBean = null;
    }

    //*********** setOnPageChangeListener START *********//
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The metric behind each position depends on this flag: positions 0 to 5 are mapped when
        // true and 0 to 9 when false, and any other position logs nothing. Each index must stay
        // aligned with its trend page, since only the position is known here.
        if (MerchantNewDataManager.isTypeNameExcluded()) {
            if (position == 0) {
                StatWrapper.onEvent(getContext(), "data_trend-as-rC", "售后数据tab页面-数据趋势-退款订单数");
            } else if (position == 1) {
                StatWrapper.onEvent(getContext(), "data_trend-as-rM", "售后数据tab页面-数据趋势-退款金额");
            } else if (position == 2) {
                StatWrapper.onEvent(getContext(), "data_trend-as-oRC", "售后数据tab页面-数据趋势-仅退款订单数");
            } else if (position == 3) {
                StatWrapper.onEvent(getContext(), "data_trend-as-mRR", "售后数据tab页面-数据趋势-退款率");
            } else if (position == 4) {
                StatWrapper.onEvent(getContext(), "data_trend-as-tMRR", "售后数据tab页面-数据趋势-品质退款率");
            } else if (position == 5) {
                StatWrapper.onEvent(getContext(), "data_trend-as-mRH", "售后数据tab页面-数据趋势-退款完结时长");
            }
        } else {
            if (position == 0) {
                StatWrapper.onEvent(getContext(), "data_trend-as-rC", "售后数据tab页面-数据趋势-退款订单数");
            } else if (position == 1) {
                StatWrapper.onEvent(getContext(), "data_trend-as-rM", "售后数据tab页面-数据趋势-退款金额");
            } else if (position == 2) {
                StatWrapper.onEvent(getContext(), "data_trend-as-oRC", "售后数据tab页面-数据趋势-仅退款订单数");
            } else if (position == 3) {
                StatWrapper.onEvent(getContext(), "data_trend-as-pRC", "售后数据tab页面-数据趋势-退货退款单量");
            } else if (position == 4) {
                StatWrapper.onEvent(getContext(), "data_trend-as-cOC", "售后数据tab页面-数据趋势-纠纷单量");
            } else if (position == 5) {
                StatWrapper.onEvent(getContext(), "data_trend-as-mDR", "售后数据tab页面-数据趋势-投诉率");
            } else if (position == 6) {
                StatWrapper.onEvent(getContext(), "data_trend-as-mRR", "售后数据tab页面-数据趋势-退款率");
            } else if (position == 7) {
                StatWrapper.onEvent(getContext(), "data_trend-as-tmRR", "售后数据tab页面-数据趋势-品质退款率");
            } else if (position == 8) {
                StatWrapper.onEvent(getContext(), "data_trend-as-mPRH", "售后数据tab页面-数据趋势-退货退款时长");
            } else if (position == 9) {
                StatWrapper.onEvent(getContext(), "data_trend-as-mRH", "售后数据tab页面-数据趋势-退款完结时长");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //*********** setOnPageChangeListener END *********//

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sale_data_center;
    }
}
