/*
 * View binding for the data_center_dsr_data_trend_item_view_layout layout, a trend item holding a
 * ChartReportView, a DateSelectView for the period, a date label, an enterFullScreen image, a
 * noChartData image and their container. Class name and layout name differ, so the layout id
 * passed to inflateInternal and bind is what ties them together. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(), and the subclass chosen by the runtime
 * hands the six views to the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;
import com.baidu.merchantshop.widget.ChartReportView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DataCenterDsrDataTrendItemBinding extends ViewDataBinding {
  @NonNull
  public final ChartReportView chartReportView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView enterFullScreen;

  @NonNull
  public final ImageView noChartData;

  @NonNull
  public final DateSelectView periodSelectView;

  /**
   * Each view is stored by position, so the caller's argument order must match this parameter list
   * exactly.
   */
  protected DataCenterDsrDataTrendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChartReportView chartReportView, LinearLayout container, TextView date,
      ImageView enterFullScreen, ImageView noChartData, DateSelectView periodSelectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartReportView = chartReportView;
    this.container = container;
    this.date = date;
    this.enterFullScreen = enterFullScreen;
    this.noChartData = noChartData;
    this.periodSelectView = periodSelectView;
  }

  @NonNull
  public static DataCenterDsrDataTrendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent() with no parent view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataCenterDsrDataTrendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataCenterDsrDataTrendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent.
    return (DataCenterDsrDataTrendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.data_center_dsr_data_trend_item_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DataCenterDsrDataTrendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DataCenterDsrDataTrendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.data_center_dsr_data_trend_item_view_layout, null, false, component);
  }

  @Deprecated
  public static DataCenterDsrDataTrendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Pass the root of data_center_dsr_data_trend_item_view_layout; the id lets the runtime pick
    // the matching binding.
    return (DataCenterDsrDataTrendItemBinding)ViewDataBinding.bind(component, view, R.layout.data_center_dsr_data_trend_item_view_layout);
  }

  public static DataCenterDsrDataTrendItemBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
