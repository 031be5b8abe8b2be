/*
 * Wraps the activity_phone_and_servicetime layout and exposes its cancel TextView, positive
 * TextView and PhoneAndServiceTimeView as final fields. The static inflate and bind overloads fill
 * in the default binding component when none is given. They then delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result
 * to this type. ActivityPhoneAndServiceTimeBindingImpl extends this class and passes the three
 * views to its constructor.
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

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.shopinfo.widget.PhoneAndServiceTimeView;

public abstract class ActivityPhoneAndServiceTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView positiveButton;
    @NonNull
    public final PhoneAndServiceTimeView phoneAndServiceTimeView;
    /**
     * The parameter names differ from the fields: btnCancel fills cancelButton, btnPositive fills
     * positiveButton and phoneAndServiceTime fills phoneAndServiceTimeView. The two TextViews must
     * arrive cancel first, then positive.
     */
    protected ActivityPhoneAndServiceTimeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnCancel, TextView btnPositive,
        PhoneAndServiceTimeView phoneAndServiceTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = btnCancel;
        this.positiveButton = btnPositive;
        this.phoneAndServiceTimeView = phoneAndServiceTime;
    }

    @NonNull
    public static ActivityPhoneAndServiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhoneAndServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityPhoneAndServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is true and root is non-null, LayoutInflater adds the inflated tree to
        // root. With a null root the flag has no effect and the tree comes back detached.
        return (ActivityPhoneAndServiceTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_and_servicetime, root, attachToRoot, component);
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityPhoneAndServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityPhoneAndServiceTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_and_servicetime, null, false, component);
    }

    public static ActivityPhoneAndServiceTimeBinding bind(@NonNull View view) {
        // Delegates with the default component, which stays null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityPhoneAndServiceTimeBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityPhoneAndServiceTimeBinding) ViewDataBinding.bind(component, view, R.layout.activity_phone_and_servicetime);
    }
}
