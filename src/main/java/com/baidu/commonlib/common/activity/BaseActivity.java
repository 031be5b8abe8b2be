package com.baidu.commonlib.common.activity;

import android.view.View;

/**
 * Base of the app's title-bar activities: the title bar's left button goes back.
 */
public abstract class BaseActivity extends BaiduActivity {

    @Override
    public void onTitleAttach() {
    }

    @Override
    public void onTitleBarLeftButtonClick(View v) {
        // The left button acts exactly like the system back key.
        onBackPressed();
    }
}
