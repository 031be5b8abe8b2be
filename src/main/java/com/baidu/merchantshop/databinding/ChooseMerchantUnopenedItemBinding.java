/*
 * Exposes the container and four text views of one row of
 * R.layout.choose_merchant_unopened_item_layout. Inflate calls go through
 * ViewDataBinding.inflateInternal and bind calls through ViewDataBinding.bind, both keyed by that
 * layout id. DataBindingUtil.getDefaultComponent() is used whenever no component is given.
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

public abstract class ChooseMerchantUnopenedItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView merchantType;

  @NonNull
  public final TextView merchantTypeDesc;

  @NonNull
  public final TextView merchantTypeTarget;

  @NonNull
  public final TextView openMerchant;

  /**
   * The four TextView parameters share one type, so their order (merchantType, merchantTypeDesc,
   * merchantTypeTarget, openMerchant) alone decides which field gets which view.
   */
  protected ChooseMerchantUnopenedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemContainer, TextView merchantType,
      TextView merchantTypeDesc, TextView merchantTypeTarget, TextView openMerchant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.merchantType = merchantType;
    this.merchantTypeDesc = merchantTypeDesc;
    this.merchantTypeTarget = merchantTypeTarget;
    this.openMerchant = openMerchant;
  }

  /**
   * Passing the parent with attachToRoot false gives the row layout parameters from that parent
   * without adding it. Passing true adds the row to the parent at once.
   */
  @NonNull
  public static ChooseMerchantUnopenedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseMerchantUnopenedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseMerchantUnopenedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseMerchantUnopenedItemBinding>inflateInternal(inflater, R.layout.choose_merchant_unopened_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChooseMerchantUnopenedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseMerchantUnopenedItemBinding>inflateInternal(inflater, R.layout.choose_merchant_unopened_item_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The view must come from
   * choose_merchant_unopened_item_layout for the cast in the two-argument form to hold.
   */
  public static ChooseMerchantUnopenedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseMerchantUnopenedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseMerchantUnopenedItemBinding)bind(component, view, R.layout.choose_merchant_unopened_item_layout);
  }
}
