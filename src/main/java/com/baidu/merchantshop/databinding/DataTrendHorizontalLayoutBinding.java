/*
 * Exposes the chart view, close image and date text of the horizontal data-trend layout as typed
 * fields. Static factories build this binding either by inflating the layout or by attaching to an
 * already inflated root. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call ViewDataBinding.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.ChartReportView;

public abstract class DataTrendHorizontalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChartReportView chartReportView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  /**
   * The three views are bound once here and are final, so callers can keep listeners on them for
   * as long as the binding lives.
   */
  protected DataTrendHorizontalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChartReportView chartReportView, ImageView close, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartReportView = chartReportView;
    this.close = close;
    this.date = date;
  }

  public static DataTrendHorizontalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataTrendHorizontalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by layout id, so the view must be the root inflated
    // from activity_data_trend_horizontal_layout for the cast to succeed.
    return (DataTrendHorizontalLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_data_trend_horizontal_layout);
  }

  @NonNull
  public static DataTrendHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataTrendHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated tree to root;
    // with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataTrendHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DataTrendHorizontalLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_trend_horizontal_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DataTrendHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DataTrendHorizontalLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_trend_horizontal_layout, null, false, component);
  }
}
