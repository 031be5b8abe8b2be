/*
 * Shows the goods data panel: an overview entry at index 0, then a title and a paged list of
 * product details for the range picked in the period selector. A refresh (first show, pull-down or
 * new date) sends two requests, the overview and detail page 1, while a pull-up sends only the
 * next detail page. The counters page, completedCount and loadedCount link the fragment to its
 * observers. GoodsOverviewObserver and ProductDetailObserver each add to completedCount, and the
 * indicator ends when it reaches 2. ProductDetailObserver also adds to loadedCount and turns off
 * pull-up once every row has arrived.
 */
package com.baidu.merchantshop.datacenter.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.common.widget.refresh.footer.BlackTextPtrFooter;
import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.databinding.GoodsDataCenterFragmentBinding;
import com.baidu.merchantshop.datacenter.DataCenterModel;
import com.baidu.merchantshop.datacenter.DataCenterViewModel;
import com.baidu.merchantshop.datacenter.bean.BaseDataCenterOverviewBean;
import com.baidu.merchantshop.datacenter.bean.DataDetailItemBean;
import com.baidu.merchantshop.datacenter.bean.DataDetailTitleBean;
import com.baidu.merchantshop.datacenter.bean.GoodsOverviewBean;
import com.baidu.merchantshop.datacenter.bean.ProductDetailResponseBean;
import com.baidu.merchantshop.datacenter.viewbinder.DataDetailTitleViewBinder;
import com.baidu.merchantshop.datacenter.viewbinder.DataOverviewViewBinder;
import com.baidu.merchantshop.datacenter.viewbinder.ProductDetailViewBinder2;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.utils.DateUtils;
import com.drakeet.multitype.MultiTypeAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoodsDataFragment extends LazyLoadFragment<DataCenterViewModel, GoodsDataCenterFragmentBinding>
        implements ViewPager.OnPageChangeListener {

    private static final String TAG = "GoodsDataFragment";
    private static final int FIRST_PAGE = 1;
    private static final int REQUIRED_COMPLETIONS = 2; // overview + items

    GoodsOverviewBean goodsOverview;
    MultiTypeAdapter adapter;
    List<Object> items;

    /**
     * Detail page last requested. It starts at 1 and grows by one with each pull-up.
     */
    int page = FIRST_PAGE;
    /**
     * Requests finished in the current refresh. Each loadData call resets it.
     */
    int completedCount = 0;
    /**
     * Detail rows received since the last refresh. It is compared with the server's total to
     * decide whether more pages exist.
     */
    int loadedCount = 0;

    // Removes the detail section items so a refresh does not stack them
    private void removeDetailItems() {
        Iterator<Object> it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            // Filtering by type, not clearing, leaves entries of other types in place.
            if (item instanceof DataDetailItemBean
                    || item instanceof DataDetailTitleBean
                    || item instanceof ProductDetailResponseBean.ProductDetail) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A refresh resets paging, with page back to 1 and loadedCount to 0, while a load-more moves
     * page forward. For example, after pages 1 and 2 a pull-up asks for page 3, and a pull-down
     * asks for page 1 again.
     */
    private void loadData(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = FIRST_PAGE;
            loadedCount = 0;
        }
        // Reset on every call; only a refresh's two observers count toward it.
        completedCount = 0;

        // Both requests need exactly a start and an end date; with any other length nothing is
        // sent.
        String[] date = binding.periodSelectView.getCurDate();
        if (date.length != 2) {
            return;
        }

        // On page 1, old detail rows are removed before the response arrives. Pull-up is turned
        // back on in case the previous range had been fully loaded.
        if (FIRST_PAGE == page) {
            removeDetailItems();
            binding.recyclerView.setMode(PtrFrameLayout.Mode.BOTH);
        }

        // The overview is fetched only on a refresh. A load-more leaves it as it is, and the
        // detail observer is flagged as load-more so that it ends the indicator by itself.
        if (!isLoadMore) {
            ((DataCenterModel) viewModel.getRepository()).loadProductPanelOverview(date[0], date[1], new GoodsOverviewObserver(this));
        }
        ((DataCenterModel) viewModel.getRepository()).loadProductPanelDetail(date[0], date[1], page,
                new ProductDetailObserver(this, isLoadMore));
    }

    @Override
    protected void initView() {
        adapter = new MultiTypeAdapter();
        adapter.register(BaseDataCenterOverviewBean.class, new DataOverviewViewBinder(this));
        adapter.register(DataDetailTitleBean.class, new DataDetailTitleViewBinder());
        adapter.register(ProductDetailResponseBean.ProductDetail.class, new ProductDetailViewBinder2());

        binding.recyclerView.disableWhenHorizontalMove(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // BOTH allows pull-down refresh and pull-up load-more. ProductDetailObserver switches to
        // REFRESH once all rows are loaded.
        binding.recyclerView.setMode(PtrFrameLayout.Mode.BOTH);
        binding.recyclerView.setPtrHeaderViewHandler(new BlackTextPtrHeader(getContext()));
        binding.recyclerView.setPtrFooterViewHandler(new BlackTextPtrFooter(getContext()));
        binding.recyclerView.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadData(true);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(false);
            }
        });

        binding.periodSelectView.setDateOnSelectListener(new DateSelectView.DateSelectListener() {
            @Override
            public void onDateSelected(String startDate, String endDate, int datetype) {
                // Same path as a pull-down, reaching loadData(false) through onRefreshBegin.
                binding.recyclerView.postRefreshAction();
                // Relabels the current overview at once; the field is null after onDestroy.
                if (goodsOverview != null && adapter != null) {
                    goodsOverview.date = DateUtils.formatDateRange(startDate, endDate);
                    adapter.notifyDataSetChanged();
                }
                // Logs one analytics event for each date type from 0 to 7; any other value logs
                // nothing.
                switch (datetype) {
                    case 0:
                        StatWrapper.onEvent(getContext(), "data-prod_tab-yesterday", "商品数据tab页面-昨日筛选");
                        break;
                    case 1:
                        StatWrapper.onEvent(getContext(), "data-prod_tab-sevendays", "商品数据tab页面-近7日筛选");
                        break;
                    case 2:
                        StatWrapper.onEvent(getContext(), "data-prod_tab-fourteendays", "商品数据tab页面-近14日筛选");
                        break;
                    case 3:
                        StatWrapper.onEvent(getContext(), "data-prod_tab-thirtydays", "商品数据tab页面-近30日筛选");
                        break;
                    case 4:
                        StatWrapper.onEvent(getContext(), "data-prod_tab-last_week", "商品数据tab页面-上周筛选");
                        break;
                    case 5:
                        StatWrapper.onEvent(getContext(), "data-prod_tab-this_month", "商品数据tab页面-本月筛选");
                        break;
                    case 6:
                        StatWrapper.onEvent(getContext(), "data-prod_tab-last_month", "商品数据tab页面-上月筛选");
                        break;
                    case 7:
                        StatWrapper.onEvent(getContext(), "data-prod_tab-others", "商品数据tab页面-其他时间筛选");
                        break;
                }
            }
        });
        binding.periodSelectView.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            @Override
            public boolean isRefreshing() {
                // Lets the date selector know whether a load is running.
                return binding.recyclerView.isRefreshing();
            }
        });

        // Built after binding exists, because the list's initializer reads the date selector.
        items = new GoodsItemsList();
        adapter.setItems(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_data_center;
    }

    @Override
    public void onLazyLoad() {
        // First load when the fragment becomes visible, through the normal refresh callback.
        binding.recyclerView.postRefreshAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the date listener skips relabeling after destruction.
        goodsOverview = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Logs the selected trend chart page; positions beyond 4 are not logged.
        if (position == 0) {
            StatWrapper.onEvent(getContext(), "data_trend-prod_pv", "商品数据tab页面-数据趋势-商品浏览量");
        } else if (position == 1) {
            StatWrapper.onEvent(getContext(), "data_trend-prod_uv", "商品数据tab页面-数据趋势-商品访客数");
        } else if (position == 2) {
            StatWrapper.onEvent(getContext(), "data_trend-prod_conversion", "商品数据tab页面-数据趋势-下单转化率");
        } else if (position == 3) {
            StatWrapper.onEvent(getContext(), "data_trend-prod_h5_stay_time", "商品数据tab页面-数据趋势-H5平均停留时长");
        } else if (position == 4) {
            StatWrapper.onEvent(getContext(), "data_trend-prod_mini_stay_time", "商品数据tab页面-数据趋势-小程序平均停留时长");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Puts a placeholder overview, dated from the selector, at index 0 and stores it in
     * goodsOverview. GoodsOverviewObserver later replaces this slot with set(0, ...), so it must
     * exist before any response arrives.
     */
    private class GoodsItemsList extends ArrayList<Object> {
        {
            goodsOverview = new GoodsOverviewBean(true);
            String[] selectedDate = binding.periodSelectView.getCurDate();
            goodsOverview.setDate(selectedDate);
            add(0, goodsOverview);
        }
    }

}
