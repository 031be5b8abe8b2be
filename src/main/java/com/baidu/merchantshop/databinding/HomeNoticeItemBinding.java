package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.youth.banner.Banner;

import i.o0_2;
import i.q0_2;

/**
 * Binding for R.layout.home_notice_item_view_layout, holding the divider, banner, icon and right
 * arrow.
 */
public abstract class HomeNoticeItemBinding extends ViewDataBinding {
  @o0_2
  public final View divider;

  @o0_2
  public final Banner noticeBanner;

  @o0_2
  public final ImageView noticeImage;

  @o0_2
  public final ImageView noticeRightArrow;

  protected HomeNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Banner noticeBanner, ImageView noticeImage, ImageView noticeRightArrow) {
    // The views are stored once into final fields in the order the subclass supplies them.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.noticeBanner = noticeBanner;
    this.noticeImage = noticeImage;
    this.noticeRightArrow = noticeRightArrow;
  }

  @o0_2
  public static HomeNoticeItemBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default component from m_2.i(), with no parent and no attach.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static HomeNoticeItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // Forwards the root and attach choice with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @o0_2
  public static HomeNoticeItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // The layout id differs from the class name, and the cast depends on it.
    return (HomeNoticeItemBinding)ViewDataBinding.V(inflater, R.layout.home_notice_item_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static HomeNoticeItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // A null parent means the caller must add the view to a container.
    return (HomeNoticeItemBinding)ViewDataBinding.V(inflater, R.layout.home_notice_item_view_layout, null, false, component);
  }

  @Deprecated
  public static HomeNoticeItemBinding bind(@o0_2 View view, @q0_2 Object component) {
    // The view must be the root of R.layout.home_notice_item_view_layout.
    return (HomeNoticeItemBinding)ViewDataBinding.l(component, view, R.layout.home_notice_item_view_layout);
  }

  public static HomeNoticeItemBinding bind(@o0_2 View view) {
    // Uses the default binding component from m_2.i().
    return bind(view, androidx.databinding.m_2.i());
  }
}
