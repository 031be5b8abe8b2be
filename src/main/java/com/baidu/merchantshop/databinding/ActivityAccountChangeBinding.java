/*
 * Abstract view binding for the activity_account_change layout, exposing its account list and
 * add-account button as final fields. The inflate overloads load that layout through
 * ViewDataBinding.inflateInternal, while bind wraps an already inflated view; each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent(). The concrete instance
 * comes from the data binding runtime, whose subclass supplies the views to the protected
 * constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.MeasureListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityAccountChangeBinding extends ViewDataBinding {
  @NonNull
  public final MeasureListView accountList;

  @NonNull
  public final RelativeLayout addAccountBtn;

  /**
   * The subclass passes views already located in the layout; this class only stores them, so both
   * fields stay fixed for the life of the binding.
   */
  protected ActivityAccountChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MeasureListView accountList, RelativeLayout addAccountBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountList = accountList;
    this.addAccountBtn = addAccountBtn;
  }

  @NonNull
  public static ActivityAccountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to root as a child.
    return (ActivityAccountChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_change, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAccountChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_change, null, false, component);
  }

  @Deprecated
  public static ActivityAccountChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Pass the root view of activity_account_change; the layout id given here lets the runtime
    // pick the matching binding.
    return (ActivityAccountChangeBinding)ViewDataBinding.bind(component, view, R.layout.activity_account_change);
  }

  public static ActivityAccountChangeBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
