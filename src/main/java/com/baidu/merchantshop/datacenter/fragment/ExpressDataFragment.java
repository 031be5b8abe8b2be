/*
 * Shows the logistics overview panel of the data center as a single list entry, and reloads it
 * when the view is first shown, pulled down or given a new date range. onLazyLoad and
 * onDateSelected both post a refresh action. The pull-to-refresh handler then calls
 * loadExpressData, and the ExpressDataObserver it creates swaps the list's one entry and ends the
 * refresh indicator. The fields expressOverview, adapter and items are package-visible because
 * that observer reads and replaces them directly. initView must run before any load, since it
 * creates the adapter and the list the observer mutates.
 */
package com.baidu.merchantshop.datacenter.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.common.widget.refresh.footer.BlackTextPtrFooter;
import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.databinding.FragmentExpressDataCenterBinding;
import com.baidu.merchantshop.datacenter.DataCenterModel;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.BaseDataCenterOverviewBean;
import com.baidu.merchantshop.datacenter.bean.ExpressOverviewBean;
import com.baidu.merchantshop.datacenter.viewbinder.DataCenterOverviewViewBinder;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.utils.DateUtils;
import com.drakeet.multitype.MultiTypeAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpressDataFragment extends LazyLoadFragment<DataCenterViewModel, FragmentExpressDataCenterBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Current overview entry. The observer replaces it on each response, and the date listener
     * reads it to relabel the range before the reload finishes.
     */
    ExpressOverviewBean expressOverview;
    MultiTypeAdapter adapter;
    List<Object> items;

    /**
     * Needs the selector's start and end date pair; with any other array length no request is
     * sent.
     */
    private void loadExpressData() {
        String[] date = binding.periodSelectView.getCurDate();
        if (date.length != 2) {
            return;
        }
        ((DataCenterModel) viewModel.getRepository()).loadExpressOverview(date[0], date[1], new ExpressDataObserver(this));
    }

    @Override
    protected void initView() {
        adapter = new MultiTypeAdapter();
        adapter.register(BaseDataCenterOverviewBean.class, new DataCenterOverviewViewBinder(this));

        binding.recyclerView.disableWhenHorizontalMove(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Refresh mode only: this list has no pages, so the load-more callback below does nothing.
        binding.recyclerView.setMode(PtrFrameLayout.Mode.REFRESH);
        binding.recyclerView.setPtrHeaderViewHandler(new BlackTextPtrHeader(getContext()));
        binding.recyclerView.setPtrFooterViewHandler(new BlackTextPtrFooter(getContext()));
        binding.recyclerView.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadExpressData();
            }
        });

        binding.periodSelectView.setDateOnSelectListener(new DateSelectView.DateSelectListener() {
            @Override
            public void onDateSelected(String startDate, String endDate, int datetype) {
                // Starts the pull-to-refresh flow, which reaches loadExpressData through
                // onRefreshBegin.
                binding.recyclerView.postRefreshAction();
                // Relabels the current entry at once. The null check covers the time after
                // onDestroy has cleared the field.
                if (expressOverview != null && adapter != null) {
                    expressOverview.date = DateUtils.formatDateRange(startDate, endDate);
                    adapter.notifyDataSetChanged();
                }
                // Logs one analytics event for each date type from 0 to 7; any other value logs
                // nothing.
                switch (datetype) {
                    case 0: StatWrapper.onEvent(getContext(), "data-express_tab-yesterday", "物流数据tab页面-昨日筛选"); break;
                    case 1: StatWrapper.onEvent(getContext(), "data-express_tab-sevendays", "物流数据tab页面-近7日筛选"); break;
                    case 2: StatWrapper.onEvent(getContext(), "data-express_tab-fourteendays", "物流数据tab页面-近14日筛选"); break;
                    case 3: StatWrapper.onEvent(getContext(), "data-express_tab-thirtydays", "物流数据tab页面-近30日筛选"); break;
                    case 4: StatWrapper.onEvent(getContext(), "data-express_tab-last_week", "物流数据tab页面-上周筛选"); break;
                    case 5: StatWrapper.onEvent(getContext(), "data-express_tab-this_month", "物流数据tab页面-本月筛选"); break;
                    case 6: StatWrapper.onEvent(getContext(), "data-express_tab-last_month", "物流数据tab页面-上月筛选"); break;
                    case 7: StatWrapper.onEvent(getContext(), "data-express_tab-others", "物流数据tab页面-其他时间筛选"); break;
                }
            }
        });
        binding.periodSelectView.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            // Lets the date selector ask whether a refresh is still running.
            @Override public boolean isRefreshing() {
                return binding.recyclerView.isRefreshing();
            }
        });

        // Built here and not as a field initializer, because the list's initializer reads binding,
        // which exists only once the view is set up.
        items = new ExpressItemsList();
        adapter.setItems(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_data_center;
    }

    @Override
    public void onLazyLoad() {
        // Deferred first load: it goes through the same refresh path as a pull-down.
        binding.recyclerView.postRefreshAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the overview so that a late date callback finds null and skips the relabel.
        expressOverview = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Logs which trend chart page was selected; positions above 4 log nothing.
        if (position == 0) {
            StatWrapper.onEvent(getContext(), "data_trend-express-fHDR", "物流数据tab页面-数据趋势-48小时发货率");
        } else if (position == 1) {
            StatWrapper.onEvent(getContext(), "data_trend-express-sHCR", "物流数据tab页面-数据趋势-72小时揽收率");
        } else if (position == 2) {
            StatWrapper.onEvent(getContext(), "data_trend-express-pER", "物流数据tab页面-数据趋势-包裹异常率");
        } else if (position == 3) {
            StatWrapper.onEvent(getContext(), "data_trend-express-sOR", "物流数据tab页面-数据趋势-及时发货率");
        } else if (position == 4) {
            StatWrapper.onEvent(getContext(), "data_trend-express-mDP", "物流数据tab页面-数据趋势-平均到货时长");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The instance initializer fills the list at construction with one placeholder overview dated
     * from the selector. It also assigns that entry to expressOverview, so the date listener has
     * an entry to relabel before the first response arrives.
     */
    private class ExpressItemsList extends ArrayList<Object> {
        {
            expressOverview = new ExpressOverviewBean(true);
            String[] selectedDate = binding.periodSelectView.getCurDate();
            expressOverview.setDate(selectedDate);
            add(expressOverview);
        }
    }

}
