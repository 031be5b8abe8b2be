/*
 * Binds the activity_shop_info_init layout and exposes nine views as final fields. These are an
 * AddressModifyView, an InformPhoneView, an OnlineConsultationView, a PhoneAndServiceTimeView, a
 * ScrollView, two RelativeLayouts and two TextViews. The static inflate and bind overloads use the
 * default binding component when none is passed. They then delegate to ViewDataBinding with the
 * activity_shop_info_init layout id and cast the result to this abstract type. A subclass supplies
 * the views once through the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.shopinfo.widget.AddressModifyView;
import com.baidu.merchantshop.shopinfo.widget.InformPhoneView;
import com.baidu.merchantshop.shopinfo.widget.OnlineConsultationView;
import com.baidu.merchantshop.shopinfo.widget.PhoneAndServiceTimeView;

public abstract class ActivityShopInfoInitBinding extends ViewDataBinding {
    @NonNull
    public final AddressModifyView addressView;
    @NonNull
    public final InformPhoneView informPhoneView;
    @NonNull
    public final OnlineConsultationView onlineConsultationView;
    @NonNull
    public final PhoneAndServiceTimeView phoneAndServiceTimeView;
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final RelativeLayout shopInfoBottomView;
    @NonNull
    public final ScrollView shopInfoScrollView;
    @NonNull
    public final TextView shopInfoSubmitBtn;
    @NonNull
    public final TextView onlineConsultationLabel;
    /**
     * The nine views follow the field order. rootContainer and shopInfoBottomView are both
     * RelativeLayouts, and shopInfoSubmitBtn and tvOnlineConsultation are both TextViews, so
     * swapping either pair compiles but binds the wrong view.
     */
    protected ActivityShopInfoInitBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AddressModifyView addressView, InformPhoneView informPhoneView,
        OnlineConsultationView onlineConsultationView,
        PhoneAndServiceTimeView phoneAndServiceTimeView, RelativeLayout rootContainer,
        RelativeLayout shopInfoBottomView, ScrollView shopInfoScrollView,
        TextView shopInfoSubmitBtn, TextView tvOnlineConsultation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressView = addressView;
        this.informPhoneView = informPhoneView;
        this.onlineConsultationView = onlineConsultationView;
        this.phoneAndServiceTimeView = phoneAndServiceTimeView;
        this.rootContainer = rootContainer;
        this.shopInfoBottomView = shopInfoBottomView;
        this.shopInfoScrollView = shopInfoScrollView;
        this.shopInfoSubmitBtn = shopInfoSubmitBtn;
        // The parameter tvOnlineConsultation is stored under a different name, so callers reach
        // this label only as onlineConsultationLabel.
        this.onlineConsultationLabel = tvOnlineConsultation;
    }

    @NonNull
    public static ActivityShopInfoInitBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, which inflates with a null parent and
        // attachToRoot false. The returned root is detached and carries no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopInfoInitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets LayoutInflater build layout params from
        // that parent without adding the root to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityShopInfoInitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityShopInfoInitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_info_init, root, attachToRoot, component);
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityShopInfoInitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityShopInfoInitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_info_init, null, false, component);
    }

    public static ActivityShopInfoInitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityShopInfoInitBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view tree that already exists instead of inflating a new one. The cast assumes
        // the tree came from activity_shop_info_init.
        return (ActivityShopInfoInitBinding) ViewDataBinding.bind(component, view, R.layout.activity_shop_info_init);
    }
}
