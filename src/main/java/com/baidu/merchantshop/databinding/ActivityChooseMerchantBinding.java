/*
 * Gives typed access to the views of the activity_choose_merchant layout, whose MPtrRecyclerView
 * is held in the final recyclerview field. The static inflateLayout and bindView overloads without
 * a component argument fetch DataBindingUtil's default component and forward to the overloads that
 * take one. Only those overloads call into ViewDataBinding, which builds the concrete binding
 * instance; they return it cast to this type.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;

public abstract class ActivityChooseMerchantBinding extends ViewDataBinding {

    @NonNull
    public final MPtrRecyclerView recyclerview;

    /**
     * The subclass calls this once the inflated view tree has been mapped, passing the list view
     * it found; recyclerview is stored once and never reassigned, so it always refers to that same
     * view.
     */
    protected ActivityChooseMerchantBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MPtrRecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static ActivityChooseMerchantBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated (inflater, component) overload, so the layout is inflated
        // with no parent and is not attached.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseMerchantBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChooseMerchantBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path with a parent ends here. With attachToRoot true the inflated tree is
        // added to root. With false, root only supplies layout parameters.
        return (ActivityChooseMerchantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_merchant, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityChooseMerchantBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree that the caller must add
        // to a container itself.
        return (ActivityChooseMerchantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_merchant, null, false, component);
    }

    public static ActivityChooseMerchantBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseMerchantBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from activity_choose_merchant rather than inflating a new
        // one, then casts the binding the library returns.
        return (ActivityChooseMerchantBinding)ViewDataBinding.bind(component, view, R.layout.activity_choose_merchant);
    }
}
