package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dialog to confirm dialing a phone number
 */
public class DialChooseDialog extends com.baidu.merchantshop.widget.BottomDialog implements View.OnClickListener {

    public static final int OPTION_DIAL = 0;
    /**
     * Never sent: the cancel button dismisses without calling the listener.
     */
    public static final int OPTION_CANCEL = 1;
    private TextView dialNumberText;
    private OptionSelectedListener optionListener;

    public DialChooseDialog(@NonNull Context context) {
        super(context);
    }

    public DialChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialChooseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout_dial_choose;
    }

    @Override
    public void initViews() {
        findViewById(R.id.dial_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        dialNumberText = findViewById(R.id.dial_num);
    }

    public void setOptionSelectedListener(OptionSelectedListener optionListener) {
        this.optionListener = optionListener;
    }

    public void setPhoneNumber(String phoneNumber) {
        // The text is built from Utils.getFormatPhoneNum, and the raw number is not kept in this
        // dialog.
        String displayText = "拨打 " + Utils.getFormatPhoneNum(phoneNumber);
        dialNumberText.setText(displayText);
    }

    @Override
    public void onClick(View v) {
        // Any id other than dial_btn, including cancel_btn, only dismisses.
        if (v.getId() == R.id.dial_btn) {
            if (optionListener != null) {
                optionListener.onSelected(OPTION_DIAL);
            }
        }
        dismiss();
    }

    public interface OptionSelectedListener {
        void onSelected(int option);
    }
}
