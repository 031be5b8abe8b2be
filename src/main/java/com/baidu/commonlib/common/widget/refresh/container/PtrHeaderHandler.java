/*
 * Abstract base for refresh header views: a FrameLayout that is also a PtrUIHandler and a
 * PtrCommonHeader, so one object can sit in the frame and receive its callbacks. Constructors only
 * forward to FrameLayout.
 */
package com.baidu.commonlib.common.widget.refresh.container;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import in.srain.cube.views.ptr.PtrUIHandler;

/**
 * 刷新头组件实现此类
 */
public abstract class PtrHeaderHandler extends FrameLayout implements PtrUIHandler, PtrCommonHeader {

    public PtrHeaderHandler(Context context) {
        super(context);
    }

    public PtrHeaderHandler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrHeaderHandler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PtrHeaderHandler(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
