/*
 * Multitype list binder that inflates item_demo with data binding when a row is created and writes
 * each DemoBean's text into the bound view named item.
 */
package com.baidu.merchantshop.mvvmdemo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.ItemDemoBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

public class DemoItemBinder extends ItemViewBinder<DemoBean , BindingViewHolder> {

    @Override
    public void onBindViewHolder(@NotNull BindingViewHolder holder, DemoBean item) {

        // The cast assumes the holder came from onCreateViewHolder below; a holder carrying
        // another binding type would throw ClassCastException.
        ItemDemoBinding itemDemoBinding = (ItemDemoBinding)holder.binding;
        itemDemoBinding.item.setText(item.text);
    }

    @NotNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // attachToParent is false because the list adds the row view itself.
        ItemDemoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_demo, parent, false);
        return new BindingViewHolder(binding);
    }
}
