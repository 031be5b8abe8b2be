/*
 * Binds a list of SubShop entries to RecyclerView rows, each showing the shop's logo, its full
 * name and a selected mark. setShops installs the list by reference; appendShops and clearShops
 * then change that same list in place and redraw every row. Tapping a row hands its shop to the
 * listener set with setOnItemClickListener.
 */
package com.baidu.merchantshop.home.subshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.HomeSubShopItemViewBinding;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.home.widget.SubShopSelectPopup;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 群店
 */
public class SubShopAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Used only to convert the left padding from dp to pixels.
     */
    private Context context;
    /**
     * Public and held by reference, so edits through appendShops and clearShops also reach the
     * list the caller passed to setShops, and the reverse.
     */
    public List<SubShop> subShops;
    private SubShopSelectPopup.OnSubShopSelectListener itemClickListener;

    public SubShopAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing while subShops is null, so shops can only be appended after setShops has given
     * a list; a null argument is ignored too.
     */
    public void appendShops(List<SubShop> shops) {
        if (shops != null && subShops != null) {
            subShops.addAll(shops);
            notifyDataSetChanged();
        }
    }

    public void clearShops() {
        if (subShops != null) {
            subShops.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull @NonNull BindingViewHolder holder, int position) {
        SubShop shop = subShops.get(position);
        HomeSubShopItemViewBinding binding = (HomeSubShopItemViewBinding) holder.binding;
        // The main shop shows a local drawable resource; other shops load their logo from a URL.
        if (shop.isMainShop()) {
            binding.avatar.setImageResource(shop.localLogo);
        } else {
            binding.avatar.setImageUrl(shop.logo);
        }
        binding.title.setText(shop.getShopFullName());
        // The listener field is read at click time, so a listener set after binding still applies.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onSubShopSelected(shop);
                }
            }
        });
        // Main shop rows start 15dp from the left and other shops 39dp, so sub-shops appear
        // indented; the right padding is 25 raw pixels, not converted from dp.
        binding.getRoot().setPadding(DensityUtil.dip2px(context, shop.isMainShop() ? 15.0F : 39.0F), 0, 25, 0);
        binding.markSelected.setSelected(shop.isSelected);
    }

    @org.jetbrains.annotations.NotNull
    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull @NonNull ViewGroup parent, int viewType) {
        HomeSubShopItemViewBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.home_sub_shop_item_view, parent,
                        false);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setShops supplies a non-null list.
        return subShops != null ? subShops.size() : 0;
    }

    public void setShops(List<SubShop> shops) {
        this.subShops = shops;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SubShopSelectPopup.OnSubShopSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
