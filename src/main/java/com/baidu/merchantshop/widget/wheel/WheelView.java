package com.baidu.merchantshop.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of items; the selected position indexes the data list. Items are shown by
 * WheelItem.getText, integers through the format set with setIntegerNeedFormat, anything else by
 * toString.
 */
public class WheelView<T> extends NumberPicker {

    private final List<T> data = new ArrayList<>();
    private String integerFormat;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * e.g. "%02d时" shows 5 as "05时".
     */
    public void setIntegerNeedFormat(String format) {
        integerFormat = format;
        showData();
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        showData();
    }

    public T getSelectedItemData() {
        // getValue never exceeds size − 1, the maximum set in showData. An empty list gives null.
        return data.isEmpty() ? null : data.get(getValue());
    }

    public void setSelectedItemPosition(int position) {
        // NumberPicker clamps the position into 0..size − 1 while wrapping is off.
        setValue(position);
    }

    private void showData() {
        // The old labels go first, as NumberPicker checks them against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still leaves one position, 0, with no labels, so the picker shows the
        // number 0.
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            String[] texts = new String[data.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = textOf(data.get(i));
            }
            setDisplayedValues(texts);
        }
        // Set after the range, since NumberPicker may reset wrapping when its range changes. The
        // ends stay ends.
        setWrapSelectorWheel(false);
    }

    private String textOf(T item) {
        if (item instanceof WheelItem) {
            return ((WheelItem) item).getText();
        }
        if (item instanceof Integer && integerFormat != null) {
            return String.format(integerFormat, item);
        }
        return String.valueOf(item);
    }
}
