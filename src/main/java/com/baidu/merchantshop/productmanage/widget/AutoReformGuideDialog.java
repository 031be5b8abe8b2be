package com.baidu.merchantshop.productmanage.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.R;

/**
 * Introduces the platform's auto-fix of rejected products; its button turns the service on
 * through the OnConfirmListener, the close mark only dismisses.
 */
public class AutoReformGuideDialog extends Dialog {

    private OnConfirmListener confirmListener;

    public AutoReformGuideDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_auto_reform_guide);
        findViewById(R.id.guide_close).setOnClickListener(v -> dismiss());
        // The button does not dismiss the dialog; the listener has to. Without a listener, a tap
        // does nothing.
        findViewById(R.id.guide_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
