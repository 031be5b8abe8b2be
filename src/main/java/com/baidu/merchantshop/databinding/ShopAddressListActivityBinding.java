/*
 * Binds the activity_shop_address_list layout and exposes its add-address TextView, the
 * RelativeLayout around it, and an XRecyclerView2 list as final fields. The static inflateLayout
 * and bindView overloads without a component argument use DataBindingUtil's default component and
 * forward. The component-taking overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_shop_address_list and cast the result to this type.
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
import com.baidu.merchantshop.widget.XRecyclerView2;

public abstract class ShopAddressListActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView addShopAddressBtn;

    @NonNull
    public final RelativeLayout addShopAddressBtnView;

    @NonNull
    public final XRecyclerView2 shopRecyclerview;

    /**
     * The concrete subclass passes the mapped views in this order. addShopAddressBtn and
     * addShopAddressBtnView are separate views, the button text and its surrounding layout.
     */
    protected ShopAddressListActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView addShopAddressBtn, RelativeLayout addShopAddressBtnView,
            XRecyclerView2 shopRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addShopAddressBtn = addShopAddressBtn;
        this.addShopAddressBtnView = addShopAddressBtnView;
        this.shopRecyclerview = shopRecyclerview;
    }

    @NonNull
    public static ShopAddressListActivityBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Routes through the (inflater, component) overload, so inflation uses a null parent.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopAddressListActivityBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the caller's parent and attach flag.
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopAddressListActivityBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, root only provides layout
        // parameters.
        return (ShopAddressListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_address_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShopAddressListActivityBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned tree is detached, so the caller must add it to a container.
        return (ShopAddressListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_address_list, null, false, component);
    }

    public static ShopAddressListActivityBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopAddressListActivityBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from activity_shop_address_list without inflating it
        // again.
        return (ShopAddressListActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_shop_address_list);
    }
}
