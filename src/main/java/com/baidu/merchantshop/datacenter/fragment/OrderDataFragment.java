/*
 * Shows an order-data overview card in a pull-to-refresh list and reloads it when the date range
 * or traffic source changes. A pull refresh runs loadOverviewByDate, which fetches data for the
 * selected start and end dates and passes the result to RefreshOverviewCallback. That callback
 * keeps the raw result in overviewResult. onLazyLoad and each date pick request a refresh through
 * postRefreshAction. Picking a traffic source calls loadOverviewByChannel instead, which hands the
 * saved result back to the repository with OverviewCallback. Both callbacks write straight into
 * the package-visible items, adapter, overviewBean and binding fields, so initView must have run
 * before any load returns.
 */
package com.baidu.merchantshop.datacenter.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.common.widget.refresh.footer.BlackTextPtrFooter;
import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.util.Pair;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.databinding.OrderDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.BaseDataCenterOverviewBean;
import com.baidu.merchantshop.datacenter.bean.OrderOverviewBean;
import com.baidu.merchantshop.datacenter.bean.OverviewTransactionPair;
import com.baidu.merchantshop.datacenter.viewbinder.DataOverviewViewBinder;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.utils.DateUtils;
import com.baidu.merchantshop.widget.DropDownMenu;
import com.drakeet.multitype.MultiTypeAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

public class OrderDataFragment extends LazyLoadFragment<DataCenterViewModel, OrderDataCenterBinding>
        implements ViewPager.OnPageChangeListener {

    private static final String TAG = "OrderDataFragment";

    /**
     * The card currently in the list. Each callback replaces it and onDestroy nulls it, so the
     * date listener checks it for null before use.
     */
    OrderOverviewBean overviewBean;
    private int channelType;
    /**
     * Traffic source sent with every load, taken straight from the source menu item's value: 0 for
     * all, 1 for natural traffic, 2 for ad traffic.
     */
    private int filterType;
    List<Object> items;
    MultiTypeAdapter adapter;
    /**
     * Result of the last date-range load, which may be null. Source changes pass it back to the
     * repository with the new filterType.
     */
    OverviewTransactionPair overviewResult;

    /**
     * These defaults match the source menu's initial selection, item 0 (all), which is the case
     * that sets channelType to -1.
     */
    public OrderDataFragment() {
        channelType = -1;
        filterType = 0;
    }

    /**
     * Needs exactly a start date and an end date from the period selector; with any other array
     * length, no request is sent.
     */
    private void loadOverviewByDate() {
        String[] dates = binding.periodSelectView.getCurDate();
        if (dates.length != 2) {
            return;
        }
        viewModel.getRepository().loadTransactionOverview(dates[0], dates[1], filterType,
                new RefreshOverviewCallback(this));
    }

    private void loadOverviewByChannel() {
        viewModel.getRepository().fillTransactionOverview(overviewResult, filterType, new OverviewCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_data_center;
    }

    @Override
    protected void initView() {
        adapter = new MultiTypeAdapter();
        adapter.register(BaseDataCenterOverviewBean.class, new DataOverviewViewBinder(this));
        binding.recyclerview.disableWhenHorizontalMove(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
        // Only pull-down refresh is enabled, so the load-more callback below is left empty.
        binding.recyclerview.setMode(PtrFrameLayout.Mode.REFRESH);
        binding.recyclerview.setPtrHeaderViewHandler(new BlackTextPtrHeader(getContext()));
        binding.recyclerview.setPtrFooterViewHandler(new BlackTextPtrFooter(getContext()));
        binding.recyclerview.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadOverviewByDate();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }
        });
        binding.periodSelectView.setDateOnSelectListener(new DateSelectView.DateSelectListener() {
            @Override
            public void onDateSelected(String startDate, String endDate, int dateType) {
                // Requests a list refresh, which reaches onRefreshBegin and refetches data for the
                // newly chosen range.
                binding.recyclerview.postRefreshAction();
                // Updates the date label on the current card right away, before the new data
                // arrives. The null check covers the time after onDestroy.
                if (overviewBean != null && adapter != null) {
                    overviewBean.date = DateUtils.formatDateRange(startDate, endDate);
                    adapter.notifyDataSetChanged();
                }
                //统计点击次数
                switch (dateType) {
                    case 0:
                        StatWrapper.onEvent(getContext(), "data-order_tab-yesterday", "订单数据tab页面-昨日筛选");
                        break;
                    case 1:
                        StatWrapper.onEvent(getContext(), "data-order_tab-sevendays", "订单数据tab页面-近7日筛选");
                        break;
                    case 2:
                        StatWrapper.onEvent(getContext(), "data-order_tab-fourteendays", "订单数据tab页面-近14日筛选");
                        break;
                    case 3:
                        StatWrapper.onEvent(getContext(), "data-order_tab-thirtydays", "订单数据tab页面-近30日筛选");
                        break;
                    case 4:
                        StatWrapper.onEvent(getContext(), "data-order_tab-last_week", "订单数据tab页面-上周筛选");
                        break;
                    case 5:
                        StatWrapper.onEvent(getContext(), "data-order_tab-this_month", "订单数据tab页面-本月筛选");
                        break;
                    case 6:
                        StatWrapper.onEvent(getContext(), "data-order_tab-last_month", "订单数据tab页面-上月筛选");
                        break;
                    case 7:
                        StatWrapper.onEvent(getContext(), "data-order_tab-others", "订单数据tab页面-其他时间筛选");
                        break;

                }
            }
        });
        // Lets the date selector ask whether the list is in the middle of a refresh.
        binding.periodSelectView.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            @Override
            public boolean isRefreshing() {
                return binding.recyclerview.isRefreshing();
            }
        });
        List<Pair<String, Integer>> sourceItems = new ArrayList<>();
        sourceItems.add(new Pair<>("全部", 0));
        sourceItems.add(new Pair<>("自然流量", 1));
        sourceItems.add(new Pair<>("广告流量", 2));
        // Builds the tabs from the three source options with item 0 selected first. Each item's
        // value later becomes filterType.
        binding.sourceSelectMenu.addListTabAuto(binding.sourceSelectMenu.createTabItems(sourceItems, 0));
        binding.sourceSelectMenu.setOnDropDownItemClickListener(new DropDownMenu.OnDropDownItemClickListener() {
            @Override
            public void onItemClick(int tabIndex, DropDownMenu.DropDownItem itemData) {
                switch ((Integer) itemData.value) {
                    case 0:
                        channelType = -1;
                        break;
                    case 1:
                        channelType = 3;
                        break;
                    case 2:
                        channelType = 4;
                        break;
                    case 3:
                        channelType = 255;
                        break;
                }
                // filterType keeps the raw item value, and later pull refreshes also send it. For
                // example, choosing ad traffic (2) and then a new date range still loads with
                // filter 2.
                filterType = (Integer) itemData.value;
                // Works from overviewResult of the last date load rather than starting a date
                // fetch. That field stays null until a date load succeeds.
                loadOverviewByChannel();
            }
        });
        binding.sourceSelectMenu.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            @Override
            public boolean isRefreshing() {
                return binding.recyclerview.isRefreshing();
            }
        });
        // This double-brace initializer runs as the list is built. It seeds a placeholder card
        // stamped with the selector's current dates, so the list is not empty before the first
        // load.
        items = new ArrayList<Object>() {
            {
                overviewBean = new OrderOverviewBean(true);
                String[] defaultDate = binding.periodSelectView.getCurDate();
                overviewBean.setDate(defaultDate);
                add(overviewBean);
            }
        };
        adapter.setItems(items);
    }

    @Override
    public void onLazyLoad() {
        // Called by the lazy-load base class; it starts the first refresh, which performs the
        // initial date-range load.
        binding.recyclerview.postRefreshAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the date listener's null check skips card updates after destruction.
        overviewBean = null;
    }

    @Override
    public void onPageSelected(int position) {
        // Each trend page position from 0 to 7 logs its own analytics event; other positions log
        // nothing.
        if (position == 0) {
            StatWrapper.onEvent(getContext(), "data_trend-order-total_orders", "订单数据tab页面-数据趋势-总订单数");
        } else if (position == 1) {
            StatWrapper.onEvent(getContext(), "data_trend-order-t_ord_amount", "订单数据tab页面-数据趋势-总订单金额");
        } else if (position == 2) {
            StatWrapper.onEvent(getContext(), "data_trend-order_arpa", "订单数据tab页面-数据趋势-客单价");
        } else if (position == 3) {
            StatWrapper.onEvent(getContext(), "data_trend-order_pay_orders", "订单数据tab页面-数据趋势-支付订单数");
        } else if (position == 4) {
            StatWrapper.onEvent(getContext(), "data_trend-order_p_ord_amount", "订单数据tab页面-数据趋势-支付订单金额");
        } else if (position == 5) {
            StatWrapper.onEvent(getContext(), "data_trend-order_p_ad_cons", "订单数据tab页面-广告消费");
        } else if (position == 6) {
            StatWrapper.onEvent(getContext(), "data_trend-order_p_roi", "订单数据tab页面-ROI");
        } else if (position == 7) {
            StatWrapper.onEvent(getContext(), "data_trend-order_p_cpa", "订单数据tab页面-CPA");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes hidden, closes any open source dropdown. binding is null if this
        // hint arrives before the view is created.
        if (!isVisibleToUser) {
            if (binding != null) {
                binding.sourceSelectMenu.dismissPopup();
            }
        }
    }
}
