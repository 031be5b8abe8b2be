/*
 * Holds the views of the data_center_order_data_overview_item_view_layout layout as public final
 * fields and offers static ways to obtain such a binding. The constructor stores the seven views
 * it receives, and a subclass supplies them from the inflated layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal or bind with the layout id. The root view is not one of these fields.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.ChartReportView;

/**
 * Binding for data_center_order_data_overview_item_view_layout: titles, figures and the trend chart of one overview card.
 */
public abstract class DataCenterOverviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ChartReportView chartReportView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageView noChartDataImage;

  @NonNull
  public final TextView overviewTitle;

  @NonNull
  public final LinearLayout propsContainer;

  /**
   * Parameters run in alphabetical order of the field names. Three are TextViews and two are
   * ImageViews, so a subclass passing them in another order would still compile but fill the wrong
   * fields.
   */
  protected DataCenterOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartReportView chartReportView,
      TextView dateText,
      ImageView fullScreenButton,
      TextView mainTitle,
      ImageView noChartDataImage,
      TextView overviewTitle,
      LinearLayout propsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartReportView = chartReportView;
    this.dateText = dateText;
    this.fullScreenButton = fullScreenButton;
    this.mainTitle = mainTitle;
    this.noChartDataImage = noChartDataImage;
    this.overviewTitle = overviewTitle;
    this.propsContainer = propsContainer;
  }

  @NonNull
  public static DataCenterOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataCenterOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<DataCenterOverviewItemBinding>inflateInternal(inflater, R.layout.data_center_order_data_overview_item_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DataCenterOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataCenterOverviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<DataCenterOverviewItemBinding>inflateInternal(inflater, R.layout.data_center_order_data_overview_item_view_layout, null, false, component);
  }

  public static DataCenterOverviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataCenterOverviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataCenterOverviewItemBinding)bind(component, view, R.layout.data_center_order_data_overview_item_view_layout);
  }
}
