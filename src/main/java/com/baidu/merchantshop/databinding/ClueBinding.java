/*
 * Holds the two views of the activity_clue layout, a DispatchEventViewPager and a SmartTabLayout,
 * as final fields of a binding object. A binding is made either by inflating the layout or by
 * binding to a view that already exists. Each short overload supplies DataBindingUtil's default
 * component and forwards to its deprecated counterpart, which gives R.layout.activity_clue to
 * ViewDataBinding.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ClueBinding extends ViewDataBinding {

    @NonNull
    public final DispatchEventViewPager viewpager;

    @NonNull
    public final SmartTabLayout viewpagertab;

    /**
     * Stores the pager and the tab strip once, after the base class has recorded the component,
     * the root view and the count of tracked local fields.
     */
    protected ClueBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DispatchEventViewPager viewpager,
            SmartTabLayout viewpagertab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpager = viewpager;
        this.viewpagertab = viewpagertab;
    }

    @NonNull
    public static ClueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as the parent and false for attachToRoot returns a detached hierarchy,
        // which the caller must add to a container itself, for example as an activity's content.
        return ViewDataBinding.<ClueBinding>inflateInternal(inflater, R.layout.activity_clue, null, false, component);
    }

    @NonNull
    public static ClueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root may be null only when attachToRoot is false, since there is nothing to attach to
        // otherwise.
        return ViewDataBinding.<ClueBinding>inflateInternal(inflater, R.layout.activity_clue, root, attachToRoot, component);
    }

    public static ClueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClueBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast holds only when view was inflated from activity_clue.
        return (ClueBinding)bind(component, view, R.layout.activity_clue);
    }
}
