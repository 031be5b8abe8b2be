/*
 * Shows a pull-to-refresh list holding one overview row for the period picked in periodSelectView,
 * fetched by a single repository request. initView registers the binder, configures the list and
 * wires the refresh handler to loadData. It also listens for date selections, which start a
 * refresh, relabel the current row's dates at once and report a statistics event. loadData reads
 * the selector's current dates and sends them with an EvaluateChartCallback, which rebuilds items
 * around a new overviewBean and ends the refresh. As a ViewPager listener, the fragment also
 * reports which trend page was selected.
 */
package com.baidu.merchantshop.datacenter.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.common.widget.refresh.footer.BlackTextPtrFooter;
import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.databinding.FragmentEvaluateDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.BaseDataCenterOverviewBean;
import com.baidu.merchantshop.datacenter.bean.EvaluateOverviewBean;
import com.baidu.merchantshop.datacenter.viewbinder.DataCenterOverviewViewBinder;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.utils.DateUtils;
import com.drakeet.multitype.MultiTypeAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDataFragment extends LazyLoadFragment<DataCenterViewModel, FragmentEvaluateDataCenterBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Package-private so EvaluateChartCallback can replace overviewBean, rebuild items and redraw
     * through the adapter.
     */
    MultiTypeAdapter adapter;
    EvaluateOverviewBean overviewBean;
    List<Object> items;

    private void loadData() {
        // The request dates come from the selector at load time, so a refresh after a selection
        // uses the new period.
        String[] date = binding.periodSelectView.getCurDate();
        // Without both a start and an end date, no request is sent.
        if (date.length != 2) {
            return;
        }
        viewModel.getRepository().loadEvaluateOverview(date[0], date[1], new EvaluateChartCallback(this));
    }

    @Override
    protected void initView() {
        adapter = new MultiTypeAdapter();

        // The binder receives the fragment, which is also the ViewPager.OnPageChangeListener whose
        // onPageSelected reports the trend page events.
        adapter.register(BaseDataCenterOverviewBean.class, new DataCenterOverviewViewBinder(this));

        //禁用当横向移动的时候，refreshLayout的刷新功能
        binding.recyclerView.disableWhenHorizontalMove(true);
        //添加LayoutManager
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置多样式适配器
        binding.recyclerView.setAdapter(adapter);
        //设置刷新的模式
        binding.recyclerView.setMode(PtrFrameLayout.Mode.REFRESH);

        binding.recyclerView.setPtrHeaderViewHandler(new BlackTextPtrHeader(getContext()));
        binding.recyclerView.setPtrFooterViewHandler(new BlackTextPtrFooter(getContext()));

        //注册刷新处理器
        binding.recyclerView.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
        });

        binding.periodSelectView.setDateOnSelectListener(new DateSelectView.DateSelectListener() {
            @Override
            public void onDateSelected(final String startDate, final String endDate, final int dateType) {
                // Starts the reload first; the label update below then shows the new period on the
                // existing row while data loads.
                binding.recyclerView.postRefreshAction();

                // overviewBean is cleared in onDestroy, so a selection after that point skips the
                // relabel instead of dereferencing null.
                if (null != overviewBean && null != adapter) {
                    //更新概览数据上方的时间标签
                    overviewBean.date = DateUtils.formatDateRange(startDate, endDate);
                    adapter.notifyDataSetChanged();
                }


                // dateType values 0 to 7 each map to one statistics event; other values send
                // nothing.
                switch (dateType) {
                    case 0:
                        StatWrapper.onEvent(getContext(), "data-eva_tab-yesterday", "评价数据tab页面-昨日筛选");
                        break;
                    case 1:
                        StatWrapper.onEvent(getContext(), "data-eva_tab-sevendays", "评价数据tab页面-近7日筛选");
                        break;
                    case 2:
                        StatWrapper.onEvent(getContext(), "data-eva_tab-fourteendays", "评价数据tab页面-近14日筛选");
                        break;
                    case 3:
                        StatWrapper.onEvent(getContext(), "data-eva_tab-thirtydays", "评价数据tab页面-近30日筛选");
                        break;
                    case 4:
                        StatWrapper.onEvent(getContext(), "data-eva_tab-last_week", "评价数据tab页面-上周筛选");
                        break;
                    case 5:
                        StatWrapper.onEvent(getContext(), "data-eva_tab-this_month", "评价数据tab页面-本月筛选");
                        break;
                    case 6:
                        StatWrapper.onEvent(getContext(), "data-eva_tab-last_month", "评价数据tab页面-上月筛选");
                        break;
                    case 7:
                        StatWrapper.onEvent(getContext(), "data-eva_tab-others", "评价数据tab页面-其他时间筛选");
                        break;
                    default:
                        break;
                }
            }
        });

        // Lets the period selector ask whether the list is refreshing at the moment.
        binding.periodSelectView.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            @Override
            public boolean isRefreshing() {
                return binding.recyclerView.isRefreshing();
            }
        });

        // Creates one placeholder row carrying the selector's current dates, so the date label
        // shows before the first load. The initializer block also assigns overviewBean.
        items = new ArrayList<Object>() {
            {
                overviewBean = new EvaluateOverviewBean(true);
                //设置初始时间
                String[] date = binding.periodSelectView.getCurDate();
                overviewBean.setDate(date);
                add(overviewBean);

            }
        };
        adapter.setItems(items);
    }

    @Override
    public void onLazyLoad() {
        // Loading runs through the list's refresh action, so the onRefreshBegin handler calls
        // loadData.
        binding.recyclerView.postRefreshAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_data_center;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        overviewBean = null;
    }

    /**
     * Positions 0 to 5 each report the event for one trend metric; any other position reports
     * nothing.
     */
    @Override
    public void onPageSelected(int position) {

        //评价总合计
        if (position == 0) {
            StatWrapper.onEvent(getContext(), "data_trend-evaluate_eC", "评价数据tab页面-数据趋势-评价数");
        }
        //评价率
        else if (position == 1) {
            StatWrapper.onEvent(getContext(), "data_trend-evaluate_eR", "评价数据tab页面-数据趋势-评价率");
        }
        //好评数
        else if (position == 2) {
            StatWrapper.onEvent(getContext(), "data_trend-evaluate_pCC", "评价数据tab页面-数据趋势-好评数");
        }
        //好评率
        else if (position == 3) {
            StatWrapper.onEvent(getContext(), "data_trend-evaluate_pER", "评价数据tab页面-数据趋势-好评率");
        }
        //差评数
        else if (position == 4) {
            StatWrapper.onEvent(getContext(), "data_trend-evaluate_nCC", "评价数据tab页面-数据趋势-差评数");
        }
        //差评率
        else if (position == 5) {
            StatWrapper.onEvent(getContext(), "data_trend-evaluate_nER", "评价数据tab页面-数据趋势-差评率");
        }
    }


}
