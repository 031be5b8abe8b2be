/*
 * A LinearLayout sized from the system status bar height, which is read through the platform dimen
 * status_bar_height. In the default mode 0 it measures itself exactly that tall. In mode 1 it
 * measures normally and uses that height as its top padding.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;

public class StatusBarHeightView extends LinearLayout {
    private int statusBarHeight;
    private int heightMode;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStatusBarHeight(attrs);
    }

    /**
     * defStyleRes is not passed on, so this constructor behaves like the three-argument one.
     */
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        applyStatusBarHeight(attrs);
    }

    private void applyStatusBarHeight(@Nullable AttributeSet attrs){
        // getIdentifier returns 0 when the resource is missing, in which case the height stays 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }
        // Without XML attributes heightMode stays 0, so the view uses the fixed-height mode.
        if(attrs != null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            heightMode = typedArray.getInt(R.styleable.StatusBarHeightView_statusBarHeightMode, 0);

            typedArray.recycle();
        }
        if (heightMode == 1) {
            // Only the top padding is replaced; the other three sides keep their current values.
            this.setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightMode == 0) {
            // The height is forced to the status bar height whatever the parent allows or the
            // children need; for example, a 72px status bar gives a 72px view. The width follows
            // the parent's spec.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
