/*
 * View binding for the fragment_express_data_center layout, holding a text view named
 * emptyTextView, a DateSelectView for the period and an MPtrRecyclerView list. The inflate
 * overloads load that layout through ViewDataBinding.inflateInternal, the bind overloads wrap an
 * already inflated view, and each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent(). A subclass picked by the runtime finds the three views
 * and passes them to the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentExpressDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final DateSelectView periodSelectView;

  @NonNull
  public final MPtrRecyclerView recyclerView;

  /**
   * The lowercase recyclerview parameter is stored in the camel-case recyclerView field; arguments
   * are taken by position, so their order matters.
   */
  protected FragmentExpressDataCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTextView, DateSelectView periodSelectView,
      MPtrRecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.periodSelectView = periodSelectView;
    this.recyclerView = recyclerview;
  }

  @NonNull
  public static FragmentExpressDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpressDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpressDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false still uses root, if given, for
    // layout params.
    return (FragmentExpressDataCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_express_data_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExpressDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root with attachToRoot false.
    return (FragmentExpressDataCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_express_data_center, null, false, component);
  }

  @Deprecated
  public static FragmentExpressDataCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExpressDataCenterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_express_data_center);
  }

  public static FragmentExpressDataCenterBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
