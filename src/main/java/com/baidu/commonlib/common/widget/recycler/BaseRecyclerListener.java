package com.baidu.commonlib.common.widget.recycler;

/**
 * Click on one item of a BaseRecyclerViewAdapter list.
 */
public interface BaseRecyclerListener<T> {
    /**
     * The listener receives the item itself, not its position.
     */
    void onRecyclerItemClick(T item);
}
