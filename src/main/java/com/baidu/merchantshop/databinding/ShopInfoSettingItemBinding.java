/*
 * Wraps the shop_info_setting_item layout and exposes one TextView named title. The static inflate
 * overloads fill in the default binding component and delegate to ViewDataBinding.inflateInternal.
 * bind wraps an already inflated view through ViewDataBinding.bind, and both cast the result to
 * this abstract type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ShopInfoSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    /**
     * A subclass passes the title view once. Because the field is final, the binding keeps that
     * same TextView for its whole lifetime.
     */
    protected ShopInfoSettingItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ShopInfoSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopInfoSettingItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this overload when a parent and attach flag are needed. The component comes from
        // DataBindingUtil.getDefaultComponent and is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ShopInfoSettingItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShopInfoSettingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shop_info_setting_item, root, attachToRoot, component);
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ShopInfoSettingItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root whose declared layout
        // params are not applied.
        return (ShopInfoSettingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shop_info_setting_item, null, false, component);
    }

    public static ShopInfoSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ShopInfoSettingItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes the view is the root of a
        // shop_info_setting_item tree.
        return (ShopInfoSettingItemBinding) ViewDataBinding.bind(component, view, R.layout.shop_info_setting_item);
    }
}
