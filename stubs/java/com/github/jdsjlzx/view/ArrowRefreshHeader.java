package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.merchantshop.R;

/**
 * Stands in for LRecyclerView's ArrowRefreshHeader (com.github.jdsjlzx, not served): the first
 * row of the list, whose visible height follows the pull; past mMeasuredHeight a release starts
 * the refresh. It works as XRecyclerView's header does, with LRecyclerView's header layout.
 */
public class ArrowRefreshHeader extends com.jcodecraeer.xrecyclerview.ArrowRefreshHeader {

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.lrecycler_listview_header);
    }
}
