/*
 * Creates bindings for the data_center_data_detail_title_layout layout, either by inflating it or
 * by wrapping a view that already exists. Each non-deprecated overload supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which passes the
 * layout id to inflateInternal or bind. The base constructor takes no view fields, only the
 * component, the root and the local field count.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * Binding for data_center_data_detail_title_layout; no view of it is read from code.
 */
public abstract class DataCenterDetailTitleBinding extends ViewDataBinding {
  protected DataCenterDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DataCenterDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataCenterDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataCenterDetailTitleBinding>inflateInternal(inflater, R.layout.data_center_data_detail_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DataCenterDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataCenterDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<DataCenterDetailTitleBinding>inflateInternal(inflater, R.layout.data_center_data_detail_title_layout, null, false, component);
  }

  public static DataCenterDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataCenterDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind to this type; the layout id is what selects
    // the binding class.
    return (DataCenterDetailTitleBinding)bind(component, view, R.layout.data_center_data_detail_title_layout);
  }
}
