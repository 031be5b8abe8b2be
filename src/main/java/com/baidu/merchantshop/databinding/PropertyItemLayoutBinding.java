/*
 * Wraps property_item_layout, whose only bound view is the TextView textName, set once in the
 * protected constructor. Factory methods get the binding either by binding an existing view or by
 * inflating the layout through ViewDataBinding.inflateInternal. The variants without a component
 * pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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

public abstract class PropertyItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView textName;

    /**
     * _localFieldCount goes to ViewDataBinding, where it sizes the tracking of observable
     * variables. textName is the view already located in this layout.
     */
    protected PropertyItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textName = textName;
    }

    public static PropertyItemLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyItemLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view coming from property_item_layout, because bind maps that
        // layout id to its binding.
        return (PropertyItemLayoutBinding)bind(component, view, R.layout.property_item_layout);
    }

    @NonNull
    public static PropertyItemLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PropertyItemLayoutBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PropertyItemLayoutBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a root lets LayoutInflater apply the top element's layout params for that parent
        // type, even when attachToRoot is false.
        return (PropertyItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.property_item_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PropertyItemLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PropertyItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.property_item_layout, null, false, component);
    }
}
