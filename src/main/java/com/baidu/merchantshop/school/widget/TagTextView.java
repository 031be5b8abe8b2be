/*
 * A small tag-style label whose look is fixed by initView, which every constructor calls. It uses
 * a rounded background, grey 10.44sp text centred with no font padding, and 4dp of padding on each
 * side. If it has no FrameLayout params yet, it gets wrap-content params, centred, with a 6dp
 * right margin.
 */
package com.baidu.merchantshop.school.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout.LayoutParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.merchantshop.R;
import com.baidu.wolf.sdk.common.util.DensityUtil;

public class TagTextView extends AppCompatTextView {
    public TagTextView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {

        // No params are set yet inside a constructor, so this default is applied. Params passed
        // later by a parent's addView replace it.
        if (!(getLayoutParams() instanceof LayoutParams)) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            lp.rightMargin = DensityUtil.dip2px(getContext(), 6);
            setLayoutParams(lp);
        }

        setIncludeFontPadding(false);
        setPadding(DensityUtil.dip2px(getContext(), 4), 0, DensityUtil.dip2px(getContext(), 4), 0);
        setTextColor(Color.parseColor("#525252"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.44f);
        setBackgroundResource(R.drawable.bg_school_tag_text_rounded_rectangle);
        setGravity(Gravity.CENTER);
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
