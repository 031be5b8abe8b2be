/*
 * Exposes four views of the activity_product_stock layout as final public fields: two LinearLayout
 * containers and two TextViews. A subclass maps the inflated views and passes them to the
 * protected constructor. The static inflate and bind methods are the entry points, and each pair
 * of overloads differs only in whether the caller supplies a binding component or takes
 * DataBindingUtil's default. No binding variables are declared, so callers set text, visibility
 * and listeners on the fields directly.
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

public abstract class ActivityProductStockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout updateStockBarView;

  @NonNull
  public final TextView updateStockBatch;

  @NonNull
  public final TextView updateStockDone;

  @NonNull
  public final LinearLayout updateStockItemView;

  /**
   * The subclass passes views by position. Because the two LinearLayouts share a type, and so do
   * the two TextViews, reordering these parameters would swap views without any type error.
   */
  protected ActivityProductStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout updateStockBarView, TextView updateStockBatch, TextView updateStockDone,
      LinearLayout updateStockItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateStockBarView = updateStockBarView;
    this.updateStockBatch = updateStockBatch;
    this.updateStockDone = updateStockDone;
    this.updateStockItemView = updateStockItemView;
  }

  @NonNull
  public static ActivityProductStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no layout params from a
    // container.
    return ViewDataBinding.<ActivityProductStockBinding>inflateInternal(inflater, R.layout.activity_product_stock, null, false, component);
  }

  @NonNull
  public static ActivityProductStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is attached only if parent is non-null and attachToParent is true; otherwise it is
    // returned detached.
    return ViewDataBinding.<ActivityProductStockBinding>inflateInternal(inflater, R.layout.activity_product_stock, parent, attachToParent, component);
  }

  public static ActivityProductStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductStockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from activity_product_stock, since the base
    // bind resolves the binding by that layout id.
    return (ActivityProductStockBinding)bind(component, view, R.layout.activity_product_stock);
  }
}
