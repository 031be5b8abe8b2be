/*
 * Demo screen that fills a view pager with two tabs, both showing OrderDataFragment, and links a
 * SmartTabLayout to it. Layout, title and dark flag come back through BaseJmyActivity's overrides.
 */
package com.baidu.merchantshop.mvvmdemo;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivityDemoBinding;
import com.baidu.merchantshop.datacenter.fragment.OrderDataFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class DemoActivity extends BaseJmyActivity<DemoViewModelFactory, ActivityDemoBinding> {
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        // Each tab is listed with a title and a fragment class for the adapter to instantiate, so
        // the two tabs get separate instances of the same fragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                    .add("Demo One", OrderDataFragment.class)
                    .add("Demo two",OrderDataFragment.class)
                    .create());
        binding.viewPager.setAdapter(adapter);
        // The adapter must be set on the pager first, because the tab layout builds its tabs from
        // the pager's adapter.
        binding.smartTabLayout.setViewPager(binding.viewPager);
    }

    @Override
    public String getTitleText() {
        return "我是一个Demo";
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo;
    }
}
