/*
 * Sets up the title bar with a back button, and fills the version line from the about_version
 * string, formatted with Utils.getVersionName(); that is empty when the package info cannot be
 * read.
 */
package com.baidu.merchantshop.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.AppBaseActivity;

/**
 * 关于: the app's name and version, under a title bar whose left button goes back.
 */
public class AboutActivity extends AppBaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.about_title);
        setLeftButtonDrawable(R.mipmap.web_title_back);
        setLeftButtonVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, Utils.getVersionName()));
    }

    @Override
    protected void initData() {
    }
}
