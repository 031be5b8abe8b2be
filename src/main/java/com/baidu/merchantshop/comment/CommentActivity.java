/*
 * Hosts the review-management screen: a four-tab pager of bad, middle, good and all review lists
 * under a search bar and a filter button. The launch Intent's Uri can choose the starting tab and
 * a preset filter. The search type, search keyword and filter are kept in public fields on the
 * activity. A new search, a changed filter or a successful detail or reply result refreshes only
 * the page at tabIndex, through refreshCurrentFragment. After the pager is built, initView asks
 * ShopStatRepository for a survey and shows a ResearchDialog when one with a template comes back.
 */
package com.baidu.merchantshop.comment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.util.DateUtil;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.comment.bean.FilterParamsBean;
import com.baidu.merchantshop.comment.fragment.base.EvaluateListFragment;
import com.baidu.merchantshop.comment.widget.SearchTypePopup;
import com.baidu.merchantshop.databinding.ActivityCommentBinding;
import com.baidu.merchantshop.mvvm.ResultCallback;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.ufo.model.GetResearchResponseBean;
import com.baidu.merchantshop.ufo.widget.ResearchDialog;
import com.baidu.merchantshop.utils.DialogLauncher;
import com.baidu.merchantshop.utils.JsonUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import androidx.annotation.Nullable;

import java.util.Objects;

import com.baidu.merchantshop.ufo.model.ShopStatRepository;

import com.baidu.merchantshop.comment.constants.SearchType;

import com.baidu.merchantshop.comment.fragment.AllEvaluateFragment;
import com.baidu.merchantshop.comment.fragment.BadEvaluateFragment;
import com.baidu.merchantshop.comment.fragment.GoodEvaluateFragment;
import com.baidu.merchantshop.comment.fragment.MiddleEvaluateFragment;

public class CommentActivity extends BaseJmyActivity<EvaluateViewModel, ActivityCommentBinding> {
    private static final String TAG = CommentActivity.class.getSimpleName();

    // 差评
    private static final int TAB_BAD_INDEX = 0;
    // 中评
    private static final int TAB_MIDDLE_INDEX = 1;
    // 好评
    private static final int TAB_GOOD_INDEX = 2;
    // 全部
    private static final int TAB_ALL_INDEX = 3;

    /**
     * onActivityResult matches FILTER_REQUEST_CODE for the filter dialog's result;
     * DETAIL_REQUEST_CODE and REPLY_REQUEST_CODE only cause a refresh of the current list on
     * RESULT_OK.
     */
    public static final int FILTER_REQUEST_CODE = 1000;
    public static final int SELECT_REQUEST_CODE = 1000;
    private static final int EDIT_REQUEST_CODE = 1000;
    public static final int DETAIL_REQUEST_CODE = 2000;
    public static final int REPLY_REQUEST_CODE = 2001;

    // 差评 schema key
    private static final String BAD_PAGE = "evaluate_bad";
    // 中评 schema key
    private static final String MIDDLE_PAGE = "evaluate_middle";
    // 好评 schema key
    private static final String GOOD_PAGE = "evaluate_good";
    // 全部 schema key
    private static final String ALL_PAGE = "evaluate_all";

    // 选中 Tab 对应的下标
    private int tabIndex = TAB_BAD_INDEX;
    // 选中订单号搜索
    private static final int ORDER_ID_SEARCH_INDEX = 0;
    // 选中商品名搜索
    private static final int PRODUCT_SEARCH_INDEX = 1;

    // 选中的搜索类型
    public SearchType searchType = SearchType.ORDER_ID;
    // 选中的搜索条件
    public FilterDataBean filterData;
    /**
     * Stays null until a search or clearSearchIfEmpty sets it; TextUtils.isEmpty and
     * Objects.equals in the focus listener both accept null.
     */
    public String searchKeyword;

    /**
     * Assigned in initView; refreshCurrentFragment looks pages up in it by tabIndex.
     */
    private FragmentPagerItemAdapter tabAdapter;
    /**
     * Built on the first tap of the search-type button and reused afterwards, so its listeners are
     * attached only once.
     */
    private SearchTypePopup searchTypePopup;
    /**
     * Created lazily by showUfoQuestionDialog and reused for later surveys.
     */
    private ResearchDialog ufoQuestionDialog;
    private ShopStatRepository ufoPresenter;

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so tabIndex is set before the base class builds the views;
        // initView later reads it via setCurrentItem.
        initTabFromIntent();
        // The repository gets this activity as lifecycle owner before super.onCreate, so it exists
        // when initView calls fetchResearch.
        ufoPresenter = new ShopStatRepository();
        ufoPresenter.setLifecycleOwner(this);
        super.onCreate(savedInstanceState);

        // The bean must exist before initFilterFromIntent writes deep-link values into it.
        filterData = new FilterDataBean();
        initFilterFromIntent();

        // Records entry to the review module on both analytics channels.
        StatWrapper.onEvent(this, "evaluatePageStart", "进入评价模块");
        EventUtil.onEvent("7482", "4633__", "show", "show", "b_evaluation_manage",
                "page", "pageinfo_show");
    }

    /**
     * Chooses the starting tab from the "page" query parameter, compared case-insensitively, so
     * "EVALUATE_GOOD" gives tab 2. A null Intent, no Uri, no parameter or an unknown value leaves
     * tabIndex at the bad-review tab.
     */
    private void initTabFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            String page = data.getQueryParameter("page");
            if (BAD_PAGE.equalsIgnoreCase(page)) {
                tabIndex = TAB_BAD_INDEX;
            } else if (MIDDLE_PAGE.equalsIgnoreCase(page)) {
                tabIndex = TAB_MIDDLE_INDEX;
            } else if (GOOD_PAGE.equalsIgnoreCase(page)) {
                tabIndex = TAB_GOOD_INDEX;
            } else if (ALL_PAGE.equalsIgnoreCase(page)) {
                tabIndex = TAB_ALL_INDEX;
            }
        }
    }

    /**
     * Only the page at tabIndex is reloaded; the other tabs keep their current data until they are
     * refreshed themselves.
     */
    private void refreshCurrentFragment() {
        // tabIndex must match the page order added in initView: bad, middle, good, all.
        Fragment currentFragment = tabAdapter.getPage(tabIndex);
        // instanceof is also false for a null page, so a page that has not been created yet is
        // skipped.
        if (currentFragment instanceof EvaluateListFragment) {
            ((EvaluateListFragment) currentFragment).refreshList();
        }
    }

    private void showSearchTypePopup() {
        // The popup is anchored to the search-type button and created once; later calls only show
        // it with the current selection.
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopup(binding.searchType);
            searchTypePopup.setSearchTypeClickListener(new SearchTypePopup.OnSearchTypeClickListener() {
                @Override
                public void onSearchTypeSelected(SearchType selected) {
                    // Picking the type already in use keeps the typed text and does nothing else.
                    if (selected == searchType) {
                        return;
                    }
                    // Clearing runs the TextWatcher; when the field is not focused it drops any
                    // active keyword and refreshes the list before the type changes.
                    binding.input.getText().clear();
                    searchType = selected;
                    binding.searchType.setText(selected.label);
                    binding.input.setHint(selected.hint);
                    // 商品搜索需要特殊处理 inputType
                    if (selected == SearchType.PRODUCT_NAME) {
                        // Product names need a full text keyboard, while ORDER_ID and any other
                        // type get a numeric one.
                        binding.input.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        binding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
            });
            searchTypePopup.setDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the selected state set when the button was tapped, so the button's
                    // look follows the popup's visibility.
                    binding.searchType.setSelected(false);
                }
            });
        }
        searchTypePopup.show(searchType);
    }

    private void showUfoQuestionDialog(int npsEnum, GetResearchResponseBean.Data data) {
        if (ufoQuestionDialog == null) {
            ufoQuestionDialog = new ResearchDialog(this);
            // The submit listener is bound to ufoPresenter, so answers go through the same
            // repository that fetched the survey.
            ufoQuestionDialog.setDialogClickListener(ufoQuestionDialog.new ResearchSubmitListener(ufoPresenter));
        }
        // A survey with no template is not shown, even if the dialog was just created.
        if (data != null && data.getTemplate() != null) {
            ufoQuestionDialog.showResearch(npsEnum, data);
        }
    }

    /**
     * Wires the search bar, filter button, mask and pager touches; initView calls it after the
     * pager and its adapter are set up.
     */
    private void bindListeners() {
        // 搜索类型按钮
        binding.searchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchType.setSelected(true);
                showSearchTypePopup();
                StatWrapper.onEvent(v.getContext(), "evaluate_switchSearch", "评价列表-搜索类型切换");
            }
        });

        //筛选按钮
        binding.filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current filterData goes to the dialog, and the edited copy comes back in
                // onActivityResult under FILTER_REQUEST_CODE.
                DialogLauncher.startFilterDialog(CommentActivity.this, filterData, FILTER_REQUEST_CODE);
                StatWrapper.onEvent(v.getContext(), "evaluate_filter", "评价列表-筛选");
            }
        });

        // 输入框监听
        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // DONE only closes the keyboard and returns true; SEARCH applies the text as the
                // keyword but still returns false, and other actions fall through to false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // 直接点击 done 关闭软键盘
                    clearSearchFocus();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 开启搜索
                    searchKeyword = binding.input.getText().toString();
                    refreshCurrentFragment();
                    clearSearchFocus();
                }
                return false;
            }
        });
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button tracks the text length whether or not the field has focus.
                binding.clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // 输入框不聚焦时，没有文字需要刷新成未搜索状态。
                // 聚焦时需要刷新等搜索行为。
                // 主要处理输入框 X 按钮点击时的行为
                if (!binding.input.isFocused()) {
                    clearSearchIfEmpty();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus enters search mode: the mask covers the list, cancel replaces the
                // filter button, and the clear button appears only if there is text.
                if (hasFocus) {
                    if (binding.input.length() > 0) {
                        binding.clear.setVisibility(View.VISIBLE);
                    }
                    // 遮罩层
                    binding.mask.setVisibility(View.VISIBLE);
                    // 取消搜索按钮
                    binding.cancel.setVisibility(View.VISIBLE);
                    // 筛选按钮
                    binding.filter.setVisibility(View.GONE);
                    StatWrapper.onEvent(v.getContext(), "evaluate_search", "评价列表-搜索");
                } else {
                    binding.cancel.setVisibility(View.GONE);
                    binding.clear.setVisibility(View.GONE);
                    binding.filter.setVisibility(View.VISIBLE);
                    binding.mask.setVisibility(View.GONE);
                    // On focus loss an emptied field drops the keyword. Text that was typed but
                    // never searched is replaced, so the field always shows the keyword in use.
                    clearSearchIfEmpty();
                    if (!Objects.equals(binding.input.getText().toString(), searchKeyword)) {
                        binding.input.setText(searchKeyword);
                    }
                }
            }
        });

        // 清空输入框按钮
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field is unfocused, for example after losing focus put "123" back,
                // clearing runs the watcher, which empties searchKeyword and refreshes. When it is
                // focused, the keyword is dropped only later, on focus loss.
                binding.input.getText().clear();
            }
        });

        // 取消搜索按钮
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is cleared while the field still has focus, so the watcher does not
                // refresh. The focus loss from clearSearchFocus then runs clearSearchIfEmpty,
                // which refreshes once if a keyword was active.
                binding.input.getText().clear();
                binding.cancel.setVisibility(View.GONE);
                clearSearchFocus();
            }
        });
        // 隐藏软键盘
        binding.viewPager.setOnDispatchEvent(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the pager leaves search mode before the list handles the
                // touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    clearSearchFocus();
                }
                return false;
            }
        });
        // Touching the mask outside the field leaves search mode, the same as touching the pager.
        binding.mask.setOnTouchListener(touchListener);
    }

    /**
     * 当输入框为空时，清除搜索关键字
     */
    private void clearSearchIfEmpty() {
        // The list is refreshed only when the keyword goes from non-empty to empty. For example,
        // "123" with an empty field gives "" and one refresh, while "" with an empty field does
        // nothing, so repeated calls don't reload again.
        if (TextUtils.isEmpty(binding.input.getText().toString()) && !TextUtils.isEmpty(searchKeyword)) {
            // 输入框为空，搜索框也没有关键字，不需要处理
            // 输入为空，但是搜索框还有关键字，则需要清空关键字
            searchKeyword = "";
            refreshCurrentFragment();
        }
    }

    /**
     * 清除输入框焦点
     */
    private void clearSearchFocus() {
        // 让容器可在触摸时获取焦点，从而输入框失去焦点
        binding.inputContainer.setFocusableInTouchMode(true);
        // Clearing focus runs the focus listener's else branch, which restores the filter button
        // and resyncs the text with searchKeyword.
        binding.input.clearFocus();
        hideKeyboard(binding.input);
    }

    /**
     * Shared with the pager in initView and the mask in bindListeners; returning false leaves the
     * touch unconsumed.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clearSearchFocus();
            }
            return false;
        }
    };

    /**
     * Reads JSON from the "data" query parameter into FilterParamsBean. A missing or unparsable
     * value yields null and leaves filterData at its defaults.
     */
    private void initFilterFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            String filterParam = data.getQueryParameter("data");
            FilterParamsBean bean = JsonUtils.fromJson(this, filterParam, FilterParamsBean.class);
            if (bean != null) {
                // 回复状态
                filterData.relayStatusIndex = bean.replyStatus == 0 ? 0 : bean.replyStatus == 1 ? 2 : 1;
                filterData.relayStatusValue = bean.replyStatus;
                // 时间
                if (bean.days > 0) {
                    String[] dateRange = DateUtil.getStartEndDateForRangeByDays(bean.days, "yyyy-MM-dd");
                    filterData.commentTimeIndex = 5;
                    filterData.startTime = dateRange[0];
                    filterData.endTime = dateRange[1];
                }
                // Marks the filter button as active whenever the preset differs from the default
                // indexes.
                binding.filter.setSelected(!filterData.isDefault());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "评价管理";
    }

    @Override
    public boolean isDividerHidden() {
        return true;
    }

    @Override
    protected void initView() {
        // Page order must match the TAB_*_INDEX constants, since tabIndex is used both as the
        // pager position and as the getPage index.
        tabAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("差评", BadEvaluateFragment.class)
                        .add("中评", MiddleEvaluateFragment.class)
                        .add("好评", GoodEvaluateFragment.class)
                        .add("全部", AllEvaluateFragment.class).create());
        binding.viewPager.setAdapter(tabAdapter);
        // The limit equals the page count (four), so no tab is destroyed when it goes off screen
        // and each keeps its loaded list.
        binding.viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        binding.viewPagerTab.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tabIndex on the selected page so later refreshes reach the tab the user is
                // viewing.
                tabIndex = position;
                if (position == TAB_BAD_INDEX) {
                    StatWrapper.onEvent(getApplicationContext(), "evaluate_tab_bad", "评价-差评tab");
                } else if (position == TAB_MIDDLE_INDEX) {
                    StatWrapper.onEvent(getApplicationContext(), "evaluate_tab_middle", "评价-中评tab");
                } else if (position == TAB_GOOD_INDEX) {
                    StatWrapper.onEvent(getApplicationContext(), "evaluate_tab_good", "评价-好评tab");
                } else if (position == TAB_ALL_INDEX) {
                    StatWrapper.onEvent(getApplicationContext(), "evaluate_tab_all", "评价-全部tab");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setOnDispatchEvent(touchListener);
        // Applies the tab chosen by initTabFromIntent; with no deep link it stays on the
        // bad-review tab.
        binding.viewPager.setCurrentItem(tabIndex);
        bindListeners();

        // 触发UFO弹窗
        ufoPresenter.fetchResearch(7, new ResultCallback<GetResearchResponseBean>() {
            @Override
            public void onSuccess(GetResearchResponseBean response) {
                if (response != null && response.getTemplate() != null) {
                    showUfoQuestionDialog(7, response.getData());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The filter result is handled only on RESULT_OK; a cancelled dialog leaves filterData and
        // the list unchanged.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == RESULT_OK) {
            // 从筛选弹窗返回
            if (data != null) {
                FilterDataBean newFilterData = (FilterDataBean) data.getSerializableExtra(CommentKeys.FILTER_DATA_BEAN_KEY);
                // 筛选条件有改变时才刷新当前列表页
                if (newFilterData != null && !newFilterData.equals(filterData)) {
                    filterData = newFilterData;
                    refreshCurrentFragment();
                }
                // 更新筛选按钮
                binding.filter.setSelected(!filterData.isDefault());
            }
        } else if ((requestCode == DETAIL_REQUEST_CODE || requestCode == REPLY_REQUEST_CODE)
                && resultCode == RESULT_OK) {
            // 评价详情页进行了回复;评价回复编辑页编辑回复
            // 则刷新列表页
            refreshCurrentFragment();
        }
    }
}
