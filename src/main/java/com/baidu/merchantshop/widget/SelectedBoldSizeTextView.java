/*
 * A text view whose selected state also controls its look: bold at 16sp when selected, normal
 * weight at 14sp otherwise.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectedBoldSizeTextView extends AppCompatTextView {

    public SelectedBoldSizeTextView(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super(context);
    }

    public SelectedBoldSizeTextView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedBoldSizeTextView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // defaultFromStyle uses the default font family, so any custom typeface set earlier is
        // replaced on each call.
        Typeface font = Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL);
        setTypeface(font);
        // The size is given in sp, so it scales with the user's font setting. It overrides any XML
        // textSize once setSelected has been called.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 14);
    }
}
