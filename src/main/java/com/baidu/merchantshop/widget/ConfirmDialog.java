/*
 * Bottom confirmation dialog built on BaseBottomDialog. It supplies an inflated content view and a
 * fixed title, binds a tips label and a confirm button, and routes confirm and close taps to an
 * optional ConfirmClickListener. When no listener is set, a confirm tap dismisses and a close tap
 * falls back to the base close handling. The show helpers fill in the texts and then display the
 * dialog.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class ConfirmDialog extends BaseBottomDialog {

    private ConfirmClickListener listener;
    private TextView confirmView;
    private TextView tipsView;

    public ConfirmDialog(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super(context);
    }

    public ConfirmDialog(@NonNull @org.jetbrains.annotations.NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmDialog(@NonNull @org.jetbrains.annotations.NotNull Context context, boolean cancelable,
            @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_bottom_confirm_layout, null);
    }

    @Override
    public String getTitleText() {
        return "店铺切换";
    }

    @Override
    public void bindViews() {
        tipsView = findViewById(R.id.tvTips);
        confirmView = findViewById(R.id.tvConfirm);
        // With a listener set, the tap only reports the view and the dialog stays open, so
        // dismissing is up to the listener.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * A listener's onCancel replaces the inherited close handling rather than running alongside
     * it.
     */
    @Override
    public void onCloseClick(View v) {
        if (listener != null) {
            listener.onCancel(v);
        } else {
            super.onCloseClick(v);
        }
    }

    public void setOnDialogClickListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface ConfirmClickListener {
        void onCancel(View cancelView);

        void onConfirm(View confirmView);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * Needs bindViews to have run, since tipsView is only assigned there; the confirm label keeps
     * whatever text it already had, including text set by an earlier showWithConfirmText.
     */
    public void showWithTitleAndTips(String title, String tips) {
        setTitleText(title);
        tipsView.setText(tips);
        show();
    }

    /**
     * Sets the confirm label as well; that text stays on this instance for later shows.
     */
    public void showWithConfirmText(String title, String tips, String confirmText) {
        setTitleText(title);
        tipsView.setText(tips);
        confirmView.setText(confirmText);
        show();
    }
}
