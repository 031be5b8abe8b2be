package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.merchantshop.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dialog to confirm exiting
 */
public class ExitConfirmDialog extends com.baidu.merchantshop.widget.BottomDialog implements View.OnClickListener {

    public static final int OPTION_EXIT = 0;
    public static final int OPTION_CANCEL = 1;
    private OptionSelectedListener optionListener;

    public ExitConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public ExitConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ExitConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout_exit_confirm;
    }

    @Override
    public void initViews() {
        findViewById(R.id.exit_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    public void setOptionSelectedListener(OptionSelectedListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exit_btn) {
            if (optionListener != null) {
                optionListener.onSelected(OPTION_EXIT);
            }
        } else if (v.getId() == R.id.cancel_btn) {
            if (optionListener != null) {
                optionListener.onSelected(OPTION_CANCEL);
            }
        }
        // Runs after the callback for every click, so the listener need not dismiss, and the
        // dialog closes even with no listener.
        dismiss();
    }

    public interface OptionSelectedListener {
        void onSelected(int option);
    }
}
