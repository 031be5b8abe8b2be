/*
 * Binds the activity_demo layout to typed references for its ViewPager and SmartTabLayout. Every
 * factory method ends in ViewDataBinding.bind for an existing view or
 * ViewDataBinding.inflateInternal for a new one, both keyed by R.layout.activity_demo. The
 * variants without a component fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so instances come from the library, which resolves the layout id to a binding that
 * calls the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityDemoBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final SmartTabLayout smartTabLayout;

    /**
     * The views arrive already located in the layout and are stored once in final fields.
     * _localFieldCount goes to ViewDataBinding, where it sizes the tracking of observable
     * variables. The parameter names differ from the fields they fill.
     */
    protected ActivityDemoBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewpager, SmartTabLayout viewpagertab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewpager;
        this.smartTabLayout = viewpagertab;
    }

    public static ActivityDemoBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDemoBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityDemoBinding)bind(component, view, R.layout.activity_demo);
    }

    @NonNull
    public static ActivityDemoBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDemoBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDemoBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDemoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDemoBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is detached and
        // LayoutInflater ignores the layout params declared on its top element.
        return (ActivityDemoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_demo, null, false, component);
    }
}
