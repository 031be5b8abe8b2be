/*
 * Binds home_data_reminder_item_view_layout, a LinearLayout container plus five item views typed
 * only as View. Callers reach the views through final fields set by the protected constructor.
 * They get the binding either from an inflated view through bindView or by inflating through one
 * of the inflate methods. Every creation route passes the same layout id to ViewDataBinding, and
 * the overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class HomeDataReminderItemViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    /**
     * Typed as plain View, so any widget-specific call needs a cast by the caller; the same holds
     * for the other four item fields.
     */
    @NonNull
    public final View itemFive;

    @NonNull
    public final View itemFour;

    @NonNull
    public final View itemOne;

    @NonNull
    public final View itemThree;

    @NonNull
    public final View itemTwo;

    /**
     * The item parameters come in alphabetical order (Five, Four, One, Three, Two), not numeric
     * order, and all share the type View. A swapped argument therefore compiles and silently
     * mislabels items; each one is assigned to the field of the same name.
     */
    protected HomeDataReminderItemViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, View itemFive, View itemFour, View itemOne, View itemThree, View itemTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemFive = itemFive;
        this.itemFour = itemFour;
        this.itemOne = itemOne;
        this.itemThree = itemThree;
        this.itemTwo = itemTwo;
    }

    public static HomeDataReminderItemViewLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeDataReminderItemViewLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (HomeDataReminderItemViewLayoutBinding)bind(component, view, R.layout.home_data_reminder_item_view_layout);
    }

    @NonNull
    public static HomeDataReminderItemViewLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeDataReminderItemViewLayoutBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeDataReminderItemViewLayoutBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, this call adds the inflated hierarchy to root, so the caller
        // must not add it again.
        return (HomeDataReminderItemViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_data_reminder_item_view_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeDataReminderItemViewLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeDataReminderItemViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_data_reminder_item_view_layout, null, false, component);
    }
}
