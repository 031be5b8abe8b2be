/*
 * Exposes five TextViews of the choose_merchant_opened_item_layout layout as final public fields.
 * Callers obtain an instance through inflate, which builds the layout from its resource id, or
 * through bind, which wraps an existing view. Each pair of overloads differs only in whether a
 * binding component is passed or DataBindingUtil's default is used. A concrete subclass supplies
 * the views to the protected constructor, and nothing is bound from variables, so callers write to
 * the TextViews directly.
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

import com.baidu.merchantshop.R;

public abstract class ChooseMerchantOpenedItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView merchantStatus;

  @NonNull
  public final TextView merchantType;

  @NonNull
  public final TextView merchantTypeDesc;

  @NonNull
  public final TextView merchantTypeTarget;

  /**
   * All five views are TextViews, so type checks cannot catch a swapped argument. The subclass
   * must pass them in exactly this parameter order.
   */
  protected ChooseMerchantOpenedItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView enter, TextView merchantStatus, TextView merchantType,
      TextView merchantTypeDesc, TextView merchantTypeTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enter = enter;
    this.merchantStatus = merchantStatus;
    this.merchantType = merchantType;
    this.merchantTypeDesc = merchantTypeDesc;
    this.merchantTypeTarget = merchantTypeTarget;
  }

  @NonNull
  public static ChooseMerchantOpenedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseMerchantOpenedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ChooseMerchantOpenedItemLayoutBinding>inflateInternal(inflater, R.layout.choose_merchant_opened_item_layout, null, false, component);
  }

  @NonNull
  public static ChooseMerchantOpenedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseMerchantOpenedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when parent is non-null and attachToParent is true.
    return ViewDataBinding.<ChooseMerchantOpenedItemLayoutBinding>inflateInternal(inflater, R.layout.choose_merchant_opened_item_layout, parent, attachToParent, component);
  }

  public static ChooseMerchantOpenedItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseMerchantOpenedItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to choose_merchant_opened_item_layout, which the base bind
    // uses to find the binding.
    return (ChooseMerchantOpenedItemLayoutBinding)bind(component, view, R.layout.choose_merchant_opened_item_layout);
  }
}
