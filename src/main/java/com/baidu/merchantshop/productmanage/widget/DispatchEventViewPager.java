/*
 * Lets an outside touch listener see each touch event that reaches this pager before ViewPager's
 * own dispatch runs, so a parent can react to touches inside the pager without intercepting them.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class DispatchEventViewPager extends ViewPager {

    private View.OnTouchListener touchListener;

    public DispatchEventViewPager(@NonNull Context context) {
        super(context);
    }

    public DispatchEventViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // The listener's boolean result is ignored, so it can observe an event but never
            // consume it or stop paging.
            touchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnDispatchEvent(View.OnTouchListener container) {
        touchListener = container;
    }


}
