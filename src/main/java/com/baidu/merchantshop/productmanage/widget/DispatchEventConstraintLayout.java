/*
 * Adds no behavior to ConstraintLayout. Its three constructors pass straight through, so the view
 * can be built in code or inflated from XML with or without a default style.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout of the product appeal page.
 */
public class DispatchEventConstraintLayout extends ConstraintLayout {

    public DispatchEventConstraintLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * The constructor the layout inflater calls.
     */
    public DispatchEventConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchEventConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
