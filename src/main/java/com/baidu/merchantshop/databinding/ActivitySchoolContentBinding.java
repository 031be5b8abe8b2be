package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

import i.o0_2;
import i.q0_2;

/**
 * Binding for R.layout.activity_school_content, holding the title, time row, view count, tag row
 * and web view.
 */
public abstract class ActivitySchoolContentBinding extends ViewDataBinding {
  @o0_2
  public final TextView contentPv;

  @o0_2
  public final LinearLayout contentTagViews;

  @o0_2
  public final TextView contentTime;

  @o0_2
  public final RelativeLayout contentTimeWrap;

  @o0_2
  public final TextView contentTitle;

  @o0_2
  public final WebView contentWebView;

  protected ActivitySchoolContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentPv, LinearLayout contentTagViews, TextView contentTime,
      RelativeLayout contentTimeWrap, TextView contentTitle, WebView contentWebView) {
    // Each view is passed in by the generated subclass in declaration order and stored once, as
    // the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPv = contentPv;
    this.contentTagViews = contentTagViews;
    this.contentTime = contentTime;
    this.contentTimeWrap = contentTimeWrap;
    this.contentTitle = contentTitle;
    this.contentWebView = contentWebView;
  }

  @o0_2
  public static ActivitySchoolContentBinding inflate(@o0_2 LayoutInflater inflater) {
    // Delegates with the default component from m_2.i(), so no parent and no attach.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static ActivitySchoolContentBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @o0_2
  public static ActivitySchoolContentBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // The cast relies on R.layout.activity_school_content producing this binding class.
    return (ActivitySchoolContentBinding)ViewDataBinding.V(inflater, R.layout.activity_school_content, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static ActivitySchoolContentBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates with a null root and attach false, leaving placement to the caller.
    return (ActivitySchoolContentBinding)ViewDataBinding.V(inflater, R.layout.activity_school_content, null, false, component);
  }

  @Deprecated
  public static ActivitySchoolContentBinding bind(@o0_2 View view, @q0_2 Object component) {
    // The view must be the root of R.layout.activity_school_content, or the cast fails.
    return (ActivitySchoolContentBinding)ViewDataBinding.l(component, view, R.layout.activity_school_content);
  }

  public static ActivitySchoolContentBinding bind(@o0_2 View view) {
    // Uses the default binding component from m_2.i().
    return bind(view, androidx.databinding.m_2.i());
  }
}
