/*
 * A TextView that shows a right-arrow icon after its text, with an 8dp gap; setArrowVisible
 * removes the icon or puts it back.
 */
package com.baidu.merchantshop.shopinfo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;

public class TextViewWithArrow extends AppCompatTextView {
    public TextViewWithArrow(Context context) {
        super(context);
        initArrow();
    }

    public TextViewWithArrow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initArrow();
    }

    public TextViewWithArrow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArrow();
    }

    private void initArrow() {
        final Drawable arrow = getResources().getDrawable(R.drawable.icon_right_arrow);
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set to
        // its minimum size first; without this the icon would not appear.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());

        setCompoundDrawables(null, null, arrow, null);
        setCompoundDrawablePadding(Utils.dp2px(getContext(), 8));
    }

    public void setArrowVisible(boolean arrowVisible) {
        // Resource id 0 means no drawable, so hiding also clears the other three sides; the 8dp
        // padding stays as it was set.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowVisible ? R.drawable.icon_right_arrow : 0, 0);
    }
}
