/*
 * Binds the shop_dialog_search_item_view layout, a RelativeLayout and a TextView, so callers reach
 * both views through final fields. A binding is made either by inflating that layout or by
 * wrapping an existing view. The no-component overloads use DataBindingUtil's default component
 * and delegate to the deprecated ones, which pass the layout ID to ViewDataBinding.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ShopSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout provinceBg;

    @NonNull
    public final TextView searchResult;

    /**
     * The base class takes the component, root and local field count; the background layout and
     * the result text view are then stored once and never reassigned.
     */
    protected ShopSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout provinceBg,
            TextView searchResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.provinceBg = provinceBg;
        this.searchResult = searchResult;
    }

    @NonNull
    public static ShopSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated view has no parent and is not attached, so a list adapter must add it
        // itself.
        return ViewDataBinding.<ShopSearchItemBinding>inflateInternal(inflater, R.layout.shop_dialog_search_item_view, null, false, component);
    }

    @NonNull
    public static ShopSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inside a list, the caller passes the parent as root and false for attachToRoot, so that
        // layout parameters resolve while the list remains in charge of adding the row.
        return ViewDataBinding.<ShopSearchItemBinding>inflateInternal(inflater, R.layout.shop_dialog_search_item_view, root, attachToRoot, component);
    }

    public static ShopSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of a hierarchy inflated from
        // shop_dialog_search_item_view.
        return (ShopSearchItemBinding)bind(component, view, R.layout.shop_dialog_search_item_view);
    }
}
