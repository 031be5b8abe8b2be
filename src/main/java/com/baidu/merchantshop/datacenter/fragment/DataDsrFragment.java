/*
 * Shows a pull-to-refresh list with two rows, an overview at index 0 and a trend at index 1, and
 * fills them from two repository requests. initView builds the adapter, the list and the
 * placeholder rows. onLazyLoad or onDateSelected starts a refresh, and the refresh handler calls
 * loadData. loadData resets a shared completion counter and issues both requests. Each callback
 * replaces its row in items by index and increments the counter, and the refresh ends once both
 * requests have completed. The trend request uses dateRange, which is seeded with the last seven
 * days and overwritten by onDateSelected.
 */
package com.baidu.merchantshop.datacenter.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.commonlib.common.widget.refresh.footer.BlackTextPtrFooter;
import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.common.Constants;
import com.baidu.commonlib.util.DateUtil;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.databinding.DsrDataCenterFragmentBinding;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.DataDSROverviewBean;
import com.baidu.merchantshop.datacenter.bean.DataDSRTrendBean;
import com.baidu.merchantshop.datacenter.viewbinder.DsrOverviewViewBinder;
import com.baidu.merchantshop.datacenter.viewbinder.DsrTrendViewBinder;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.drakeet.multitype.MultiTypeAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DataDsrFragment extends LazyLoadFragment<DataCenterViewModel, DsrDataCenterFragmentBinding> implements DateSelectView.DateSelectListener {

    /**
     * Package-private, like items, because the callbacks replace rows in items and call
     * notifyDataSetChanged on this adapter.
     */
    MultiTypeAdapter adapter;
    List<Object> items;
    /**
     * Current trend row; DsrChartCallback assigns a new bean here on each result, and onDestroy
     * clears it.
     */
    DataDSRTrendBean trendBean;

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final int REFRESH_TARGET_COUNT = 2;

    /**
     * Number of finished requests in the current refresh. The callbacks increment it and end the
     * refresh when it reaches 2. For example, if the overview finishes first the count is 1 and
     * the spinner keeps running; when the chart finishes next the count is 2 and refreshComplete
     * is called.
     */
    int completedRequests = 0;

    /**
     * Dates for the trend request: index 0 is the start and index 1 is the end.
     */
    private String[] dateRange = new String[2];

    private void loadData() {
        // Reset before every refresh so completions from the previous round cannot push the count
        // to 2 early.
        completedRequests = 0;
        viewModel.getRepository().loadDsrOverview(new DsrOverviewCallback(this));
        // The trend request is sent only when both dates are present.
        if (null != dateRange && dateRange.length == 2) {
            viewModel.getRepository().loadDsrDetail(dateRange[0], dateRange[1], new DsrChartCallback(this));
        }
    }

    @Override
    protected void initView() {

        // Seeds the trend request with the default last-7-days range in yyyy-MM-dd form before
        // any date is picked.
        dateRange = DateUtil.getStartEndDateForRange(Constants.LAST_7_TYPE, DATE_PATTERN);
        adapter = new MultiTypeAdapter();

        adapter.register(DataDSROverviewBean.class, new DsrOverviewViewBinder());

        // The trend binder receives the fragment and the list view.
        adapter.register(DataDSRTrendBean.class, new DsrTrendViewBinder(this, binding.recyclerView));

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
                // Every pull-down or posted refresh reloads both rows.
                loadData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
        });
        // Creates the two placeholder rows in the order the callbacks rely on. set(0) targets the
        // overview and set(1) targets the trend, so this list must keep exactly these two slots.
        // The initializer block also assigns trendBean as it runs.
        items = new ArrayList<Object>() {
            {
                add(new DataDSROverviewBean(true));

                trendBean = new DataDSRTrendBean(true);
                add(trendBean);
            }
        };
        adapter.setItems(items);

    }

    @Override
    public void onLazyLoad() {
        // Loading goes through the list's refresh action rather than a direct loadData call, so
        // the onRefreshBegin handler set in initView performs it.
        binding.recyclerView.postRefreshAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dsr_data_center;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trendBean = null;
    }

    @Override
    public void onDateSelected(final String startDate, final String endDate, final int dateType) {
        // Overwrites the stored range so the refresh below requests the trend for the new dates.
        dateRange[0] = startDate;
        dateRange[1] = endDate;
        binding.recyclerView.postRefreshAction();

        // Each dateType from 0 to 7 reports its own statistics event; any other value reports
        // nothing.
        switch (dateType) {
            case 0:
                StatWrapper.onEvent(getContext(), "data-dsr_tab-yesterday", "dsr数据tab页面-昨日筛选");
                break;
            case 1:
                StatWrapper.onEvent(getContext(), "data-dsr_tab-sevendays", "dsr数据tab页面-近7日筛选");
                break;
            case 2:
                StatWrapper.onEvent(getContext(), "data-dsr_tab-fourteendays", "dsr数据tab页面-近14日筛选");
                break;
            case 3:
                StatWrapper.onEvent(getContext(), "data-dsr_tab-thirtydays", "dsr数据tab页面-近30日筛选");
                break;
            case 4:
                StatWrapper.onEvent(getContext(), "data-dsr_tab-last_week", "dsr数据tab页面-上周筛选");
                break;
            case 5:
                StatWrapper.onEvent(getContext(), "data-dsr_tab-this_month", "dsr数据tab页面-本月筛选");
                break;
            case 6:
                StatWrapper.onEvent(getContext(), "data-dsr_tab-last_month", "dsr数据tab页面-上月筛选");
                break;
            case 7:
                StatWrapper.onEvent(getContext(), "data-dsr_tab-others", "dsr数据tab页面-其他时间筛选");
                break;
            default:
                break;
        }
    }


}
