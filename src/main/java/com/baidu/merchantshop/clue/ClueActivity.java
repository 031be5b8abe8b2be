/*
 * Hosts the clue screen: a ViewPager with three tabs, for the phone, form and coupon fragments,
 * linked to a tab strip. The starting tab comes from a "page" query parameter on the launch intent
 * and is stored in currentPage before the base setup runs initView. Later tab switches update
 * currentPage and log one stats event per tab. The remaining overrides supply the title, the
 * layout and display flags to the base activity.
 */
package com.baidu.merchantshop.clue;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.clue.fragment.ConnectClueFragment;
import com.baidu.merchantshop.clue.fragment.CouponClueFragment;
import com.baidu.merchantshop.clue.fragment.FormClueFragment;
import com.baidu.merchantshop.databinding.ClueBinding;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

/**
 * 线索
 **/

public class ClueActivity extends BaseJmyActivity<ClueViewModelFactory, ClueBinding> {
    /**
     * These indices must match the order in which initView adds the tabs.
     */
    private static final int PAGE_MOBILE_INDEX = 0;
    private static final int PAGE_FORM_INDEX = 1;
    private static final int PAGE_COUPON_INDEX = 2;
    /**
     * Accepted values of the "page" query parameter, compared case-insensitively.
     */
    private static final String PAGE_MOBILE_KEY = "clue_mobile";
    private static final String PAGE_FORM_KEY = "clue_form";
    private static final String PAGE_COUPON_KEY = "clue_coupon";
    
    /**
     * Stays at the phone tab when the intent has no data, no "page" parameter, or an unknown
     * value.
     */
    private int currentPage = PAGE_MOBILE_INDEX;
    private FragmentPagerItemAdapter pagerAdapter;

    /**
     * Example: a data URI with page=CLUE_FORM sets currentPage to 1, because the match ignores
     * case. A missing or unrecognised value leaves currentPage as it was.
     */
    private void readPageFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            String pageKey = intent.getData().getQueryParameter("page");
            if (PAGE_MOBILE_KEY.equalsIgnoreCase(pageKey)) {
                currentPage = PAGE_MOBILE_INDEX;
            } else if (PAGE_FORM_KEY.equalsIgnoreCase(pageKey)) {
                currentPage = PAGE_FORM_INDEX;
            } else if (PAGE_COUPON_KEY.equalsIgnoreCase(pageKey)) {
                currentPage = PAGE_COUPON_INDEX;
            }
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so currentPage is already set when initView selects the
        // starting tab.
        readPageFromIntent();
        super.onCreate(savedInstanceState);
        StatWrapper.onEvent(this, "cluePageStart", "进入线索模块");
    }

    @Override
    protected void initView() {
        // The tab order phone, form, coupon gives positions 0, 1 and 2, which line up with the
        // PAGE_*_INDEX constants.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("电话", ConnectClueFragment.class)
                        .add("表单", FormClueFragment.class)
                        .add("卡券", CouponClueFragment.class)
                        .create());
        pagerAdapter = adapter;
        binding.viewpager.setAdapter(adapter);
        // A limit equal to the tab count, 3 here, keeps every tab's fragment alive while the user
        // switches between them.
        binding.viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.viewpagertab.setViewPager(binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps currentPage in step with the visible tab, so it is not fixed at the value
                // read from the intent.
                currentPage = i;
                if (i == PAGE_MOBILE_INDEX) {
                    StatWrapper.onEvent(getApplicationContext(), "clue_mobile", "线索-电话tab");
                } else if (i == PAGE_FORM_INDEX) {
                    StatWrapper.onEvent(getApplicationContext(), "clue_form", "线索-表单tab");
                } else if (i == PAGE_COUPON_INDEX) {
                    StatWrapper.onEvent(getApplicationContext(), "clue_coupon", "线索-卡券tab");
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs after setAdapter, because the ViewPager needs its adapter before it can select the
        // starting page.
        binding.viewpager.setCurrentItem(currentPage);
    }

    @Override
    public String getTitleText() {
        return "线索";
    }

    @Override
    public boolean isDividerHidden() {
        return true;
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clue;
    }
}
