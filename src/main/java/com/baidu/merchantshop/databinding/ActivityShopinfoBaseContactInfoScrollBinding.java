/*
 * Gives typed access to the views of the activity_shopinfo_base_contact_info_scroll layout: two
 * TextViews, an MPtrFrameLayout and a LinearLayout. The constructor only stores the views a
 * subclass resolved; instances come from the static bind and inflate methods, which send this
 * layout id and a binding component to ViewDataBinding and cast the result. Each component-free
 * method forwards with DataBindingUtil's default component, so the component-taking method is the
 * single place that names the layout.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.container.MPtrFrameLayout;
import com.baidu.merchantshop.R;

public abstract class ActivityShopinfoBaseContactInfoScrollBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final MPtrFrameLayout refreshView;

  @NonNull
  public final LinearLayout shopInfoContactInfoContainer;

  /**
   * btnCancel and btnPositive are both TextViews, so a subclass that swaps those two arguments
   * still compiles but leaves each field pointing at the other view.
   */
  protected ActivityShopinfoBaseContactInfoScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnPositive, MPtrFrameLayout refreshView,
      LinearLayout shopInfoContactInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.refreshView = refreshView;
    this.shopInfoContactInfoContainer = shopInfoContactInfoContainer;
  }

  /**
   * Use on a view already inflated from this layout; no new views are created.
   */
  public static ActivityShopinfoBaseContactInfoScrollBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopinfoBaseContactInfoScrollBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityShopinfoBaseContactInfoScrollBinding)ViewDataBinding.bind(component, view, R.layout.activity_shopinfo_base_contact_info_scroll);
  }

  @NonNull
  public static ActivityShopinfoBaseContactInfoScrollBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated views to root; false uses root only for layout parameters,
   * and root may then be null.
   */
  @NonNull
  public static ActivityShopinfoBaseContactInfoScrollBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopinfoBaseContactInfoScrollBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityShopinfoBaseContactInfoScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopinfo_base_contact_info_scroll, root, attachToRoot, component);
  }

  /**
   * Null parent and attachToRoot false: the caller must attach getRoot() itself.
   */
  @Deprecated
  @NonNull
  public static ActivityShopinfoBaseContactInfoScrollBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityShopinfoBaseContactInfoScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopinfo_base_contact_info_scroll, null, false, component);
  }
}
