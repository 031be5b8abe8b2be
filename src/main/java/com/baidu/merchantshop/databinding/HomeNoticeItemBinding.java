/*
 * View binding for the home_notice_item_view_layout layout, exposing a divider view, a Banner
 * view, a notice image and a right-arrow image. Class and layout names differ, so the layout id
 * given to inflateInternal and bind is what links them. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent(), and the subclass chosen by the runtime passes the
 * four views to the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeNoticeItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Banner noticeBanner;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final ImageView noticeRightArrow;

  /**
   * Views arrive by position, so the subclass must supply them in this exact order.
   */
  protected HomeNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Banner noticeBanner, ImageView noticeImage, ImageView noticeRightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.noticeBanner = noticeBanner;
    this.noticeImage = noticeImage;
    this.noticeRightArrow = noticeRightArrow;
  }

  @NonNull
  public static HomeNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(), with no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, with attachToRoot true, receives the inflated view as a
    // child.
    return (HomeNoticeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_notice_item_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the layout's root element are not applied.
    return (HomeNoticeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_notice_item_view_layout, null, false, component);
  }

  @Deprecated
  public static HomeNoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime match view to this binding type.
    return (HomeNoticeItemBinding)ViewDataBinding.bind(component, view, R.layout.home_notice_item_view_layout);
  }

  public static HomeNoticeItemBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
