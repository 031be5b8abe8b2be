/*
 * Exposes the views of the activity_comment layout as final fields, and offers static factories
 * that build the binding either by inflating that layout or by attaching to a view already
 * inflated from it. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.activity_comment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The fields are assigned
 * once, by a subclass constructor that supplies the views it found.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Abstract so that finding the views happens in a subclass; code that uses the layout reads views
 * from these fields instead of looking them up by id.
 */
public abstract class ActivityCommentBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final EditText input;

    @NonNull
    public final FrameLayout inputContainer;

    @NonNull
    public final View mask;

    @NonNull
    public final TextView searchType;

    /**
     * Typed as the app's DispatchEventViewPager, so the view in the layout must be of that type
     * for the subclass cast to succeed.
     */
    @NonNull
    public final DispatchEventViewPager viewPager;

    @NonNull
    public final SmartTabLayout viewPagerTab;

    /**
     * The views arrive in this parameter order, not in layout order. The camel-cased fields
     * viewPager and viewPagerTab receive the lower-case arguments viewpager and viewpagertab.
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
     * the binding watches.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, ImageView clear, ImageView filter, EditText input, FrameLayout inputContainer, View mask, TextView searchType, DispatchEventViewPager viewpager, SmartTabLayout viewpagertab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.clear = clear;
        this.filter = filter;
        this.input = input;
        this.inputContainer = inputContainer;
        this.mask = mask;
        this.searchType = searchType;
        this.viewPager = viewpager;
        this.viewPagerTab = viewpagertab;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against any container; the caller adds the root view to the screen itself.
     */
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment, null, false, component);
    }

    /**
     * With a non-null root, the root's layout parameters apply to the inflated view; with
     * attachToRoot true, the view is also added to root.
     */
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from activity_comment; the other layouts' bind methods are keyed
     * by their own layout ids.
     */
    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommentBinding) ViewDataBinding.bind(component, view, R.layout.activity_comment);
    }
}
