/*
 * Exposes the eighteen views of the item_product_list layout as final public fields, so a list
 * adapter or other caller can fill one item without looking up views. A concrete subclass collects
 * the views and passes them to the protected constructor in a fixed order. Callers obtain the
 * binding through inflate, which builds the layout from its resource id, or through bind, which
 * wraps an existing view. Each pair of overloads differs only in whether a binding component is
 * passed or DataBindingUtil's default is used. Nothing is bound from variables, so all text,
 * images and visibility are set on the fields directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ItemProductListBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout container, unlike the two LinearLayout containers below.
   */
  @NonNull
  public final ConstraintLayout clAuditReason;

  @NonNull
  public final TextView itemActionMore;

  @NonNull
  public final LinearLayout itemActionView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout numView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSale;

  @NonNull
  public final TextView productStatus;

  @NonNull
  public final TextView productStock;

  @NonNull
  public final ImageView productThumbnail;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View productThumbnailFrameLine;

  @NonNull
  public final TextView tvAuditReason;

  @NonNull
  public final TextView tvAuditReasonTitle;

  @NonNull
  public final TextView tvAutoReformStatus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOnlineByAutoReform;

  /**
   * Many parameters share a type: eleven are TextViews, three are ImageViews and two are
   * LinearLayouts. Type checks cannot catch a swapped argument, so the subclass must pass the
   * views in exactly this order.
   */
  protected ItemProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAuditReason, TextView itemActionMore, LinearLayout itemActionView,
      ImageView ivArrow, ImageView ivCopy, LinearLayout numView, TextView productName,
      TextView productPrice, TextView productSale, TextView productStatus, TextView productStock,
      ImageView productThumbnail, View productThumbnailFrameLine, TextView tvAuditReason,
      TextView tvAuditReasonTitle, TextView tvAutoReformStatus, TextView tvId,
      TextView tvOnlineByAutoReform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAuditReason = clAuditReason;
    this.itemActionMore = itemActionMore;
    this.itemActionView = itemActionView;
    this.ivArrow = ivArrow;
    this.ivCopy = ivCopy;
    this.numView = numView;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productSale = productSale;
    this.productStatus = productStatus;
    this.productStock = productStock;
    this.productThumbnail = productThumbnail;
    this.productThumbnailFrameLine = productThumbnailFrameLine;
    this.tvAuditReason = tvAuditReason;
    this.tvAuditReasonTitle = tvAuditReasonTitle;
    this.tvAutoReformStatus = tvAutoReformStatus;
    this.tvId = tvId;
    this.tvOnlineByAutoReform = tvOnlineByAutoReform;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the item root is detached and its XML layout params are not
    // applied.
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, null, false, component);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // For list items, passing the list as parent with attachToParent set to false applies the
    // item's layout params without adding it. The root is added only when parent is non-null and
    // attachToParent is true.
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, parent, attachToParent, component);
  }

  public static ItemProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_product_list, because the base bind
    // resolves the binding by that layout id.
    return (ItemProductListBinding)bind(component, view, R.layout.item_product_list);
  }
}
