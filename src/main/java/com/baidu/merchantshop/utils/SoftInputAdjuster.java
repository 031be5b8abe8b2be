/*
 * Shrinks an Activity's content view while the soft keyboard covers the window, and restores it
 * afterwards. The constructor hooks a global-layout listener on the first child of
 * android.R.id.content. On each layout pass, the listener compares the visible window height with
 * the root view height and overwrites or restores the LayoutParams height. The instance is kept
 * alive only by that listener, so assistActivity must run after the content view is set.
 */
package com.baidu.merchantshop.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘弹出时调整contentView的高度，避免遮挡部分view
 */
public class SoftInputAdjuster {

    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int savedContentHeight = 0;
    private boolean keyboardShown = false;
    private int statusBarHeight = 0;

    private SoftInputAdjuster(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });
        //获取contentView 的布局参数，便于后面设置高度
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

        // If the system "status_bar_height" dimen lookup fails, statusBarHeight stays 0.
        int statusBarHeightResourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightResourceId);

        }
    }

    public static void assistActivity(Activity activity) {
        new SoftInputAdjuster(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        // Acting only on a change keeps the requestLayout below from repeating on the layout pass
        // it triggers.
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - visibleHeight;
            // More than a quarter hidden counts as keyboard. With a 2000 px root and 1200 px
            // visible, heightDiff is 800, which exceeds 500, so the height becomes 1200 plus the
            // status bar height.
            if (heightDiff > rootViewHeight / 4) {
                // 如果超过屏幕四分之一高度，说明弹出了键盘，修改contentView View的高度
                if (!keyboardShown) {
                    savedContentHeight = contentLayoutParams.height;
                    keyboardShown = true;
                }
                contentLayoutParams.height = rootViewHeight - heightDiff + statusBarHeight;
            } else {
                // 恢复contentView的高度
                keyboardShown = false;
                // savedContentHeight stays 0 until the keyboard first shows. MATCH_PARENT is -1,
                // so a match-parent height is restored.
                if (savedContentHeight != 0) {
                    contentLayoutParams.height = savedContentHeight;
                }
            }

            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

}
