/*
 * Bottom dialog that picks an hour and a minute with two wheels. bindViews fills the wheels with
 * 0-23 and 0-59 and wires the OK button, which passes the selected values and the dialog itself to
 * an optional listener before dismissing. setSelectedTime positions the wheels in advance.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends BaseBottomDialog {
    
    private WheelView<Integer> hourWheel;
    private WheelView<Integer> minuteWheel;
    private int hour = 0;
    private int minute = 0;

    /**
     * Only the constructor that takes a listener sets this; with the other constructors, OK just
     * dismisses.
     */
    OnTimeSelectedListener listener;

    public interface OnTimeSelectedListener {
        void onTimeSelected(TimePickerDialog dialog, int hourOfDay, int minuteOfHour);
    }

    public TimePickerDialog(@NonNull @org.jetbrains.annotations.NotNull Context context,
            OnTimeSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    public TimePickerDialog(@NonNull @org.jetbrains.annotations.NotNull Context context,
            int themeResId) {
        super(context, themeResId);
    }

    public TimePickerDialog(@NonNull @org.jetbrains.annotations.NotNull Context context,
            boolean cancelable,
            @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public String getTitleText() {
        return "选择时间";
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_picker_layout, null);
    }

    @Override
    public void bindViews() {
        hourWheel = (WheelView<Integer>) findViewById(R.id.hour);
        List<Integer> hourList = new ArrayList<>();
        // The lists start at 0 and step by 1, so each wheel position equals its value, and
        // setSelectedTime relies on this.
        for (int i = 0; i < 24; i++) {
            hourList.add(i);
        }
        // Each value is shown zero-padded to two digits and followed by the suffix text, so 7
        // appears as 07 plus the suffix.
        hourWheel.setIntegerNeedFormat("%02d时");
        hourWheel.setData(hourList);

        minuteWheel = (WheelView<Integer>) findViewById(R.id.minute);
        List<Integer> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteList.add(i);
        }
        minuteWheel.setIntegerNeedFormat("%02d分");
        minuteWheel.setData(minuteList);

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the values at the wheels' current positions, and the dialog
                // closes whether or not a listener is set.
                if (listener != null) {
                    listener.onTimeSelected(TimePickerDialog.this,
                            hourWheel.getSelectedItemData(), minuteWheel.getSelectedItemData());
                }
                dismiss();
            }
        });
    }

    /**
     * Looks the title view up on every call, so the content view must already be in place.
     */
    public void setTitleText(String text) {
        TextView textView = findViewById(R.id.title);
        textView.setText(text);
    }

    /**
     * Positions are used as values, so setSelectedTime(9, 5) selects 09 and 05; both wheels must
     * already be bound by bindViews.
     */
    public void setSelectedTime(@IntRange(from = 0L, to = 23L) int hour,
            @IntRange(from = 0L, to = 59L) int minute) {
        hourWheel.setSelectedItemPosition(hour);
        minuteWheel.setSelectedItemPosition(minute);
    }
}
