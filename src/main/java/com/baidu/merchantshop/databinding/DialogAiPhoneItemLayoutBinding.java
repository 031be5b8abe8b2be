/*
 * Exposes three views of the dialog_ai_phone_item_layout layout as final fields of an abstract
 * binding: the LinearLayout container, the markSelected ImageView and the title TextView. Callers
 * inflate or bind through the static overloads. Those without a component argument substitute
 * DataBindingUtil's default component and forward. The component-taking overloads reach
 * ViewDataBinding.inflateInternal or bind, which create the concrete subclass, and return it cast
 * to this type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class DialogAiPhoneItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView markSelected;

    @NonNull
    public final TextView title;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The views arrive
     * in the order the subclass maps them, and each field keeps its view for the binding's
     * lifetime.
     */
    protected DialogAiPhoneItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container, ImageView markSelected, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.markSelected = markSelected;
        this.title = title;
    }

    @NonNull
    public static DialogAiPhoneItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal through the (inflater, component) overload, so the item is
        // inflated without a parent.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAiPhoneItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default component before
        // delegating.
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAiPhoneItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the item is added to root, and the binding still refers to the
        // item's own views rather than to root.
        return (DialogAiPhoneItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_phone_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogAiPhoneItemLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned container has no parent layout parameters until the
        // caller adds it to a ViewGroup.
        return (DialogAiPhoneItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_phone_item_layout, null, false, component);
    }

    public static DialogAiPhoneItemLayoutBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAiPhoneItemLayoutBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from dialog_ai_phone_item_layout without inflating it
        // again.
        return (DialogAiPhoneItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_ai_phone_item_layout);
    }
}
