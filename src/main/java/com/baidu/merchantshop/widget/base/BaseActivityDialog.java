/*
 * Base activity for dialog-like screens: it opens and closes with a quick fade, hides the support
 * action bar if there is one, and applies the app's status bar setup.
 */
package com.baidu.merchantshop.widget.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.utils.StatusBarUtils;

public class BaseActivityDialog extends AppCompatActivity {
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the entry uses the fade instead of the default transition.
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarMode(this, true);
    }
}
