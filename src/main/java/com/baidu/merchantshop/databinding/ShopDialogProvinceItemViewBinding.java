/*
 * Exposes the shop_dialog_province_item_view layout through final fields: a markSelected View
 * typed only as View, a provinceBg RelativeLayout, and a provinceName TextView. The static
 * inflateLayout and bindView overloads without a component argument fetch DataBindingUtil's
 * default component and forward. The component-taking overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.shop_dialog_province_item_view and return
 * the created binding cast to this type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ShopDialogProvinceItemViewBinding extends ViewDataBinding {

    @NonNull
    public final View markSelected;

    @NonNull
    public final RelativeLayout provinceBg;

    @NonNull
    public final TextView provinceName;

    /**
     * The subclass supplies the mapped views in this order. Because markSelected is a plain View,
     * callers can use only View methods on it without casting.
     */
    protected ShopDialogProvinceItemViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View markSelected, RelativeLayout provinceBg,
            TextView provinceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.markSelected = markSelected;
        this.provinceBg = provinceBg;
        this.provinceName = provinceName;
    }

    @NonNull
    public static ShopDialogProvinceItemViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Goes through the (inflater, component) overload, so the item is inflated without a
        // parent.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopDialogProvinceItemViewBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds the default component before
        // delegating.
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopDialogProvinceItemViewBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the item is added to root. With false, root only contributes
        // layout parameters.
        return (ShopDialogProvinceItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shop_dialog_province_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShopDialogProvinceItemViewBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent returns a detached item that the caller must add to a container.
        return (ShopDialogProvinceItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shop_dialog_province_item_view, null, false, component);
    }

    public static ShopDialogProvinceItemViewBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopDialogProvinceItemViewBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from shop_dialog_province_item_view rather than inflating
        // a new one.
        return (ShopDialogProvinceItemViewBinding)ViewDataBinding.bind(component, view, R.layout.shop_dialog_province_item_view);
    }
}
