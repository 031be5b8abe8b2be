/*
 * Declares typed handles on fragment_after_sale_data_center's empty-state text, period picker and
 * pull-to-refresh list, plus the static ways to get a binding for that layout. Every inflate
 * overload ends in inflateInternal with the layout id, and every bind overload ends in the base
 * bind with the same id. Both routes return an instance whose three view fields the subclass
 * constructor has already filled. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;

/**
 * Binding for fragment_after_sale_data_center: the period picker above a pull-to-refresh list, with an empty-state text.
 */
public abstract class FragmentAfterSaleDataCenterBinding extends ViewDataBinding {
  /**
   * The text shown in place of the list; callers switch between it and recyclerview.
   */
  @NonNull
  public final TextView emptyTextView;

  /**
   * The date-range picker above the list.
   */
  @NonNull
  public final DateSelectView periodSelectView;

  @NonNull
  public final MPtrRecyclerView recyclerview;

  /**
   * Subclasses pass the views in the order emptyTextView, periodSelectView, recyclerview, whatever
   * their slot numbers are.
   */
  protected FragmentAfterSaleDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTextView,
      DateSelectView periodSelectView,
      MPtrRecyclerView recyclerview) {
    // The base must be set up before the fields are assigned, because Java requires super to run
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.periodSelectView = periodSelectView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentAfterSaleDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAfterSaleDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_after_sale_data_center under root, and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentAfterSaleDataCenterBinding>inflateInternal(inflater, R.layout.fragment_after_sale_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAfterSaleDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAfterSaleDataCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned unattached and without parent-based
    // layout params.
    return ViewDataBinding.<FragmentAfterSaleDataCenterBinding>inflateInternal(inflater, R.layout.fragment_after_sale_data_center, null, false, component);
  }

  public static FragmentAfterSaleDataCenterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAfterSaleDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base picks the binding class from the layout id, and the result is cast to this type.
    return (FragmentAfterSaleDataCenterBinding)bind(component, view, R.layout.fragment_after_sale_data_center);
  }
}
