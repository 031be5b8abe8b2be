/*
 * Holds typed references to the views of the data-center detail item layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument reads the default binding component from DataBindingUtil
 * and forwards it to the deprecated overload that takes one. That overload does the work through
 * ViewDataBinding. All view fields are final and set once in the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class DataCenterDataDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView productName;

  /**
   * The four prop fields are typed only as View, so callers must cast them before using any API
   * beyond View.
   */
  @NonNull
  public final View prop1;

  @NonNull
  public final View prop2;

  @NonNull
  public final View prop3;

  @NonNull
  public final View prop4;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, where it sizes the array of listeners
   * for observable variables the subclass tracks.
   */
  protected DataCenterDataDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView productId, TextView productName,
      View prop1, View prop2, View prop3, View prop4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.productId = productId;
    this.productName = productName;
    this.prop1 = prop1;
    this.prop2 = prop2;
    this.prop3 = prop3;
    this.prop4 = prop4;
  }

  public static DataCenterDataDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataCenterDataDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here decides which binding is built, so view should be the root inflated
    // from data_center_data_detail_item_layout, or the cast to this type fails.
    return (DataCenterDataDetailItemBinding)ViewDataBinding.bind(component, view, R.layout.data_center_data_detail_item_layout);
  }

  @NonNull
  public static DataCenterDataDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataCenterDataDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataCenterDataDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DataCenterDataDetailItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.data_center_data_detail_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DataCenterDataDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, so the root's layout params
    // are not resolved against any parent.
    return (DataCenterDataDetailItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.data_center_data_detail_item_layout, null, false, component);
  }
}
