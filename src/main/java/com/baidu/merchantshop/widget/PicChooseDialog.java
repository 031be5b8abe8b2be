/*
 * Bottom sheet with three buttons, all handled by this dialog's onClick. The choose and camera
 * buttons report OPTION_CHOOSE or OPTION_CAMERA to the optional listener. Every click, including
 * cancel, then dismisses the sheet.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.merchantshop.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dialog to choose pic
 */
public class PicChooseDialog extends com.baidu.merchantshop.widget.BottomDialog implements View.OnClickListener {

    /**
     * Values passed to OptionSelectedListener.onSelected.
     */
    public static final int OPTION_CHOOSE = 0;
    public static final int OPTION_CAMERA = 1;
    public static final int OPTION_CANCEL = 2;
    private OptionSelectedListener optionListener;

    public PicChooseDialog(@NonNull Context context) {
        super(context);
    }

    public PicChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PicChooseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout_pic_choose_v2;
    }

    @Override
    public void initViews() {
        findViewById(R.id.go_choose_btn).setOnClickListener(this);
        findViewById(R.id.go_camera_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    public void setOptionSelectedListener(OptionSelectedListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, while the sheet is still showing. The cancel button
        // matches neither branch and only dismisses, so this onClick does not pass OPTION_CANCEL.
        if (v.getId() == R.id.go_choose_btn) {
            if (optionListener != null) {
                optionListener.onSelected(OPTION_CHOOSE);
            }
        } else if (v.getId() == R.id.go_camera_btn) {
            if (optionListener != null) {
                optionListener.onSelected(OPTION_CAMERA);
            }
        }
        dismiss();
    }

    /**
     * Receives one of the option constants; a null listener means clicks only dismiss.
     */
    public interface OptionSelectedListener {
        void onSelected(int option);
    }
}
