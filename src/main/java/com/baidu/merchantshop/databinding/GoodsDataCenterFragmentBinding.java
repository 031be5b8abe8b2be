/*
 * Declares typed handles for the two views of the goods data center fragment layout, plus the
 * static entry points that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_goods_data_center. Both bind overloads
 * pass the same layout id to ViewDataBinding.bind and cast the result. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). A subclass hands the located
 * views to the protected constructor.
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
import com.baidu.merchantshop.datacenter.widget.DateSelectView;

/**
 * Binding for fragment_goods_data_center: the period picker above a pull-to-refresh list.
 */
public abstract class GoodsDataCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DateSelectView periodSelectView;

  @NonNull
  public final MPtrRecyclerView recyclerView;

  /**
   * _localFieldCount sizes the base class's tracking of observed fields. The subclass passes 0.
   */
  protected GoodsDataCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateSelectView periodSelectView,
      MPtrRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.periodSelectView = periodSelectView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GoodsDataCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets that parent's layout parameters apply without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDataCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsDataCenterFragmentBinding>inflateInternal(inflater, R.layout.fragment_goods_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDataCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDataCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<GoodsDataCenterFragmentBinding>inflateInternal(inflater, R.layout.fragment_goods_data_center, null, false, component);
  }

  public static GoodsDataCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsDataCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The arguments are reordered for the base method, which takes the component first, then the
    // view, then the layout id.
    return (GoodsDataCenterFragmentBinding)bind(component, view, R.layout.fragment_goods_data_center);
  }
}
