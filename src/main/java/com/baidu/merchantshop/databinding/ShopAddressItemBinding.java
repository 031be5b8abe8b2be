/*
 * Exposes the six TextViews of shop_address_item as public final fields and gives callers inflate
 * and bind factories. Every factory ends in inflateInternal or bind on ViewDataBinding with
 * R.layout.shop_address_item; the shorter overloads only add DataBindingUtil's default component.
 * A subclass supplies the views through the protected constructor, which just stores them.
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

/**
 * Binding for shop_address_item: the address lines and the set-default, edit and delete buttons
 * ShopAddressListActivity binds.
 */
public abstract class ShopAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final TextView defaultAddressBtn;

  @NonNull
  public final TextView deleteAddressBtn;

  @NonNull
  public final TextView editAddressBtn;

  /**
   * All six views are TextViews, so a subclass passing them in another order would still compile
   * but swap the fields; callers rely on the order given here.
   */
  protected ShopAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressDetail, TextView addressName, TextView addressPhone, TextView defaultAddressBtn,
      TextView deleteAddressBtn, TextView editAddressBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetail = addressDetail;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.defaultAddressBtn = defaultAddressBtn;
    this.deleteAddressBtn = deleteAddressBtn;
    this.editAddressBtn = editAddressBtn;
  }

  @NonNull
  public static ShopAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; for example, inflate(inflater, parent, false) gives
    // the item parent's layout parameters without adding it to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopAddressItemBinding>inflateInternal(inflater, R.layout.shop_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters
    // apply.
    return ViewDataBinding.<ShopAddressItemBinding>inflateInternal(inflater, R.layout.shop_address_item, null, false, component);
  }

  public static ShopAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopAddressItemBinding)bind(component, view, R.layout.shop_address_item);
  }
}
