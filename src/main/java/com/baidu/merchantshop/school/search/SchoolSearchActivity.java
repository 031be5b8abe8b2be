/*
 * Hosts the school search screen: a search box with clearable text and a history label area on
 * top, and a six-page tab pager of result fragments below. Typed text is mirrored into the public
 * keyword field. A keyboard search, a tap on a history label or a tab switch all call
 * refreshCurrentFragment, which pushes the keyword into the visible page and refreshes it. Focus
 * drives the top area: gaining focus shows cancel and requests history, losing it hides history,
 * and touch-downs routed through the pager's dispatch hook drop focus. Search history is saved and
 * read through the view model's repository.
 */
package com.baidu.merchantshop.school.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.SchoolSearchBinding;
import com.baidu.merchantshop.mvvm.ResultCallback;
import com.baidu.merchantshop.school.SchoolComprehensiveFragment;
import com.baidu.merchantshop.school.SchoolDirectoryFragment;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.model.bean.SearchHistory;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.ref.WeakReference;
import java.util.List;

public class SchoolSearchActivity extends BaseJmyActivity<SchoolModelFactory, SchoolSearchBinding> {
    private static final String TAG = "SchoolSearchActivity";

    private static final int TAB_SYNTHESIS = 0; // 综合
    private static final int TAB_FEATURE = 1;   // 功能
    private static final int TAB_RULE = 2;      //规则

    public static final int PAGE_SIZE = 1000;
    public static final int SEARCH_DELAY_MS = 300;
    /**
     * Mirrors the search box text through the TextWatcher below. It starts empty and is read by
     * hosted result fragments and by refreshCurrentFragment.
     */
    public String keyword = "";
    /**
     * Index of the selected pager page, updated in onPageSelected before that page is refreshed; 0
     * selects the first tab.
     */
    public int currentTab = TAB_SYNTHESIS;

    private FragmentPagerItemAdapter pagerAdapter;

    private FlexboxLayout labelContainer;
    private String fromPage;
    /**
     * Created in initView; onDestroy clears its queue.
     */
    private SearchActivityHandler handler;

    /**
     * Called from the clear-all action after the labels are already removed from the screen. It
     * calls the repository's fetchHistoryCount and only logs what comes back.
     */
    private void clearAllHistory() {
        viewModel.getRepository().fetchHistoryCount(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                LogUtil.D(TAG, "clearAllHistory onSuccess: " + o);
            }
        });
    }

    /**
     * Drops search focus on each touch-down and returns false, so the touch is not consumed and
     * still reaches its target view.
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

    private void clearSearchFocus() {
        // Making the root focusable in touch mode gives focus somewhere to land, so clearFocus on
        // the input does not hand focus straight back to it.
        binding.rootLayout.setFocusableInTouchMode(true);
        binding.searchInput.clearFocus();
        hideKeyboard(binding.searchInput);
    }

    private void initSearchInput() {
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled: focus is dropped, the keyword
                // saved to history and the current tab refreshed with its cache cleaned. Other
                // actions return false so the default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    clearSearchFocus();
                    insertHistory(keyword);
                    refreshCurrentFragment(true);

                    // search_way 1 marks a keyboard search, against 2 for history labels and 3 for
                    // cancel; an empty keyword is reported as -2.
                    EventUtil.onEventWithOthers("7428", "4319__", "click", "click", "home", "search_box",
                            "search", "search_way", "1", "query",
                            !TextUtils.isEmpty(keyword) ? keyword : "-2", "page",fromPage);
                    return true;
                }
                return false;
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit updates keyword at once, so every reader sees the raw text, including
                // an empty string after clearing.
                keyword = charSequence.toString();
                binding.clearButton.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus shows cancel, shows clear when text exists and requests history.
                // Losing focus hides clear and history, but keeps cancel while a keyword remains.
                if (hasFocus) {
                    if (binding.searchInput.length() > 0) {
                        binding.clearButton.setVisibility(View.VISIBLE);
                    }

                    binding.cancelButton.setVisibility(View.VISIBLE); //显示取消文字
                    loadHistory();

                } else {
                    if (TextUtils.isEmpty(keyword)) {
                        binding.cancelButton.setVisibility(View.GONE);
                    }

                    binding.clearButton.setVisibility(View.GONE);
                    binding.historyLayout.setVisibility(View.GONE);
                }
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also empties keyword through the TextWatcher; no refresh is
                // triggered here.
                binding.searchInput.getText().clear();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.searchInput.getText().clear();
                binding.cancelButton.setVisibility(View.GONE);
                clearSearchFocus();

                EventUtil.onEventWithOthers("7428", "4319__", "click", "click", "home", "search_box",
                        "search", "search_way", "3", "query",
                        !TextUtils.isEmpty(keyword) ? keyword : "-2",
                        "page", fromPage);
                // Closes the whole search screen after the event is logged.
                finish();
            }
        });

        // Focusing here runs the focus listener registered above, which shows cancel and requests
        // history.
        binding.searchInput.requestFocus();
    }

    private void initHistoryView() {
        // A tap on the history area only drops focus, and losing focus also hides the area.
        binding.historyLayout.setOnClickListener(view -> onHistoryContainerClick(view));
        TextView tvClearAll = binding.historyLayout.findViewById(R.id.tv_clear_all);
        labelContainer = binding.historyLayout.findViewById(R.id.fb_labels);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_delete);
        int size = DensityUtil.dip2px(this, 14);
        // setCompoundDrawables draws with the drawable's own bounds, so a 14 dp square must be set
        // first or the icon may not show.
        drawable.setBounds(0, 0, size, size);
        tvClearAll.setCompoundDrawables(drawable, null, null, null);
        tvClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels and the area are cleared on screen before the repository call is
                // made.
                labelContainer.removeAllViews();
                binding.historyLayout.setVisibility(View.GONE);
                clearAllHistory();
            }
        });

        // Wrapping lets history labels flow onto further lines instead of staying in one row.
        labelContainer.setFlexWrap(FlexWrap.WRAP);
    }

    private void initViewPager() {
        // The first tab gets a search-content flag. Each later tab gets the same number as both
        // directoryId and rootDirectoryId, and all six carry fromPage.
        Bundle comprehensiveArgs = new Bundle();
        comprehensiveArgs.putBoolean("withSearchContent", true);
        comprehensiveArgs.putString("from_page", fromPage);

        Bundle functionArgs = new Bundle();
        functionArgs.putInt("directoryId", 3);
        functionArgs.putInt("rootDirectoryId", 3);
        functionArgs.putString("from_page", fromPage);

        Bundle ruleArgs = new Bundle();
        ruleArgs.putInt("directoryId", 1);
        ruleArgs.putInt("rootDirectoryId", 1);
        ruleArgs.putString("from_page", fromPage);

        Bundle helpArgs = new Bundle();
        helpArgs.putInt("directoryId", 6);
        helpArgs.putInt("rootDirectoryId", 6);
        helpArgs.putString("from_page", fromPage);

        Bundle courseArgs = new Bundle();
        courseArgs.putInt("directoryId", 2);
        courseArgs.putInt("rootDirectoryId", 2);
        courseArgs.putString("from_page", fromPage);

        Bundle newsArgs = new Bundle();
        newsArgs.putInt("directoryId", 5);
        newsArgs.putInt("rootDirectoryId", 5);
        newsArgs.putString("from_page", fromPage);
        
        // The page order here fixes the indexes used by currentTab, the TAB constants and
        // selectTab.
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(SchoolSearchActivity.this)
                        .add("综合", SchoolComprehensiveFragment.class, comprehensiveArgs)
                        .add("功能", SchoolDirectoryFragment.class, functionArgs)
                        .add("规则", SchoolDirectoryFragment.class, ruleArgs)
                        .add("帮助", SchoolDirectoryFragment.class, helpArgs)
                        .add("课程", SchoolDirectoryFragment.class, courseArgs)
                        .add("资讯", SchoolDirectoryFragment.class, newsArgs).create());

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentTab must be updated first, because refreshCurrentFragment and getPage
                // below read it.
                currentTab = i;
                refreshCurrentFragment(true);

                // Pages other than SchoolDirectoryFragment report click type 1; directory pages
                // supply their own type.
                String typeStr = "1";
                Fragment currentFragment = pagerAdapter.getPage(currentTab);
                if (currentFragment instanceof SchoolDirectoryFragment) {
                    typeStr = ((SchoolDirectoryFragment) currentFragment).getClickType();
                }

                EventUtil.onEventWithOthers("7428", "4319__", "click", "click", "home",
                        "search_results", "btn_click", "page", fromPage, "btn_click_type", typeStr);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Touches passing through the pager reach touchListener, so tapping the results drops
        // search focus.
        binding.viewPager.setOnDispatchEvent(touchListener);
        // Opens on currentTab, which is the first page unless it was changed before this runs.
        binding.viewPager.setCurrentItem(currentTab);
    }

    private void insertHistory(String keyWord) {
        // Empty keywords are not stored; each save stamps the current time in milliseconds.
        if (!TextUtils.isEmpty(keyWord)) {
            viewModel.getRepository().saveSearchHistory(new SearchHistory(keyWord, System.currentTimeMillis(), 0), new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    LogUtil.D(TAG, "insertHistory onSuccess: " + o);
                }
            });
        }
    }

    private void onHistoryContainerClick(View view) {
        clearSearchFocus();
    }

    @Override
    public void hideKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard(EditText editText) {
        InputMethodManager m2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        m2.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Only SchoolComprehensiveFragment and SchoolDirectoryFragment pages receive the keyword and
     * the refresh; any other page, or a null page, is left alone.
     */
    private void refreshCurrentFragment(boolean cleanCache) {
        Fragment currentFragment = pagerAdapter.getPage(currentTab);
        if (currentFragment instanceof SchoolComprehensiveFragment) {
            SchoolComprehensiveFragment f = (SchoolComprehensiveFragment) currentFragment;
            f.setKeyword(keyword);
            f.refresh(cleanCache);
        } else if (currentFragment instanceof SchoolDirectoryFragment) {
            SchoolDirectoryFragment f = (SchoolDirectoryFragment) currentFragment;
            f.setKeyword(keyword);
            f.refresh(cleanCache);
        }
    }

    private void loadHistory() {
        viewModel.getRepository().loadSearchHistory(new ResultCallback<List<SearchHistory>>() {
            @Override
            public void onSuccess(List<SearchHistory> historys) {
                // A null or empty history hides the area and keeps the old labels; otherwise all
                // labels are rebuilt from scratch.
                if (historys == null || historys.size() == 0) {
                    binding.historyLayout.setVisibility(View.GONE);
                    return;
                }

                binding.historyLayout.setVisibility(View.VISIBLE);
                labelContainer.removeAllViews();

                // Labels are padded 8 dp left and right and 4 dp top and bottom, and sit on one
                // line that ends in an ellipsis when too long.
                int dp8 = DensityUtil.dip2px(SchoolSearchActivity.this, 8);
                int dp4 = DensityUtil.dip2px(SchoolSearchActivity.this, 4);
                for (SearchHistory history : historys) {
                    TextView label = new TextView(SchoolSearchActivity.this);
                    label.setBackground(getResources().getDrawable(R.drawable.shape_label_gray));
                    label.setPadding(dp8, dp4, dp8, dp4);
                    label.setText(history.getKeyWord());
                    label.setLines(1);
                    label.setEllipsize(TextUtils.TruncateAt.END);

                    label.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting the text also runs the TextWatcher, leaving keyword equal to
                            // the label. The keyword is then saved again and the current tab
                            // refreshed before focus is dropped.
                            keyword = history.getKeyWord();
                            binding.searchInput.setText(history.getKeyWord());
                            insertHistory(keyword);
                            refreshCurrentFragment(true);
                            clearSearchFocus();

                            EventUtil.onEventWithOthers("7428", "4319__", "click", "click",
                                    "home", "search_box", "search", "search_way", "2",
                                    "query", !TextUtils.isEmpty(keyword) ? keyword : "-2",
                                    "page", fromPage);
                        }
                    });

                    labelContainer.addView(label);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the window transition when the screen pauses or
        // resumes.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        // The handler must exist before anything can post to it, and onDestroy relies on it being
        // non-null.
        handler = new SearchActivityHandler(this);

        if (getIntent() != null) {
            fromPage = getIntent().getStringExtra("from_page");
        }

        // A missing extra or an empty string falls back to 2, the value then passed to every tab
        // and event.
        if (TextUtils.isEmpty(fromPage)) {
            fromPage = "2";
        }

        initSearchInput();
        initHistoryView();
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and runnable, so none of them reaches
        // handleMessage after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the activity through a weak reference so that queued messages do not keep a finished
     * activity in memory. Any message refreshes the current tab with its cache cleaned, and
     * exceptions are printed rather than thrown.
     */
    public static class SearchActivityHandler extends Handler {
        private final WeakReference<SchoolSearchActivity> activityRef;

        public SearchActivityHandler(SchoolSearchActivity activity) {
            activityRef = new WeakReference<SchoolSearchActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            SchoolSearchActivity activity = activityRef.get();
            if (activity != null) {
                try {
                    activity.refreshCurrentFragment(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_search;
    }

    /**
     * Moving to a different page fires onPageSelected, which refreshes that page and logs a tab
     * click.
     */
    public void selectTab(int tab) {
        binding.viewPager.setCurrentItem(tab);
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isTitleBarHidden() {
        return true;
    }

    @Override
    protected boolean isDark() {
        return true;
    }
}
