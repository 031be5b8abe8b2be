/*
 * Base for bottom-anchored dialogs: subclasses name a layout and bind their views, and the two
 * public constructors set that layout, run the binding hook, then put the window's gravity at the
 * bottom and set its width attribute to the display width.
 */
package com.baidu.merchantshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public abstract class BottomDialog extends Dialog {
    public abstract int getLayoutResId();

    public abstract void initViews();

    public BottomDialog(@NonNull Context context) {
        this(context, R.style.BottomDialogTheme);
    }

    /**
     * getLayoutResId and initViews run here, before the subclass's own field initializers, so a
     * subclass field assigned in initViews must have no initializer or it is overwritten
     * afterwards.
     */
    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutResId());
        initViews();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * Unlike the other constructors, this one sets no content view and never calls initViews.
     */
    protected BottomDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
