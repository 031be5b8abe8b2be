/*
 * View binding for the school_notice_list_item_layout layout, exposing a RelativeLayout field
 * named itemView plus title and time text views. The inflate overloads load that layout through
 * ViewDataBinding.inflateInternal, the bind overloads wrap an already inflated view, and overloads
 * lacking a component argument forward DataBindingUtil.getDefaultComponent(). The subclass chosen
 * by the runtime finds the three views and hands them to the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SchoolNoticeListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Views are stored by position, so the subclass must pass itemView, noticeTime and noticeTitle
   * in that order.
   */
  protected SchoolNoticeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemView, TextView noticeTime, TextView noticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
  }

  @NonNull
  public static SchoolNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SchoolNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SchoolNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return (SchoolNoticeListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.school_notice_list_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SchoolNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attach.
    return (SchoolNoticeListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.school_notice_list_item_layout, null, false, component);
  }

  @Deprecated
  public static SchoolNoticeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime build the binding that matches view.
    return (SchoolNoticeListItemBinding)ViewDataBinding.bind(component, view, R.layout.school_notice_list_item_layout);
  }

  public static SchoolNoticeListItemBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
