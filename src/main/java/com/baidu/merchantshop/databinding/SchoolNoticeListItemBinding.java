package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

import i.o0_2;
import i.q0_2;

/**
 * Binding for R.layout.school_notice_list_item_layout, holding the row container, time and title.
 */
public abstract class SchoolNoticeListItemBinding extends ViewDataBinding {
  @o0_2
  public final RelativeLayout itemView;

  @o0_2
  public final TextView noticeTime;

  @o0_2
  public final TextView noticeTitle;

  protected SchoolNoticeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemView, TextView noticeTime, TextView noticeTitle) {
    // The views are kept in final fields in the subclass's argument order.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
  }

  @o0_2
  public static SchoolNoticeListItemBinding inflate(@o0_2 LayoutInflater inflater) {
    // Delegates with the default component from m_2.i().
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static SchoolNoticeListItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // Forwards the root and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @o0_2
  public static SchoolNoticeListItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // The cast is valid only for R.layout.school_notice_list_item_layout.
    return (SchoolNoticeListItemBinding)ViewDataBinding.V(inflater, R.layout.school_notice_list_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static SchoolNoticeListItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates detached with a null root, so the caller places the row.
    return (SchoolNoticeListItemBinding)ViewDataBinding.V(inflater, R.layout.school_notice_list_item_layout, null, false, component);
  }

  @Deprecated
  public static SchoolNoticeListItemBinding bind(@o0_2 View view, @q0_2 Object component) {
    // The view must come from the school notice list item layout.
    return (SchoolNoticeListItemBinding)ViewDataBinding.l(component, view, R.layout.school_notice_list_item_layout);
  }

  public static SchoolNoticeListItemBinding bind(@o0_2 View view) {
    // Uses the default binding component from m_2.i().
    return bind(view, androidx.databinding.m_2.i());
  }
}
