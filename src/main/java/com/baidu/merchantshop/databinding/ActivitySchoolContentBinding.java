/*
 * View binding for the activity_school_content layout, exposing its title text, time row and time
 * text, contentPv text, tag container and WebView as final fields. Inflate overloads load the
 * layout through ViewDataBinding.inflateInternal, bind overloads wrap an existing view, and
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent(). The
 * concrete subclass picked by the runtime locates the six views and passes them to the protected
 * constructor.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySchoolContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentPv;

  @NonNull
  public final LinearLayout contentTagViews;

  @NonNull
  public final TextView contentTime;

  @NonNull
  public final RelativeLayout contentTimeWrap;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final WebView contentWebView;

  /**
   * Parameter order is fixed: the subclass must pass the six views in this sequence, since each is
   * stored by position and only the declared types tell them apart.
   */
  protected ActivitySchoolContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentPv, LinearLayout contentTagViews, TextView contentTime,
      RelativeLayout contentTimeWrap, TextView contentTitle, WebView contentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPv = contentPv;
    this.contentTagViews = contentTagViews;
    this.contentTime = contentTime;
    this.contentTimeWrap = contentTimeWrap;
    this.contentTitle = contentTitle;
    this.contentWebView = contentWebView;
  }

  @NonNull
  public static ActivitySchoolContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.getDefaultComponent(), so no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySchoolContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root; false uses root only to build the
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySchoolContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_school_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attach.
    return (ActivitySchoolContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_school_content, null, false, component);
  }

  @Deprecated
  public static ActivitySchoolContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for view.
    return (ActivitySchoolContentBinding)ViewDataBinding.bind(component, view, R.layout.activity_school_content);
  }

  public static ActivitySchoolContentBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
