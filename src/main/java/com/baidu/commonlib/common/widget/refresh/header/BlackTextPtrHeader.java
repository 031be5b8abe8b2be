/*
 * Refresh header that keeps CommonPtrHeader's behaviour and overrides only the two colours it asks
 * for: a white background and dark grey text.
 */
package com.baidu.commonlib.common.widget.refresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.commonlib.R;
import com.baidu.commonlib.common.widget.refresh.container.CommonPtrHeader;

/**
 * Text refresh header with dark text on a white background.
 */
public class BlackTextPtrHeader extends CommonPtrHeader {

    public BlackTextPtrHeader(Context context) {
        super(context);
    }

    public BlackTextPtrHeader(Context context, AttributeSet attrs) {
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
