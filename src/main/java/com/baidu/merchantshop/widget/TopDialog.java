/*
 * Base for dialogs pinned to the top of the screen. Its themed constructors inflate the layout
 * from getLayoutId and call initViews. They then set top gravity and a window width 24 dp narrower
 * than the display.
 */
package com.baidu.merchantshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.merchantshop.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TopDialog extends Dialog {

    public TopDialog(@NonNull Context context) {
        this(context, R.style.BottomDialogTheme);
    }

    public TopDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Both calls run inside this constructor, before any subclass field initializer or
        // constructor body, so initViews must not rely on subclass state.
        setContentView(getLayoutId());
        initViews();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // For example, on a 1080 px display where 24 dp converts to 72 px, the width is 1008
            // px.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels
                    - com.baidu.wolf.sdk.common.util.DensityUtil.dip2px(context, 24F);
        }
    }

    /**
     * This constructor neither inflates a layout nor calls initViews.
     */
    protected TopDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

}
