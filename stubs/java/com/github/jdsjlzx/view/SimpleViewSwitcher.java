package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for LRecyclerView's SimpleViewSwitcher (com.github.jdsjlzx, not served):
 * holds one view, the progress indicator of the header and footer.
 */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view);
    }
}
