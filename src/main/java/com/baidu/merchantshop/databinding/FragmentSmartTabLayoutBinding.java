/*
 * Binds the views of R.layout.fragment_smart_tab_layout: a ChartReportView, a TendencyChart, an
 * LRecyclerView, two buttons and a text view. It also carries one bindable string, mJsonResult.
 * Callers store the string through setJsonResult and read it back through getJsonResult, and
 * because the field is @Bindable, layout expressions can observe it. Inflation and binding both
 * use that layout id and fall back to DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.ChartReportView;
import com.baidu.merchantshop.widget.TendencyChart;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public abstract class FragmentSmartTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChartReportView chartReportView;

  @NonNull
  public final LRecyclerView recyclerview;

  @NonNull
  public final Button send;

  @NonNull
  public final Button showEmpty;

  @NonNull
  public final TextView showJsonResult;

  @NonNull
  public final TendencyChart tendencyChart;

  /**
   * Starts as null, and the getter returns it unchanged, so a read before any value is stored
   * yields null.
   */
  @Bindable
  protected String mJsonResult;

  /**
   * send and showEmpty are both Button, so swapping them in the argument list compiles but
   * exchanges the two fields.
   */
  protected FragmentSmartTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChartReportView chartReportView, LRecyclerView recyclerview,
      Button send, Button showEmpty, TextView showJsonResult, TendencyChart tendencyChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartReportView = chartReportView;
    this.recyclerview = recyclerview;
    this.send = send;
    this.showEmpty = showEmpty;
    this.showJsonResult = showJsonResult;
    this.tendencyChart = tendencyChart;
  }

  public abstract void setJsonResult(@Nullable String jsonResult);

  /**
   * Returns the field directly with no default substituted, so callers must handle null.
   */
  @Nullable
  public String getJsonResult() {
    return mJsonResult;
  }

  @NonNull
  public static FragmentSmartTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmartTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartTabLayoutBinding>inflateInternal(inflater, R.layout.fragment_smart_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSmartTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartTabLayoutBinding>inflateInternal(inflater, R.layout.fragment_smart_tab_layout, null, false, component);
  }

  /**
   * Uses the default component; the view passed in must be the root of fragment_smart_tab_layout.
   */
  public static FragmentSmartTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSmartTabLayoutBinding)bind(component, view, R.layout.fragment_smart_tab_layout);
  }
}
