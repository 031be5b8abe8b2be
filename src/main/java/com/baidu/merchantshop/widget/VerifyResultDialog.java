/*
 * Bottom sheet that reports a verification outcome with an icon, result text, hint and confirm
 * button, built on BaseBottomDialog. createContentView inflates the result layout, and bindViews
 * finds its views and wires the confirm click. showResult fills the views, picks the success or
 * failure icon and shows the sheet. Confirm and close clicks go to VerifyClickListener together
 * with the stored succeed flag, or dismiss when no listener is set.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.merchantshop.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 核销券成功、失败弹窗
 */
public class VerifyResultDialog extends BaseBottomDialog {

    private ImageView resultIcon;
    private TextView resultText;
    private TextView hintText;
    private TextView confirmText;
    private VerifyClickListener dialogClickListener;
    /**
     * Set by showResult and handed to both listener callbacks; false until showResult runs.
     */
    private boolean succeed;

    public VerifyResultDialog(@NonNull Context context) {
        super(context);
    }

    public VerifyResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VerifyResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public String getTitleText() {
        // Initial title only; showResult replaces it through setTitleText.
        return "核销成功";
    }

    @Override
    public View createContentView() {
        // Inflated with no parent, so root layout params from the XML are not applied.
        // BaseBottomDialog.initViews attaches the view to the content container.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_coupon_verify_result_layout, null);
    }

    @Override
    public void bindViews() {
        resultIcon = findViewById(R.id.ivResult);
        resultText = findViewById(R.id.tvVerifyResult);
        hintText = findViewById(R.id.tvHint);
        confirmText = findViewById(R.id.tvConfirm);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) {
                    dialogClickListener.onConfirmClick(view, succeed);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onCloseClick(View view) {
        if (dialogClickListener != null) {
            dialogClickListener.onCloseClick(view, succeed);
        } else {
            super.onCloseClick(view);
        }
    }

    public void setDialogClickListener(VerifyClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void setTitleText(String titleText) {
        // titleView is null until initViews has run, so this throws NullPointerException if called
        // earlier.
        titleView.setText(titleText);
    }

    public void showResult(String title, String resultMessage, String hintMessage, String confirmMessage, boolean succeed) {
        // All views must already be found by initViews and bindViews, or these calls throw
        // NullPointerException. show() comes last, so the content is in place before the sheet
        // appears.
        this.succeed = succeed;
        setTitleText(title);
        resultText.setText(resultMessage);
        hintText.setText(hintMessage);
        confirmText.setText(confirmMessage);
        resultIcon.setImageResource(succeed ? R.drawable.ic_verify_succeed : R.drawable.ic_verify_failed);
        show();
    }

    /**
     * Both callbacks receive the clicked view and the result flag, and dismissal is left to the
     * implementation.
     */
    public interface VerifyClickListener {

        void onConfirmClick(View confirmBtn, boolean succeed);

        void onCloseClick(View closeBtn, boolean succeed);
    }
}
