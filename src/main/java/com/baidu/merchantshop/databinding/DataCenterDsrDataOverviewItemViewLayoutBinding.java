/*
 * Exposes three views of the data_center_dsr_data_overview_item_view_layout layout: the
 * LinearLayout fields container and propsContainer, and the TextView goSettingBtn. Instances come
 * from the static bind and inflate methods. These forward the layout id and a binding component to
 * the ViewDataBinding helpers and cast what they return. The protected constructor copies the
 * views into final fields.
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

public abstract class DataCenterDsrDataOverviewItemViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView goSettingBtn;

  @NonNull
  public final LinearLayout propsContainer;

  /**
   * The two LinearLayout arguments share a type, so container must come before propsContainer.
   * Nothing but this signature enforces that order.
   */
  protected DataCenterDsrDataOverviewItemViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView goSettingBtn,
      LinearLayout propsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.goSettingBtn = goSettingBtn;
    this.propsContainer = propsContainer;
  }

  /**
   * Needs a view inflated from this layout. It uses the default component from DataBindingUtil.
   */
  public static DataCenterDsrDataOverviewItemViewLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataCenterDsrDataOverviewItemViewLayoutBinding bindWithComponent(
      @NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the library builds an instance of this type for this layout id.
    return (DataCenterDsrDataOverviewItemViewLayoutBinding)bind(bindingComponent, view, R.layout.data_center_dsr_data_overview_item_view_layout);
  }

  @NonNull
  public static DataCenterDsrDataOverviewItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateWithRoot with no parent and no attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataCenterDsrDataOverviewItemViewLayoutBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. Otherwise root only lends layout
    // params.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataCenterDsrDataOverviewItemViewLayoutBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DataCenterDsrDataOverviewItemViewLayoutBinding)inflateInternal(inflater, R.layout.data_center_dsr_data_overview_item_view_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DataCenterDsrDataOverviewItemViewLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent leaves the new root unattached, without the layout params from its layout_
    // attributes.
    return (DataCenterDsrDataOverviewItemViewLayoutBinding)inflateInternal(inflater, R.layout.data_center_dsr_data_overview_item_view_layout, null, false, bindingComponent);
  }
}
