/*
 * A text view that turns bold when selected and back to normal weight when deselected, leaving its
 * size and color unchanged.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectedBoldTextView extends AppCompatTextView {

    public SelectedBoldTextView(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super(context);
    }

    public SelectedBoldTextView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedBoldTextView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // The typeface comes from the default family, so each selection change replaces any custom
        // font.
        Typeface font = Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL);
        setTypeface(font);
    }
}
