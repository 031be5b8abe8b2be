/*
 * A checkable text label that switches its text color and background fill between checked and
 * unchecked states. The colors come from XML attributes, with app color resources as defaults.
 */
package com.baidu.merchantshop.ufo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.merchantshop.R;

/**
 * 自定义标签
 */
public class LabelView extends AppCompatTextView implements Checkable {

    private int checkedTextColor;
    private int uncheckedTextColor;
    private int checkedBgColor;
    private int uncheckedBgColor;
    private boolean checked;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to a resource color when it is absent. For example, without
        // labelTextChecked the checked text uses color_main_blue.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        checkedTextColor = a.getColor(R.styleable.LabelView_labelTextChecked,
                getResources().getColor(R.color.color_main_blue));
        uncheckedTextColor = a.getColor(R.styleable.LabelView_labelTextUnchecked,
                getResources().getColor(R.color.color_filter_text_unchecked));
        checkedBgColor = a.getColor(R.styleable.LabelView_labelBgChecked,
                getResources().getColor(R.color.color_main_blue_10));
        uncheckedBgColor = a.getColor(R.styleable.LabelView_labelBgUnchecked,
                getResources().getColor(R.color.color_filter_bg_unchecked));
        a.recycle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        int textColor = this.checked ? checkedTextColor : uncheckedTextColor;
        int bgColor = this.checked ? checkedBgColor : uncheckedBgColor;
        ((GradientDrawable) getBackground()).setColor(bgColor);
        setTextColor(textColor);
    }

    @Override
    public void toggle() {
        // Toggling routes through setChecked, so the colors always follow the state.
        setChecked(!checked);
    }
}
