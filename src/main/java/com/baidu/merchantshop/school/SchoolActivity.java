/*
 * Hosts the school home page: a six-tab ViewPager, a search button and a survey dialog. Each tab
 * gets a fragment whose argument bundle carries a directory id. The search button opens the search
 * page and logs an event. ShopStatRepository fetches survey data, and ResearchDialog shows it when
 * a template comes back. researchPresenter is created first in initView because the dialog's
 * submit listener takes it. Results that carry REQUEST_CODE are passed to the course-center tab.
 * The activity expects MainTabActivity as its parent, since hideNewDot casts getParent() to that
 * type.
 */
package com.baidu.merchantshop.school;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.activity.MainTabActivity;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ActivitySchoolBinding;
import com.baidu.merchantshop.school.casecenter.CaseCenterFragment;
import com.baidu.merchantshop.school.coursecenter.CourseListFragment;
import com.baidu.merchantshop.school.rule.RuleFragment;
import com.baidu.merchantshop.mvvm.ResultCallback;
import com.baidu.merchantshop.school.search.SchoolSearchActivity;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.ufo.model.GetResearchResponseBean;
import com.baidu.merchantshop.ufo.widget.ResearchDialog;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import com.baidu.merchantshop.ufo.model.ShopStatRepository;

public class SchoolActivity extends BaseJmyActivity<SchoolModelFactory, ActivitySchoolBinding> {

    /**
     * Set in setupViewPager; onActivityResult reads pages from it by position.
     */
    private com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter;
    private static final String TAG = "SchoolActivity";
    /**
     * Positions 0 to 2 in this group match the first three tabs added in setupViewPager: rule,
     * course and function center.
     */
    private static final int TAB_RULE_CENTER = 0;
    private static final int TAB_COURSE_CENTER = 1;
    private static final int TAB_FUNCTION_CENTER = 2;
    /**
     * This group also counts from 0. TAB_CASE_CENTER is the starting value of currentPage, so the
     * pager first opens at position 0, the rule-center tab.
     */
    private static final int TAB_CASE_CENTER = 0;
    private static final int TAB_NEWS_CENTER = 1;
    private static final int TAB_FAQ = 2;

    private static final int TAB_COUNT = 3;
    private ResearchDialog ufoQuestionDialog;
    /**
     * The page listener updates this, and the last line of setupViewPager reads it.
     */
    private int currentPage = TAB_CASE_CENTER;
    public int tabIndex = 0;
    private void setupViewPager() {
        // Each tab's bundle puts the same number under DIRECTORY_ID_KEY and ROOT_DIRECTORY_ID_KEY,
        // running 1 to 6 in the order the tabs are added.
        Bundle ruleCenter = new Bundle();
        ruleCenter.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 1);
        ruleCenter.putInt(SchoolIntentKeys.ROOT_DIRECTORY_ID_KEY, 1);
        Bundle courseCenter = new Bundle();
        courseCenter.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 2);
        courseCenter.putInt(SchoolIntentKeys.ROOT_DIRECTORY_ID_KEY, 2);

        Bundle functionCenter = new Bundle();
        functionCenter.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 3);
        functionCenter.putInt(SchoolIntentKeys.ROOT_DIRECTORY_ID_KEY, 3);

        Bundle caseCenter = new Bundle();
        caseCenter.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 4);
        caseCenter.putInt(SchoolIntentKeys.ROOT_DIRECTORY_ID_KEY, 4);
        // Only the case-center bundle sets MAIN_PAGE_KEY and LAZY_LOAD_KEY; the other fragments
        // get neither flag.
        caseCenter.putBoolean(SchoolIntentKeys.MAIN_PAGE_KEY, true);
        caseCenter.putBoolean(SchoolIntentKeys.LAZY_LOAD_KEY, true);

        Bundle newsCenter = new Bundle();
        newsCenter.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 5);
        newsCenter.putInt(SchoolIntentKeys.ROOT_DIRECTORY_ID_KEY, 5);

        Bundle faq = new Bundle();
        faq.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 6);
        faq.putInt(SchoolIntentKeys.ROOT_DIRECTORY_ID_KEY, 6);

        // The order of add() calls sets the adapter positions, so position 1 is the course center;
        // onActivityResult relies on this.
        pagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("规则中心", RuleFragment.class, ruleCenter)
                        .add("课程中心", CourseListFragment.class, courseCenter)
                        .add("功能中心", RuleFragment.class, functionCenter)
                        .add("案例中心", CaseCenterFragment.class, caseCenter)
                        .add("资讯中心", RuleFragment.class, newsCenter)
                        .add("常见问题", RuleFragment.class, faq)
                        .create()
        );
        // The colour has alpha 00, which makes it fully transparent, so whatever is behind the
        // pager shows through.
        binding.schoolViewPager.setBackgroundColor(Color.parseColor("#00000000"));
        binding.schoolViewPager.setAdapter(pagerAdapter);
        // Linking the tab strip to the pager keeps tab taps and swipes in step.
        binding.schoolViewPagerTab.setViewPager(binding.schoolViewPager); // for set up tab

        binding.schoolViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // currentPage is still TAB_CASE_CENTER (0) here, because the listener was only just added,
        // so the pager starts on the rule-center tab.
        binding.schoolViewPager.setCurrentItem(currentPage);
    }

    private void setupSearchClick() {
        binding.schoolSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击搜索跳转学堂搜索页
                Intent intent = new Intent();
                intent.setClass(SchoolActivity.this, SchoolSearchActivity.class);
                // The same value, 2, goes into the intent as the string "2" and into the logged
                // event, so the two always agree.
                int page = 2;
                intent.putExtra(SchoolIntentKeys.FROM_PAGE_KEY, String.valueOf(page));
                startActivity(intent);

                EventUtil.onEventWithOthers("7428", "4319__", "click", "click", "home", "function_top", "search_box", "page", String.valueOf(page));
            }
        });
    }

    /**
     * The dialog and its submit listener are built on the first call and reused afterwards. The
     * listener captures researchPresenter, so that field must be set before the first call. A null
     * dto or template returns without showing anything, but the dialog has already been created by
     * then.
     */
    private void showUfoQuestionDialog(int npsEnum, GetResearchResponseBean.Data dto) {
        if (ufoQuestionDialog == null) {
            ufoQuestionDialog = new ResearchDialog(this);
            ufoQuestionDialog.setDialogClickListener(ufoQuestionDialog.new ResearchSubmitListener(researchPresenter));
        }
        if (dto == null || dto.getTemplate() == null) {
            return;
        }
        ufoQuestionDialog.showResearch(npsEnum, dto);
    }

    private ShopStatRepository researchPresenter;

    /**
     * Throws if the parent is not a MainTabActivity, and a null parent fails as well, so this
     * activity must run inside that tab host.
     */
    public void hideNewDot() {
        ((MainTabActivity) getParent()).hideSchoolNewDot();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with this request code (the course filter's) is passed only to the fragment at
        // position 1, the course-center tab.
        if (requestCode == SchoolIntentKeys.REQUEST_CODE) {
            Fragment fragment = pagerAdapter.getPage(TAB_COURSE_CENTER);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        // Created before anything else in initView because showUfoQuestionDialog passes this
        // instance to the dialog's listener.
        researchPresenter = new ShopStatRepository();
        // The repository takes this activity as its lifecycle owner.
        researchPresenter.setLifecycleOwner(this);
        setupSearchClick();
        setupViewPager();

        EventUtil.onEvent("7425", "4321__", "show", "show", "b_school", "page", "pageinfo_show");

        // The argument 2 here matches the npsEnum 2 passed to showUfoQuestionDialog below.
        researchPresenter.fetchResearch(2, new ResultCallback<GetResearchResponseBean>() {
            @Override
            public void onSuccess(GetResearchResponseBean bean) {
                // This checks the template on the bean itself; showUfoQuestionDialog then checks
                // the template on bean.getData() again before showing.
                if (bean != null && bean.getTemplate() != null) {
                    showUfoQuestionDialog(2, bean.getData());
                }
            }

            @Override
            public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {

            }
        });

        // Runs on every initView, which clears the school tab's new-content dot in the parent.
        hideNewDot();
    }

    /**
     * 标题
     */
    @Override
    public String getTitleText() {
        return "学堂";
    }

    /**
     * 是否隐藏title
     *
     * @return true 隐藏 false 显示
     */
    @Override
    public boolean isTitleBarHidden() {
        return true;
    }

    /**
     * true 黑色，false 白色
     */
    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }
}
