/*
 * Template for bottom sheets that share a title bar, a close button and a container for subclass
 * content. Its initViews sets the slide-up window animation and makes a click on the root
 * container dismiss the dialog. It then fills the title from getTitleText and routes the close
 * button to onCloseClick. Last, it adds the view from createContentView and calls bindViews, so
 * subclasses can look up views inside their own content with findViewById.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.merchantshop.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 底部弹窗
 */
public abstract class BaseBottomDialog extends BottomDialog {

    /**
     * Found in initViews and null before that runs, so subclasses must not use it earlier.
     */
    protected TextView titleView;

    public BaseBottomDialog(@NonNull Context context) {
        super(context);
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_jmy_base_bottom_layout;
    }

    @Override
    public void initViews() {
        getWindow().setWindowAnimations(R.style.dialog_bootm_up_anim);
        // A click handled by the outer root container dismisses the dialog without calling
        // onCloseClick.
        findViewById(R.id.root_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        titleView = findViewById(R.id.title);
        titleView.setText(getTitleText());
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClick(view);
            }
        });
        ViewGroup contentContainer = findViewById(R.id.content_container);
        contentContainer.addView(createContentView());
        // Runs only after the content view is attached, so findViewById can reach views inside it.
        bindViews();
    }

    /**
     * Default close action; subclasses override it to take over the close button.
     */
    public void onCloseClick(View closeView) {
        dismiss();
    }

    public abstract String getTitleText();

    public abstract View createContentView();

    public abstract void bindViews();
}
