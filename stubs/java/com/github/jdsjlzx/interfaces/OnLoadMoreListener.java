package com.github.jdsjlzx.interfaces;

/**
 * Stands in for LRecyclerView's OnLoadMoreListener (com.github.jdsjlzx, not served).
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
