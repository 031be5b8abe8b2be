/*
 * Bottom dialog with online and offline choices plus a cancel row. initViews wires all three rows
 * to this class's onClick, which reports the chosen option to an optional listener and then
 * dismisses. updateStatusColors highlights the label that matches the caller's current status.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class StatusChooseDialog extends BottomDialog implements View.OnClickListener {

    /**
     * Option codes given to onSelected: onClick sends OPTION_ONLINE for the online row and
     * OPTION_OFFLINE for the offline row.
     */
    public static final int OPTION_ONLINE = 0;
    public static final int OPTION_OFFLINE = 1;
    public static final int OPTION_CANCEL = 2;

    private int status = OPTION_ONLINE;

    private OnOptionSelectedListener listener;

    public interface OnOptionSelectedListener {
        void onSelected(int selectOption);
    }

    public StatusChooseDialog(@NonNull Context context) {
        super(context);
    }

    public StatusChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StatusChooseDialog(@NonNull Context context,
            boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout_status_choose;
    }

    @Override
    public void initViews() {
        // Runs from the BottomDialog constructor, so these rows can be tapped as soon as the
        // dialog exists.
        findViewById(R.id.ll_online).setOnClickListener(this);
        findViewById(R.id.ll_offline).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Its codes differ from the option constants: serviceStatus 1 gives the online label the
     * highlight color and the offline label the normal one, and any other value, 0 included, swaps
     * the two.
     */
    public void updateStatusColors(int serviceStatus) {
        if (serviceStatus == 1) {
            ((TextView) findViewById(R.id.go_online_btn)).setTextColor(Color.parseColor("#2D55FF"));
            ((TextView) findViewById(R.id.go_offline_btn)).setTextColor(Color.parseColor("#1F1F1F"));
        } else {
            ((TextView) findViewById(R.id.go_online_btn)).setTextColor(Color.parseColor("#1F1F1F"));
            ((TextView) findViewById(R.id.go_offline_btn)).setTextColor(Color.parseColor("#2D55FF"));
        }
    }

    @Override
    public void onClick(View v) {
        // The listener hears about the tap before dismiss runs; the cancel row and any other view
        // skip the listener and only dismiss.
        if (v.getId() == R.id.ll_online) {
            if (listener != null) {
                listener.onSelected(OPTION_ONLINE);
            }
        } else if (v.getId() == R.id.ll_offline) {
            if (listener != null) {
                listener.onSelected(OPTION_OFFLINE);
            }
        }
        dismiss();
    }
}
