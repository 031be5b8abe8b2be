/*
 * A TextView that shows a star icon to the right of its text, with a 5dp gap. The star is on after
 * construction, and OnlineConsultationView hides it when its section is not editable.
 */
package com.baidu.merchantshop.shopinfo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;

public class TextViewWithStar extends AppCompatTextView {
    public TextViewWithStar(Context context) {
        super(context);
        init();
    }

    public TextViewWithStar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewWithStar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setStarVisible(true);
    }

    /**
     * Showing the star loads and sizes a fresh drawable on every call. Hiding it clears all four
     * compound drawables but leaves the padding unchanged.
     */
    public void setStarVisible(boolean visible) {
        if (visible) {
            final Drawable star = getResources().getDrawable(R.drawable.icon_star_tips);
            star.setBounds(0, 0, star.getMinimumWidth(), star.getMinimumHeight());

            setCompoundDrawables(null, null, star, null);
            setCompoundDrawablePadding(Utils.dp2px(getContext(), 5));
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }
}
