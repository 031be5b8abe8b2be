/*
 * Exposes the three named views of the shop_dialog_shop_item_view layout as final fields. Static
 * factories either inflate that layout or attach to a view already inflated from it, each ending
 * in a ViewDataBinding call keyed by R.layout.shop_dialog_shop_item_view. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated variants. A subclass
 * constructor sets the fields once.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * Abstract; ShopDialogShopItemViewBindingImpl finds the views. The root FrameLayout is not exposed
 * here.
 */
public abstract class ShopDialogShopItemViewBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout provinceBg;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final ImageView shopSelectRadio;

    /**
     * The order of arguments must match the field names; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ShopDialogShopItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout provinceBg, TextView shopName, ImageView shopSelectRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.provinceBg = provinceBg;
        this.shopName = shopName;
        this.shopSelectRadio = shopSelectRadio;
    }

    /**
     * No parent and no attaching, so the item's root layout parameters stay unresolved until the
     * caller adds the view.
     */
    @NonNull
    public static ShopDialogShopItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopDialogShopItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.shop_dialog_shop_item_view, null, false, component);
    }

    /**
     * With a non-null root its layout parameters apply; attachToRoot true also adds the item to
     * root.
     */
    @NonNull
    public static ShopDialogShopItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopDialogShopItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.shop_dialog_shop_item_view, root, attachToRoot, component);
    }

    /**
     * Expects a view inflated from shop_dialog_shop_item_view.
     */
    public static ShopDialogShopItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopDialogShopItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShopDialogShopItemViewBinding) ViewDataBinding.bind(component, view, R.layout.shop_dialog_shop_item_view);
    }
}
