/*
 * Exposes the views of fragment_base_product_manage: an empty-state TextView, an LRecyclerView, a
 * ConstraintLayout named tipLayout, an ImageView and a second TextView. Binding an existing view
 * goes through bindView, while the inflate methods create the hierarchy through
 * ViewDataBinding.inflateInternal. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, so every path uses
 * the same layout id.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public abstract class FragmentBaseProductManageBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout tipLayout;

    @NonNull
    public final TextView tvAutomaticRectification;

    /**
     * Stores five located views in the order given. Three parameters have types of their own, but
     * emptyTextView and tvAutomaticRectification are both TextView, so swapping them would still
     * compile and bind the wrong widgets.
     */
    protected FragmentBaseProductManageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyTextView, ImageView ivTip, LRecyclerView recyclerview, ConstraintLayout tipLayout, TextView tvAutomaticRectification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyTextView;
        this.ivTip = ivTip;
        this.recyclerView = recyclerview;
        this.tipLayout = tipLayout;
        this.tvAutomaticRectification = tvAutomaticRectification;
    }

    public static FragmentBaseProductManageBinding bindView(@NonNull View view) {
        // Returns the binding for a view already inflated from fragment_base_product_manage. It
        // uses the process-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseProductManageBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentBaseProductManageBinding)bind(component, view, R.layout.fragment_base_product_manage);
    }

    @NonNull
    public static FragmentBaseProductManageBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseProductManageBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBaseProductManageBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBaseProductManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_product_manage, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBaseProductManageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Works like inflateViewWithRootAndComponent with a null root and attachToRoot false, so
        // the caller must add the returned root to a parent itself.
        return (FragmentBaseProductManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_product_manage, null, false, component);
    }
}
