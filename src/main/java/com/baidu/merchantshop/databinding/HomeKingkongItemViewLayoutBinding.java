/*
 * Exposes five views of the home_kingkong_item_view_layout layout: a LinearLayout container, a
 * Banner and a RectangleIndicator from the com.youth.banner library, and two TextViews,
 * noPermissionTips and title. The static bind and inflate methods send the layout id and a binding
 * component to the ViewDataBinding helpers and cast the returned object to this type. The
 * protected constructor stores the located views in final fields.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class HomeKingkongItemViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Banner kingkongBanner;

  @NonNull
  public final RectangleIndicator kingkongIndicator;

  @NonNull
  public final TextView noPermissionTips;

  @NonNull
  public final TextView title;

  /**
   * noPermissionTips and title are both TextViews, so their argument order alone decides which
   * view each field gets. Swapping them would compile.
   */
  protected HomeKingkongItemViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, Banner kingkongBanner,
      RectangleIndicator kingkongIndicator, TextView noPermissionTips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.kingkongBanner = kingkongBanner;
    this.kingkongIndicator = kingkongIndicator;
    this.noPermissionTips = noPermissionTips;
    this.title = title;
  }

  /**
   * Needs a view inflated from this layout. It supplies DataBindingUtil's default component.
   */
  public static HomeKingkongItemViewLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeKingkongItemViewLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only if the library produces an instance of this type for this layout id.
    return (HomeKingkongItemViewLayoutBinding)bind(bindingComponent, view, R.layout.home_kingkong_item_view_layout);
  }

  @NonNull
  public static HomeKingkongItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeKingkongItemViewLayoutBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the tree is added to root. If false, root only lends layout params.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeKingkongItemViewLayoutBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding tied to it.
    return (HomeKingkongItemViewLayoutBinding)inflateInternal(inflater, R.layout.home_kingkong_item_view_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HomeKingkongItemViewLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent means the new root is unattached and its layout_ attributes are not applied.
    return (HomeKingkongItemViewLayoutBinding)inflateInternal(inflater, R.layout.home_kingkong_item_view_layout, null, false, bindingComponent);
  }
}
