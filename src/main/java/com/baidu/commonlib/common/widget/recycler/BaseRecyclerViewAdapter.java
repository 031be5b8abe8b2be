package com.baidu.commonlib.common.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView.Adapter拓展类
 * <ul>
 * <li>设置/获取列表数据models，设置监听listener。
 * <li>获取列表总数。
 * </ul>
 * @param <T> 数据model类型
 * @param <VH> ViewHolder类型，继承RecyclerView.ViewHolder
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** 数据*/
    protected List<T> models;
    /**
     * 列表监听器
     */
    protected BaseRecyclerListener<T> listener;

    /**
     * Starts with no list; getItemCount reports 0 until models are set.
     */
    public BaseRecyclerViewAdapter() {
        this(null);
    }

    public BaseRecyclerViewAdapter(List<T> models) {
        this.models = models;
    }

    public void clearAll() {
        setModels(null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter never needs a non-null list.
        return models != null ? models.size() : 0;
    }

    public List<T> getModels() {
        return models;
    }

    public void setListener(BaseRecyclerListener<T> listener) {
        this.listener = listener;
    }

    @Deprecated
    public void setModels(List<T> models) {
        // The old list, unless it is the one being set again, is cleared in place, so a caller
        // still holding that list sees it emptied too.
        if (this.models != null && this.models != models && this.models.size() > 0) {
            this.models.clear();
            notifyDataSetChanged();
        }
        // The new list is kept by reference, not copied; later changes to it show up in the
        // adapter.
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Unlike setModels, this sends no change notification; the caller must notify the adapter
     * itself.
     */
    public void updateData(List<T> models) {
        this.models = models;
    }
}
