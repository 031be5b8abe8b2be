package com.jcodecraeer.xrecyclerview;

import android.view.View;

/**
 * Stands in for XRecyclerView's CustomFooterViewCallBack (not served): state changes of a footer
 * view that is not a LoadingMoreFooter.
 */
public interface CustomFooterViewCallBack {

    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
