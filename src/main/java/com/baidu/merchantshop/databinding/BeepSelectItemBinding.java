/*
 * Gives typed access to four views of the item_beep_select_layout layout: a ConstraintLayout, two
 * ImageViews and a TextView. Callers get an instance in one of two ways: by inflating that layout
 * through an inflate overload, or by wrapping a view that is already inflated through bind. Each
 * overload without a component argument fetches DataBindingUtil's default component and passes it
 * to the deprecated overload that takes one. All of them hand the same layout ID to
 * ViewDataBinding.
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

public abstract class BeepSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivPlaying;

    @NonNull
    public final ImageView markSelected;

    @NonNull
    public final TextView title;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding, then keeps
     * each view; the fields are final, so they keep pointing at these views for the binding's
     * whole lifetime.
     */
    protected BeepSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container,
            ImageView ivPlaying,
            ImageView markSelected,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPlaying = ivPlaying;
        this.markSelected = markSelected;
        this.title = title;
    }

    @NonNull
    public static BeepSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeepSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view comes back unattached, and
        // the root element's layout_ attributes are not resolved against any parent.
        return ViewDataBinding.<BeepSelectItemBinding>inflateInternal(inflater, R.layout.item_beep_select_layout, null, false, component);
    }

    @NonNull
    public static BeepSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeepSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated hierarchy is added to root; the binding is
        // returned in both cases.
        return ViewDataBinding.<BeepSelectItemBinding>inflateInternal(inflater, R.layout.item_beep_select_layout, root, attachToRoot, component);
    }

    public static BeepSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeepSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding produced for item_beep_select_layout is of this type,
        // so view should be the root of a hierarchy inflated from that layout.
        return (BeepSelectItemBinding)bind(component, view, R.layout.item_beep_select_layout);
    }
}
