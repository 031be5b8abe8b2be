/*
 * Keeps the row's data binding so an adapter can set its variables later; the holder's item view
 * is the binding's root.
 */
package com.baidu.merchantshop.mvvm;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row held through its binding.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
