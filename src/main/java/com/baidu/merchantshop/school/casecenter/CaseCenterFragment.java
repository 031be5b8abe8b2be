/*
 * Shows the case center as a pager of case lists, with one page for all cases plus one per theme
 * tag, a drop-down menu mirroring the pages, and a single-line chooser for trade tags. On startup
 * initView asks SchoolApi for the tag lists. CaseTagCallback stores them and calls setupTabs,
 * which builds the pages, chooser and menu and triggers the first refresh. All pages share one
 * CaseListAdapter and one requestParams object. Each refresh fills requestParams from the selected
 * tab, trade tag and merchant type, and CaseListCallback puts the returned cases into the shared
 * adapter.
 */
package com.baidu.merchantshop.school.casecenter;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.databinding.SchoolCaseBinding;
import com.baidu.merchantshop.databinding.SchoolCourseListItemLayoutBinding;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.school.SchoolApi;
import com.baidu.merchantshop.school.SchoolContentActivity;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.casecenter.bean.CaseTagTobItem;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTobListParams;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTobListResponseBean;
import com.baidu.merchantshop.school.widget.TagTextView;
import com.baidu.merchantshop.widget.DropDownMenu;
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.baidu.merchantshop.widget.XRecyclerView2;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItem;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CaseCenterFragment extends LazyLoadFragment<SchoolModelFactory, SchoolCaseBinding> {

    private Context context;
    /**
     * Tag lists written by CaseTagCallback before setupTabs runs; themeTags drives the pages and
     * menu, and caseTradeTags drives the chooser.
     */
    List<CaseTagTobItem> themeTags;
    List<CaseTagTobItem> caseTradeTags;
    /**
     * One adapter is set on every page's recycler view, so every page shows the latest result.
     */
    CaseListAdapter listAdapter = new CaseListAdapter();
    private ViewPagerItems.Creator pagerItems;
    /**
     * Recycler views of the instantiated pages, indexed by pager position.
     */
    private List<XRecyclerView2> recyclerViews = new ArrayList<>();
    List<CaseTagTobItem> scaleTags;
    /**
     * Reused for every list request: loadCaseList rewrites its filter lists, and the loading
     * listener sets its pageNo.
     */
    GetCaseTobListParams requestParams = new GetCaseTobListParams();
    /**
     * Pager position, where 0 is the all-cases page and n maps to themeTags[n - 1].
     */
    private int selectedTab = 0;
    /**
     * Id of the chosen trade tag; 0 means the 全部 entry and sends no trade filter.
     */
    private long selectedTagId = 0L;
    /**
     * Shop id seen at the last resume; because it starts at 0, the first resume with a non-zero
     * shop id refreshes.
     */
    private long lastShopId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_case;
    }

    @Override
    protected void initView() {
        context = getContext();
        loadTagList();
    }

    @Override
    public void onLazyLoad() {
        context = getContext();
    }

    final void setupTabs() {
        (pagerItems = ViewPagerItems.with(context))
                .add(ViewPagerItem.of("全部案例", R.layout.school_course_list_layout));
        // Page 0 is the fixed all-cases page, so theme tag k lands on page k + 1, which matches
        // the index shift in loadCaseList.
        for (CaseTagTobItem item : themeTags) {
            pagerItems.add(ViewPagerItem.of(item.tagName, R.layout.school_course_list_layout));
        }

        ViewPagerItemAdapter adapter = new CasePagerAdapter(pagerItems.create());
        binding.viewpager.setAdapter(adapter);
        // 默认缓存所有tab
        binding.viewpager.setOffscreenPageLimit(adapter.getCount());
        binding.viewpagerTab.setViewPager(binding.viewpager);
        // Page changes keep the drop-down menu on the same index, close its popup and reload the
        // newly shown list.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                selectedTab = index;
                binding.statusSelectMenu.setDropDownListItemSelected(index);
                binding.statusSelectMenu.dismissPopup();
                refreshCurrentList();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        // Restores the saved tab without animation; on the first build selectedTab is 0.
        binding.viewpager.setCurrentItem(selectedTab, false);
        // Entry 0 is 全部 with value 0L, followed by one entry per trade tag carrying its id; for 2
        // trade tags the array has 3 entries.
        Pair[] pairs = new Pair[caseTradeTags.size() + 1];
        pairs[0] = new Pair<>("全部", 0L);
        for (int i = 0; i < caseTradeTags.size(); i++) {
            pairs[i + 1] = new Pair<>(caseTradeTags.get(i).tagName, caseTradeTags.get(i).id);
        }
        binding.singleLineChoiceView.setItems(pairs);
        binding.singleLineChoiceView.setOnClickListener(new SingleLineChoiceView.OnItemClickListener() {
            @Override
            public void onItemClick(int index, long value) {
                // The tapped entry's value is the tag id, or 0 for 全部, and loadCaseList reads it
                // later.
                selectedTagId = value;
                refreshCurrentList();
            }
        });
        List<com.baidu.commonlib.util.Pair<String, Integer>> pairList = new ArrayList<>();
        pairList.add(new com.baidu.commonlib.util.Pair<>("全部案例", 0));
        // Menu values run from 0 to themeTags.size(), the same indices as the pager pages, so a
        // menu pick can be used directly as a page index.
        int i = 1;
        for (CaseTagTobItem item : themeTags) {
            pairList.add(new com.baidu.commonlib.util.Pair<>(item.tagName, i));
            i++;
        }
        binding.statusSelectMenu.addListTabAuto(binding.statusSelectMenu.createTabItems(pairList, 0));
        binding.statusSelectMenu.setOnDropDownItemClickListener(new DropDownMenu.OnDropDownItemClickListener() {
            @Override
            public void onItemClick(int i, DropDownMenu.DropDownItem dropDownItem) {
                // Moving the pager to another page fires onPageSelected above, which refreshes the
                // list.
                selectedTab = (Integer) dropDownItem.value;
                binding.viewpager.setCurrentItem(selectedTab);
            }
        });
        binding.statusSelectMenu.setOnRefreshStatusListener(new DateSelectView.RefreshStatusListener() {
            @Override
            public boolean isRefreshing() {
                return false;
            }
        });
        binding.statusSelectMenu.setOnMenuOpenListeners(new DropDownMenu.OnMenuOpenListener() {
            @Override
            public void onMenuOpen(View view, int i) {
                // The backdrop view is visible only while the menu is open.
                binding.statusSelectMenuBg.setVisibility(View.VISIBLE);
            }
        });
        binding.statusSelectMenu.setOnMenuDismissListeners(new DropDownMenu.OnMenuDismissListener() {
            @Override
            public void onDismiss() {
                binding.statusSelectMenuBg.setVisibility(View.GONE);
            }
        });
        // If no page has been instantiated yet, currentRecyclerView returns null and this refresh
        // does nothing.
        refreshCurrentList();
    }

    final XRecyclerView2 currentRecyclerView() {
        // Returns null while the page for selectedTab has not been created by the pager adapter.
        if (null != recyclerViews && recyclerViews.size() > selectedTab) {
            return recyclerViews.get(selectedTab);
        }
        return null;
    }

    private void loadTagList() {
        ((SchoolApi) viewModel.getRepository()).fetchCaseTags(new CaseTagCallback(this));
    }

    // 加载指定标签的案例列表
    private void loadCaseList() {
        // A tab index k above 0 selects themeTags[k - 1]; for example, tab 2 filters on the id of
        // the second theme tag.
        if (selectedTab != 0) {
            CaseTagTobItem tab = themeTags.get(selectedTab - 1);
            requestParams.themeTagList.clear();
            requestParams.themeTagList.add(tab.id);
        } else {
            // 第一个tab不按主题标签筛选
            requestParams.themeTagList.clear();
        }
        // 案例类型
        requestParams.caseTradeTagList.clear();
        if (0 != selectedTagId) {
            requestParams.caseTradeTagList.add(selectedTagId);
        }
        // 所属规模：5_1、5_2 类型用 121，其他用 122
        requestParams.scaleTagList.clear();
        String merchantTypeId = MerchantNewDataManager.getInstance().getMerchantTypeName();
        // A null merchant type name fails both checks and falls through to 122.
        if ("5_1".equalsIgnoreCase(merchantTypeId) || "5_2".equalsIgnoreCase(merchantTypeId)) {
            requestParams.scaleTagList.add(121L);
        } else {
            requestParams.scaleTagList.add(122L);
        }
        ((SchoolApi) viewModel.getRepository()).fetchCaseList(requestParams, new CaseListCallback(this));
    }

    // 刷新当前案例
    public void refreshCurrentList() {
        XRecyclerView2 recycleView = currentRecyclerView();
        if (recycleView == null) {
            return;
        }
        // reset ends any refresh or load-more still showing on this list before the new one
        // starts.
        recycleView.reset();
        // After 200 ms the list scrolls to the top and refresh runs. In the XRecyclerView library
        // that calls the loading listener's onRefresh, which sets pageNo to 1 and calls
        // loadCaseList.
        recycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recycleView.scrollToPosition(0);
                recycleView.refresh();
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        String merchantTypeId = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(merchantTypeId);
        // The current merchant is looked up by its type name, and the visible list reloads only
        // when its shop id differs from the last one seen. A missing merchant leaves lastShopId
        // unchanged.
        if (null != merchantItem) {
            long shopId = merchantItem.getShopId();
            if (lastShopId != shopId) {
                lastShopId = shopId;
                refreshCurrentList();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // binding may be null if the view was never created; the popup is closed so it is not left
        // open while the fragment is paused.
        if (null != binding) {
            binding.statusSelectMenu.dismissPopup();
        }
    }

    /**
     * Collects at most 3 tag labels for a card, taking trade tags first, then theme tags, then
     * scale tags. With 2 trade, 2 theme and 1 scale tag the result is both trade tags and the
     * first theme tag. A null item yields an empty list.
     */
    private List<String> collectCaseTags(GetCaseTobListResponseBean.Case item) {
        List<String> result = new ArrayList<>();
        if (item == null) {
            return result;
        }
        if (item.caseTradeTagList != null && item.caseTradeTagList.size() > 0) {
            for (String tag : item.caseTradeTagList) {
                if (result.size() < 3) {
                    result.add(tag);
                }
            }
        }
        if (item.themeTagList != null && item.themeTagList.size() > 0) {
            for (String tag : item.themeTagList) {
                if (result.size() < 3) {
                    result.add(tag);
                }
            }
        }
        if (item.scaleTagList != null && item.scaleTagList.size() > 0) {
            for (String tag : item.scaleTagList) {
                if (result.size() < 3) {
                    result.add(tag);
                }
            }
        }
        return result;
    }

    /**
     * Wires each page's recycler view when the pager creates the page.
     */
    private class CasePagerAdapter extends ViewPagerItemAdapter {
        public CasePagerAdapter(ViewPagerItems pages) {
            super(pages);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = (View) super.instantiateItem(container, position);
            XRecyclerView2 recyclerView = view.findViewById(R.id.recycler_view_inside);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Pages start in the no-more state, and CaseListCallback sets it again after each
            // load.
            recyclerView.setNoMore(true);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    requestParams.pageNo = 1; //第一页
                    loadCaseList();
                }

                @Override
                public void onLoadMore() {
                    // Load-more advances the shared page number before requesting the next page.
                    requestParams.pageNo++;
                    loadCaseList();
                }
            });
            // Inserted at the page position so that currentRecyclerView can find it by
            // selectedTab.
            recyclerViews.add(position, recyclerView);
            recyclerView.setAdapter(listAdapter);
            return recyclerView;
        }


    }

    /**
     * Binds case cards; setCases replaces its list wholesale and clearCases empties it.
     */
    class CaseListAdapter extends RecyclerView.Adapter<BindingViewHolder> {
        private List<GetCaseTobListResponseBean.Case> cases = new ArrayList<>();

        public void setCases(List<GetCaseTobListResponseBean.Case> courseList) {
            // Keeps the caller's list reference, so a later clearCases empties that same list
            // object.
            this.cases = courseList;
            notifyDataSetChanged();
        }

        public void clearCases() {
            if (null != cases) {
                cases.clear();
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            SchoolCourseListItemLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.school_course_list_item_layout, parent, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder viewHolder, int i) {
            SchoolCourseListItemLayoutBinding itemBinding =
                    (SchoolCourseListItemLayoutBinding) viewHolder.binding;

            GetCaseTobListResponseBean.Case caseItem = null;
            // Binding is skipped when the list is empty or the slot holds null.
            if (cases != null && cases.size() > 0) {
                caseItem = cases.get(i);
            }
            if (caseItem == null) {
                return;
            }
            itemBinding.itemTitle.setText(caseItem.title);
            itemBinding.itemPvNumText.setText(String.valueOf(caseItem.pv));
            //点击跳转到详情页
            final GetCaseTobListResponseBean.Case caseItem1 = caseItem;
            itemBinding.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, SchoolContentActivity.class);
                    intent.putExtra("content_id", caseItem1.id);
                    intent.putExtra("content_type", "2");
                    context.startActivity(intent);
                }
            });
            itemBinding.pic.setImageUrl(caseItem.coverImg);
            // Old tag views are removed first because recycled holders still carry the previous
            // card's tags.
            itemBinding.itemTagViews.removeAllViews();
            for (String tag : collectCaseTags(caseItem)) {
                TagTextView textView = new TagTextView(getContext());
                textView.setText(tag);
                itemBinding.itemTagViews.addView(textView);
            }
        }

        @Override
        public int getItemCount() {
            // setCases can store null, so the count falls back to 0.
            if (null != cases) {
                return cases.size();
            }
            return 0;
        }
    }
}
