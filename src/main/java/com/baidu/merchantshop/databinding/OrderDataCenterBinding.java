/*
 * Collects four views of the fragment_order_data_center layout: an empty-state TextView, a
 * DateSelectView, an MPtrRecyclerView and a DropDownMenu. A fragment can reach them through one
 * binding object. The binding is created either by inflating the layout, usually into a container,
 * or by calling bind on a view that already exists. Overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass the fragment_order_data_center ID to ViewDataBinding.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.widget.DropDownMenu;

public abstract class OrderDataCenterBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final DateSelectView periodSelectView;

    @NonNull
    public final MPtrRecyclerView recyclerview;

    @NonNull
    public final DropDownMenu sourceSelectMenu;

    /**
     * super stores the component, root and tracked local field count; the four final fields are
     * then filled once with the views handed in.
     */
    protected OrderDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyTextView,
            DateSelectView periodSelectView,
            MPtrRecyclerView recyclerview,
            DropDownMenu sourceSelectMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTextView = emptyTextView;
        this.periodSelectView = periodSelectView;
        this.recyclerview = recyclerview;
        this.sourceSelectMenu = sourceSelectMenu;
    }

    @NonNull
    public static OrderDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderDataCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the fragment layout's root layout_ attributes are dropped;
        // the overload that takes a root keeps them.
        return ViewDataBinding.<OrderDataCenterBinding>inflateInternal(inflater, R.layout.fragment_order_data_center, null, false, component);
    }

    @NonNull
    public static OrderDataCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderDataCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A fragment usually passes its container as root with attachToRoot false and returns
        // getRoot() from onCreateView, because the fragment manager adds the view itself.
        return ViewDataBinding.<OrderDataCenterBinding>inflateInternal(inflater, R.layout.fragment_order_data_center, root, attachToRoot, component);
    }

    public static OrderDataCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a hierarchy inflated from fragment_order_data_center, or the
        // binding found for it will not match this type.
        return (OrderDataCenterBinding)bind(component, view, R.layout.fragment_order_data_center);
    }
}
