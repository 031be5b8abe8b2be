/*
 * Shows a dialog-style activity whose title and body text come from the launching intent's "title"
 * and "content" extras. The dialog container is sized to 60% of the screen height, and a close
 * control finishes the activity.
 */
package com.baidu.merchantshop.widget;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.base.BaseActivityDialog;

import androidx.annotation.Nullable;

public class BottomDialog2 extends BaseActivityDialog {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here skips setContentView, so with no intent nothing is shown and no views are
        // looked up.
        if (getIntent() == null) {
            return;
        }

        setContentView(R.layout.dialog_bottom_layout);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, a 2000-pixel-tall display gives (int)(2000 * 0.6) = 1200 pixels; the cast
        // drops any fraction.
        int height = (int) (dm.heightPixels * 0.6);

        // 设置 dialog 的高度。
        View dialogContainer = findViewById(R.id.dialog_container);
        dialogContainer.getLayoutParams().height = height;

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);

        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
    }
}
