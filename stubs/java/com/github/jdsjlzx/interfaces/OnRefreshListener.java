package com.github.jdsjlzx.interfaces;

/**
 * Stands in for LRecyclerView's OnRefreshListener (com.github.jdsjlzx, not served).
 */
public interface OnRefreshListener {

    void onRefresh();
}
