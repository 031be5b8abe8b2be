/*
 * Wraps the dialog_phone_type_item_layout layout, a LinearLayout with an ImageView and a TextView,
 * in a binding whose public final fields give direct access to those views. Instances come from
 * two routes: inflate, which builds the hierarchy from the layout, or bind, which attaches to an
 * existing root view. Every overload that omits the component argument substitutes
 * DataBindingUtil's default component and delegates to the deprecated overload. That overload
 * passes the layout ID to ViewDataBinding, so both routes end in the library.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class DialogPhoneTypeItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView markSelected;

    @NonNull
    public final TextView title;

    /**
     * The three views are set exactly once here, after super has registered the component, root
     * and local field count; later reads of these fields need no lookup.
     */
    protected DialogPhoneTypeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container,
            ImageView markSelected,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.markSelected = markSelected;
        this.title = title;
    }

    @NonNull
    public static DialogPhoneTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The hierarchy is created without a parent and left unattached, so root-level layout_
        // attributes are not applied until it is added somewhere.
        return ViewDataBinding.<DialogPhoneTypeItemLayoutBinding>inflateInternal(inflater, R.layout.dialog_phone_type_item_layout, null, false, component);
    }

    @NonNull
    public static DialogPhoneTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Supplying the list or dialog container as root lets the root layout_ attributes resolve
        // against it even when attachToRoot is false.
        return ViewDataBinding.<DialogPhoneTypeItemLayoutBinding>inflateInternal(inflater, R.layout.dialog_phone_type_item_layout, root, attachToRoot, component);
    }

    public static DialogPhoneTypeItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPhoneTypeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so view must come from dialog_phone_type_item_layout
        // for the cast to hold.
        return (DialogPhoneTypeItemLayoutBinding)bind(component, view, R.layout.dialog_phone_type_item_layout);
    }
}
