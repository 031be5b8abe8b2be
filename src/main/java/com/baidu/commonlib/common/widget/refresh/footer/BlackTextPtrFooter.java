/*
 * Load-more footer that keeps CommonPtrFooter's behaviour and overrides only the two colours it
 * asks for: a white background and dark grey text.
 */
package com.baidu.commonlib.common.widget.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.commonlib.R;
import com.baidu.commonlib.common.widget.refresh.container.CommonPtrFooter;

/**
 * Text load-more footer with dark text on a white background.
 */
public class BlackTextPtrFooter extends CommonPtrFooter {

    public BlackTextPtrFooter(Context context) {
        super(context);
    }

    public BlackTextPtrFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a colour resource id, not a colour value.
     */
    @Override
    protected int getHeaderLayoutBgColorId() {
        return R.color.color_ffffffff;
    }

    @Override
    protected int getHeaderTextViewColorId() {
        return R.color.color_333333;
    }
}
