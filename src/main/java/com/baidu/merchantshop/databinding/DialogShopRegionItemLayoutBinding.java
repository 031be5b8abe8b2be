/*
 * Gives typed access to the two views of the dialog_shop_region_item_layout layout: an ImageView
 * named markSelected and a TextView named title. The static factories fill in the default binding
 * component when none is passed. They delegate to ViewDataBinding with that layout id and cast the
 * result to this abstract type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class DialogShopRegionItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView markSelected;
    @NonNull
    public final TextView title;
    /**
     * The ImageView comes before the TextView, matching the field order. A subclass passes both
     * after the component, root and local field count, and neither field can be reassigned
     * afterwards.
     */
    protected DialogShopRegionItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView markSelected, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.markSelected = markSelected;
        this.title = title;
    }

    @NonNull
    public static DialogShopRegionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShopRegionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the root layout params from that parent
        // without adding it. This suits containers that add children themselves; passing true as
        // well would add the view a second time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static DialogShopRegionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, and the cast succeeds only when the inflated layout yields
        // a DialogShopRegionItemLayoutBinding.
        return (DialogShopRegionItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shop_region_item_layout, root, attachToRoot, component);
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static DialogShopRegionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogShopRegionItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shop_region_item_layout, null, false, component);
    }

    public static DialogShopRegionItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static DialogShopRegionItemLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes it is the root of a
        // dialog_shop_region_item_layout tree.
        return (DialogShopRegionItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_shop_region_item_layout);
    }
}
