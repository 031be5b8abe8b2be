package com.github.jdsjlzx.interfaces;

/**
 * Stands in for LRecyclerView's OnNetWorkErrorListener (com.github.jdsjlzx, not served).
 */
public interface OnNetWorkErrorListener {

    void reload();
}
