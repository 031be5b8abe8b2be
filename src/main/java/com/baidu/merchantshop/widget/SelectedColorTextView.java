/*
 * A text view whose selected state switches both its weight and its color: bold in the main blue
 * when selected, normal in the unchecked tab color otherwise.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.merchantshop.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectedColorTextView extends AppCompatTextView {

    public SelectedColorTextView(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super(context);
    }

    public SelectedColorTextView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedColorTextView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        Typeface font = Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL);
        setTypeface(font);
        // Setting a single color here replaces any color state list from XML, so after the first
        // call only these two colors apply.
        setTextColor(selected ? getResources().getColor(R.color.color_main_blue) : getResources().getColor(R.color.color_tab_text_unchecked));
    }
}
