/*
 * Declares the typed handle on fragment_dsr_data_center's list view and the static entry points
 * that produce it. Every inflate overload ends in inflateInternal with that layout id, and every
 * bind overload ends in the base bind with the same id. Callers therefore get an instance whose
 * constructor has already filled recyclerView. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;

/**
 * Binding for fragment_dsr_data_center: one pull-to-refresh list of shop rating items.
 */
public abstract class DsrDataCenterFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view tree and never reassigned, so it points
   * at the same list for the binding's lifetime.
   */
  @NonNull
  public final MPtrRecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields the base tracks; the subclass shown passes
   * 0.
   */
  protected DsrDataCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MPtrRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DsrDataCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, and false only uses root for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsrDataCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DsrDataCenterFragmentBinding>inflateInternal(inflater, R.layout.fragment_dsr_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static DsrDataCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DsrDataCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached, and LayoutInflater
    // builds no layout params for it from a parent.
    return ViewDataBinding.<DsrDataCenterFragmentBinding>inflateInternal(inflater, R.layout.fragment_dsr_data_center, null, false, component);
  }

  public static DsrDataCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DsrDataCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding class to build for this view; the result is then
    // cast to this type.
    return (DsrDataCenterFragmentBinding)bind(component, view, R.layout.fragment_dsr_data_center);
  }
}
