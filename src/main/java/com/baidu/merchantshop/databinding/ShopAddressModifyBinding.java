/*
 * Exposes the views of the activity_shop_address_modify layout through final fields: an
 * AddressModifyView, a plain View, a cancel TextView and a submit TextView, and a RelativeLayout.
 * Callers obtain the binding by inflating the layout or by binding a view that is already
 * inflated. Every overload without a component argument passes DataBindingUtil's default component
 * on to the deprecated overload. The deprecated overloads are the only ones that call
 * ViewDataBinding, always with R.layout.activity_shop_address_modify. Click handlers and address
 * data are not set here; the caller wires them through these fields.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.shopinfo.widget.AddressModifyView;

public abstract class ShopAddressModifyBinding extends ViewDataBinding {

    @NonNull
    public final AddressModifyView addressView;

    @NonNull
    public final View centerTabPoint;

    @NonNull
    public final TextView shopAddressCancelBtn;

    @NonNull
    public final TextView shopAddressSubmitBtn;

    @NonNull
    public final RelativeLayout shopInfoBottomView;

    /**
     * After ViewDataBinding records the component, root and local field count, each of the five
     * views is assigned once; the order of the assignments has no effect, because none reads
     * another.
     */
    protected ShopAddressModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AddressModifyView addressView,
            View centerTabPoint,
            TextView shopAddressCancelBtn,
            TextView shopAddressSubmitBtn,
            RelativeLayout shopInfoBottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressView = addressView;
        this.centerTabPoint = centerTabPoint;
        this.shopAddressCancelBtn = shopAddressCancelBtn;
        this.shopAddressSubmitBtn = shopAddressSubmitBtn;
        this.shopInfoBottomView = shopInfoBottomView;
    }

    @NonNull
    public static ShopAddressModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopAddressModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a hierarchy with no parent and no attachment; an activity then shows it by
        // passing the binding's root to setContentView.
        return ViewDataBinding.<ShopAddressModifyBinding>inflateInternal(inflater, R.layout.activity_shop_address_modify, null, false, component);
    }

    @NonNull
    public static ShopAddressModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopAddressModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated hierarchy to root only when attachToRoot is true; otherwise root
        // only supplies layout parameters for the inflated root.
        return ViewDataBinding.<ShopAddressModifyBinding>inflateInternal(inflater, R.layout.activity_shop_address_modify, root, attachToRoot, component);
    }

    public static ShopAddressModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopAddressModifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast succeeds only for a view inflated from activity_shop_address_modify.
        return (ShopAddressModifyBinding)bind(component, view, R.layout.activity_shop_address_modify);
    }
}
