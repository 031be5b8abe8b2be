/*
 * Shows the course center as a tab pager: page 0 lists all courses and each later page one
 * capability stage, with a row of study-topic choices and a filter dialog narrowing the list
 * further. initView fetches the tag lists; CourseTagCallback stores them and calls setupTabs,
 * which builds the pages and triggers the first refresh. Every page has its own recycler, but all
 * share one CourseAdapter and one GetCourseTobListParams. loadCourseList therefore rebuilds each
 * request from selectedTab, selectedStudyTagId, the merchant type and filterData. A page's
 * pull-to-refresh and load-more set pageNo and call loadCourseList, and its CourseListCallback
 * fills the shared adapter.
 */
package com.baidu.merchantshop.school.coursecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.FragmentSchoolCourseBinding;
import com.baidu.merchantshop.databinding.SchoolCourseListItemLayoutBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.school.SchoolApi;
import com.baidu.merchantshop.school.SchoolContentActivity;
import com.baidu.merchantshop.school.SchoolIntentKeys;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.coursecenter.bean.CourseFilterDataBean;
import com.baidu.merchantshop.school.coursecenter.bean.CourseTagTobItem;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTobListParams;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTobListResponseBean;
import com.baidu.merchantshop.school.widget.TagTextView;
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.baidu.merchantshop.widget.XRecyclerView2;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItem;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends LazyLoadFragment<SchoolModelFactory, FragmentSchoolCourseBinding> {
    /**
     * Tag groups set by CourseTagCallback; they stay null until the tag request succeeds, and
     * setupTabs reads capabilityStageTags and studyTags.
     */
    List<CourseTagTobItem> capabilityStageTags;
    List<CourseTagTobItem> studyTags;
    List<CourseTagTobItem> courseTradeTags;
    List<CourseTagTobItem> functionTags;
    /**
     * The same adapter is set on every page's recycler, so all pages show one list, which is
     * reloaded whenever the tab or a filter changes.
     */
    CourseAdapter courseAdapter= new CourseAdapter();

    /**
     * Recyclers indexed by page position, added as CoursePagerAdapter instantiates pages;
     * getCurrentRecyclerView looks them up by selectedTab.
     */
    private List<XRecyclerView2> recyclerViews = new ArrayList<>();
    /**
     * Reused for every request; loadCourseList clears and refills each tag list, so only pageNo
     * carries over from one call to the next.
     */
    GetCourseTobListParams requestParams = new GetCourseTobListParams();
    /**
     * Page index: 0 is all courses, and n ≥ 1 maps to capabilityStageTags[n - 1].
     */
    private int selectedTab = 0;
    /**
     * 0 means no study-topic filter; it is the value of the leading 全部 choice.
     */
    private long selectedStudyTagId = 0;
    public CourseFilterDataBean filterData = new CourseFilterDataBean();
    /**
     * Shop id seen at the last onResume; it starts at 0, so the first resume with a merchant whose
     * shop id is non-zero triggers a refresh.
     */
    private long lastShopId = 0;
    private Context context;
    private ViewPagerItems.Creator pageItems;

    @Override
    protected void initView() {
        // context is used later by setupTabs and by the item click handler in CourseAdapter.
        context= getContext();
        loadCourseTags();
    }

    @Override
    public void onLazyLoad() {
        context= getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_course;
    }

    /**
     * Runs from CourseTagCallback once tags are ready and dereferences capabilityStageTags and
     * studyTags, so both must be set by then.
     */
    final void setupTabs() {
        // 筛选按钮展示
        binding.courseFilter.setVisibility(View.VISIBLE);

        // 第一级联Tab，表示阶段
        pageItems = ViewPagerItems.with(context);
        // The all-courses page always comes first, which shifts each stage page by one;
        // loadCourseList undoes that shift.
        pageItems.add(ViewPagerItem.of("全部课程", R.layout.school_course_list_layout));
        for (CourseTagTobItem stage : capabilityStageTags) {
            pageItems.add(ViewPagerItem.of(stage.tagName, R.layout.school_course_list_layout));
        }
        final ViewPagerItemAdapter adapter = new CoursePagerAdapter(pageItems.create());
        binding.viewpager.setAdapter(adapter);
        // Keeps every page alive, so each is instantiated once and its recycler stays registered;
        // with 3 stages, for example, the limit is 4.
        binding.viewpager.setOffscreenPageLimit(adapter.getCount());
        binding.viewpagerTab.setViewPager(binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                // 刷新当前列表
                refreshCurrentList();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects selectedTab without animation; on first setup that is page 0.
        binding.viewpager.setCurrentItem(selectedTab, false);

        // 第二级联Tab，表示学习主题
        Pair<String, Long>[] items = new Pair[studyTags.size() + 1];
        items[0] = new Pair<>("全部", 0L);
        for (int i = 0; i < studyTags.size(); i++) {
            items[i + 1] = new Pair<>(studyTags.get(i).tagName, studyTags.get(i).id);
        }
        binding.singleLineChoiceView.setItems(items);

        binding.singleLineChoiceView.setOnClickListener(new SingleLineChoiceView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long value) {
                // The value is the tag id, or 0 for 全部, which loadCourseList treats as no study
                // filter.
                selectedStudyTagId = value;

                // 刷新当前列表
                refreshCurrentList();
            }
        });

        // 筛选对话框
        binding.courseFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFilterDialog(getActivity(), filterData, SchoolIntentKeys.REQUEST_CODE);
            }
        });

        // First load for the selected page; it does nothing if that page's recycler has not been
        // instantiated yet.
        refreshCurrentList();
    }

    private void loadCourseTags() {
        ((SchoolApi)viewModel.getRepository()).fetchCourseTags(new CourseTagCallback(this));
    }

    /**
     * Fills the shared params from the current UI state and sends them; pageNo must already have
     * been set by the page's loading listener.
     */
    private void loadCourseList() {
        // 第0页为全部课程，其余页对应能力阶段
        if (this.selectedTab != 0) {
            // Tab n maps to stage n - 1; tab 2, for example, sends capabilityStageTags[1].id.
            CourseTagTobItem currentStage = capabilityStageTags.get(this.selectedTab - 1);
            requestParams.capabilityStage.clear();
            requestParams.capabilityStage.add(currentStage.id);
        } else {
            requestParams.capabilityStage.clear();
        }

        requestParams.studyTagList.clear();
        // At most one study tag is sent per request.
        if (0 != selectedStudyTagId) {
            requestParams.studyTagList.add(selectedStudyTagId);
        }

        // 按当前商家类型选择功能标签
        requestParams.functionTagList.clear();
        String merchantType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        // The merchant type name is compared case-insensitively; exactly one function tag is sent
        // on every request.
        if ("5_1".equalsIgnoreCase(merchantType) || "5_2".equalsIgnoreCase(merchantType)) {
            requestParams.functionTagList.add(100L);
        } else {
            requestParams.functionTagList.add(101L);
        }

        // 筛选操作
        requestParams.contentType.clear();
        // A zero value means the filter is unset and nothing is sent for it; the int value is
        // widened to long for the list.
        if (filterData != null && filterData.courseTypeValue != 0) {
            requestParams.contentType.add((long)filterData.courseTypeValue);
        }
        requestParams.courseTradeTagList.clear();
        if (filterData != null && filterData.courseTradeTagValue != 0) {
            requestParams.courseTradeTagList.add((long)filterData.courseTradeTagValue);
        }

        ((SchoolApi)viewModel.getRepository()).fetchCourseList(requestParams, new CourseListCallback(this));
    }

    final XRecyclerView2 getCurrentRecyclerView() {
        // Returns null before setupTabs or while the selected page is not instantiated; every
        // caller checks for this.
        if (this.recyclerViews != null && this.recyclerViews.size() > this.selectedTab) {
            return this.recyclerViews.get(this.selectedTab);
        } else {
            return null;
        }
    }

    /**
     * Picks at most three tags for a course card, in the order trade, capability stage, function,
     * study. With 2 trade tags and 3 stage tags, for example, it gives both trade tags and the
     * first stage tag. A null course or null lists yield fewer tags or none.
     */
    private List<String> collectTags(GetCourseTobListResponseBean.Course course) {
        List<String> rtnTags = new ArrayList<>();
        if (course == null) {
            return rtnTags;
        }

        if (course.courseTradeTagList != null && course.courseTradeTagList.size() > 0) {
            for (String tag : course.courseTradeTagList) {
                // Checked before each add, so the cap of three holds across all four groups.
                if (rtnTags.size() >= 3) {
                    break;
                }
                rtnTags.add(tag);
            }
        }
        if (course.capabilityStage != null && course.capabilityStage.size() > 0) {
            for (String tag : course.capabilityStage) {
                if (rtnTags.size() >= 3) {
                    break;
                }
                rtnTags.add(tag);
            }
        }
        if (course.functionTagList != null && course.functionTagList.size() > 0) {
            for (String tag : course.functionTagList) {
                if (rtnTags.size() >= 3) {
                    break;
                }
                rtnTags.add(tag);
            }
        }
        if (course.studyTagList != null && course.studyTagList.size() > 0) {
            for (String tag : course.studyTagList) {
                if (rtnTags.size() >= 3) {
                    break;
                }
                rtnTags.add(tag);
            }
        }
        return rtnTags;
    }

    public void refreshCurrentList() {
        final XRecyclerView2 recycler = this.getCurrentRecyclerView();
        if (recycler == null) {
            return;
        }

        recycler.reset();
        // After 200 ms the list scrolls back to the top before refresh() is called on it.
        recycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recycler.scrollToPosition(0);
                recycler.refresh();
            }
        }, 200);
    }

    /**
     * The filter bean goes out and comes back under the same course_filter_data_bean key, which
     * onActivityResult reads.
     */
    public void startFilterDialog(Activity activity, CourseFilterDataBean filterData, int requestCode) {
        Intent next = new Intent();
        next.setClass(activity, CourseFilterDialog.class);
        next.putExtra("course_filter_data_bean", filterData);
        next.putExtra("course_trade_tag_list_bean", (Serializable)courseTradeTags);
        activity.startActivityForResult(next, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the filter dialog are handled.
        if (requestCode == SchoolIntentKeys.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            CourseFilterDataBean tmp = (CourseFilterDataBean)data.getSerializableExtra("course_filter_data_bean");
            // Refreshes only when the filter really changed, judged by the bean's equals; a null
            // or unchanged result keeps the current list.
            if (tmp != null && !tmp.equals(this.filterData)) {
                this.filterData = tmp;

                // 发起请求
                refreshCurrentList();
            }

            // 筛选按钮是否显示为高亮
            binding.courseFilter.setSelected(!filterData.isDefault());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A change of shop id since the last resume, such as after switching merchant, reloads the
        // current page; a null merchant item leaves the list as it is.
        final String merchantType = MerchantNewDataManager.getInstance().getMerchantTypeName();
        final MerchantItem item = MerchantNewDataManager.getInstance().getMerchantByKey(merchantType);
        if (item != null) {
            long currShopId = item.getShopId();
            if (this.lastShopId != currShopId) {
                this.lastShopId = currShopId;
                this.refreshCurrentList();
            }
        }
    }

    /**
     * Backs every page and holds only the course list of the latest successful response.
     */
    class CourseAdapter extends RecyclerView.Adapter<BindingViewHolder> {
        private List<GetCourseTobListResponseBean.Course> courseList = new ArrayList<>();

        public void clearCourses() {
            if (courseList != null) {
                courseList.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            SchoolCourseListItemLayoutBinding binding = (SchoolCourseListItemLayoutBinding)holder.binding;
            GetCourseTobListResponseBean.Course course = null;
            // Guards against an empty list; a null course also skips binding, so a recycled row
            // keeps its old content.
            if (courseList != null && courseList.size() > 0) {
                course = courseList.get(position);
            }
            if (course == null) {
                return;
            }

            binding.itemTitle.setText(course.title);
            binding.itemPvNumText.setText(String.valueOf(course.pv));
            // course is reassigned above, so the anonymous listener needs this final copy.
            final GetCourseTobListResponseBean.Course courseRef = course;
            binding.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent next = new Intent();
                    next.setClass(context, SchoolContentActivity.class);
                    next.putExtra("content_id", courseRef.id);
                    next.putExtra("content_type", "1");
                    context.startActivity(next);
                }
            });
            binding.pic.setImageUrl(course.coverImg);

            // Recycled rows still hold their old tags, so those are removed before up to three new
            // ones are added.
            binding.itemTagViews.removeAllViews();
            List<String> rtnTags = collectTags(course);
            for (String tag : rtnTags) {
                TagTextView tv = new TagTextView(getContext());
                tv.setText(tag);
                binding.itemTagViews.addView(tv);
            }
        }

        @Override
        @NonNull
        public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SchoolCourseListItemLayoutBinding binding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.school_course_list_item_layout, parent, false);
            return new BindingViewHolder(binding);
        }

        /**
         * Swaps in the response's list reference and redraws, so the adapter shows only the latest
         * response's courses.
         */
        public void setCourses(List<GetCourseTobListResponseBean.Course> list) {
            courseList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return courseList != null ? courseList.size() : 0;
        }
    }

    /**
     * Configures and registers each page's recycler when the pager first creates that page.
     */
    private class CoursePagerAdapter extends ViewPagerItemAdapter {

        public CoursePagerAdapter(ViewPagerItems pages) {
            super(pages);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = (View) super.instantiateItem(container, position);
            // initializeRecyclerView
            XRecyclerView2 recyclerView = view.findViewById(R.id.recycler_view_inside);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Load-more starts turned off; CourseListCallback also turns it off after each
            // request.
            recyclerView.setNoMore(true);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts at page 1, while load-more increments the shared pageNo.
                    requestParams.pageNo = 1;
                    loadCourseList();
                }

                @Override
                public void onLoadMore() {
                    requestParams.pageNo++;
                    loadCourseList();
                }
            });
            // Stored at the page's own index so getCurrentRecyclerView can find it by selectedTab.
            recyclerViews.add(position, recyclerView);
            recyclerView.setAdapter(courseAdapter);

            return recyclerView;
        }
    }
}
