/*
 * Frame layout with a height cap: onMeasure passes the parent an AT_MOST spec of maxHeight in
 * place of the given height spec, so content may be shorter but never taller. A maxHeight of zero
 * falls back to 400 dp.
 */
package com.baidu.merchantshop.ufo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.wolf.sdk.common.util.DensityUtil;

import androidx.annotation.NonNull;

/**
 * Desc   ：限制View大小的容器
 */
public class SizeLimitView extends FrameLayout {
    private int maxHeight;


    public SizeLimitView(@NonNull Context context) {
        super(context);
    }

    public SizeLimitView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeLimitView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero means unset, so setMaxHeight(0) also ends up as 400 dp.
        if (maxHeight == 0) {
            maxHeight = DensityUtil.dip2px(getContext(), 400);
        }
        // The incoming height spec is discarded entirely, so even an exact size from the parent is
        // replaced by the cap.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

    /**
     * Does not request a layout, so a new value applies only on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
