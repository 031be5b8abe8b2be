/*
 * Binds the fragment_message layout and exposes six of its views as final fields: a filter
 * ConstraintLayout, an empty-state TextView, an LRecyclerView list, and TextViews for category,
 * mark-read and status. The static inflateLayout and bindView overloads without a component use
 * DataBindingUtil's default component and forward to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_message and cast the result to
 * this type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public abstract class FragmentMessageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clFilter;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final LRecyclerView recyclerview;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvMarkRead;

    @NonNull
    public final TextView tvStatus;

    /**
     * The parameter order must match the order in which the concrete subclass passes its mapped
     * views, or views would land in the wrong fields. Each view is stored once and never changes.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFilter, TextView emptyTextView, LRecyclerView recyclerview,
            TextView tvCategory, TextView tvMarkRead, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFilter = clFilter;
        this.emptyTextView = emptyTextView;
        this.recyclerview = recyclerview;
        this.tvCategory = tvCategory;
        this.tvMarkRead = tvMarkRead;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static FragmentMessageBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated (inflater, component) overload, which inflates with a null
        // parent.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag. With attachToRoot false, root only supplies
        // layout parameters and gains no child.
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Along with the next method, this is where every inflate overload ends, so
        // R.layout.fragment_message decides which tree is built.
        return (FragmentMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the returned root has no parent layout parameters until it is added
        // to a container.
        return (FragmentMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }

    public static FragmentMessageBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding bindView(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from fragment_message instead of inflating it again.
        return (FragmentMessageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_message);
    }
}
