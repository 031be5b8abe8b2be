package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for LRecyclerView's SimpleViewSwitcher (com.github.jdsjlzx, not served): holds one
 * view, the progress indicator of the header and footer, as XRecyclerView's does.
 */
public class SimpleViewSwitcher extends com.jcodecraeer.xrecyclerview.SimpleViewSwitcher {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
