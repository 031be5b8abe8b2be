/*
 * Holds four views of a contact-info screen as final fields: two TextView buttons, an
 * MPtrFrameLayout and a FrameLayout that holds the form. It also offers static ways to get a
 * binding for activity_shopinfo_base_contact_info. inflate creates a new tree from that layout,
 * while bind wraps one that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.container.MPtrFrameLayout;
import com.baidu.merchantshop.R;

/**
 * Binding for activity_shopinfo_base_contact_info: a pull-to-refresh container for one contact-info form and its two buttons.
 */
public abstract class ActivityShopinfoBaseContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final MPtrFrameLayout refreshView;

  @NonNull
  public final FrameLayout shopInfoContactInfoContainer;

  /**
   * Arguments arrive in this fixed order, so a subclass must pass the cancel button, positive
   * button, refresh layout and container in exactly these positions. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityShopinfoBaseContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnPositive,
      MPtrFrameLayout refreshView,
      FrameLayout shopInfoContactInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.refreshView = refreshView;
    this.shopInfoContactInfoContainer = shopInfoContactInfoContainer;
  }

  @NonNull
  public static ActivityShopinfoBaseContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopinfoBaseContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for the new tree.
    return ViewDataBinding.<ActivityShopinfoBaseContactInfoBinding>inflateInternal(inflater, R.layout.activity_shopinfo_base_contact_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopinfoBaseContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopinfoBaseContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the tree stays detached, and its top view's layout parameters
    // are not resolved against a parent.
    return ViewDataBinding.<ActivityShopinfoBaseContactInfoBinding>inflateInternal(inflater, R.layout.activity_shopinfo_base_contact_info, null, false, component);
  }

  public static ActivityShopinfoBaseContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopinfoBaseContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_shopinfo_base_contact_info, the layout id
    // handed to the library bind.
    return (ActivityShopinfoBaseContactInfoBinding)bind(component, view, R.layout.activity_shopinfo_base_contact_info);
  }
}
