/*
 * Declares typed handles for the overview item layout's settings button and its container of
 * figures, plus static entry points that inflate or bind that layout. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with R.layout.home_overview_item_view_layout. The bind
 * overloads pass the same id to ViewDataBinding.bind and cast the result. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for home_overview_item_view_layout: a settings link and the row of overview figures.
 */
public abstract class HomeOverviewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView goSettingBtn;

  @NonNull
  public final LinearLayout propsContainer;

  /**
   * A subclass supplies both views. _localFieldCount sizes the base class's tracking of observed
   * fields.
   */
  protected HomeOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goSettingBtn,
      LinearLayout propsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goSettingBtn = goSettingBtn;
    this.propsContainer = propsContainer;
  }

  @NonNull
  public static HomeOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot false applies the parent's layout parameters
    // without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeOverviewItemBinding>inflateInternal(inflater, R.layout.home_overview_item_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeOverviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no parent layout parameters.
    return ViewDataBinding.<HomeOverviewItemBinding>inflateInternal(inflater, R.layout.home_overview_item_view_layout, null, false, component);
  }

  public static HomeOverviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeOverviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component before the view, followed by the layout id.
    return (HomeOverviewItemBinding)bind(component, view, R.layout.home_overview_item_view_layout);
  }
}
