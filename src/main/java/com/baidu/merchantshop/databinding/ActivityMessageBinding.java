/*
 * View binding for the activity_message layout, holding its tab container, divider line, view
 * pager and SmartTabLayout strip. The inflate overloads load that layout through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an already inflated view; each
 * overload lacking a component argument forwards DataBindingUtil.getDefaultComponent(). A subclass
 * chosen by the runtime locates the four views and feeds them into the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTablayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SmartTabLayout viewPagerTab;

  /**
   * Parameters viewpager and viewpagertab are lowercase but land in the camel-case fields
   * viewPager and viewPagerTab; the subclass must pass the views in this parameter order, not in
   * the order of its id table.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTablayout, View viewLine, ViewPager viewpager, SmartTabLayout viewpagertab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTablayout = flTablayout;
    this.viewLine = viewLine;
    this.viewPager = viewpager;
    this.viewPagerTab = viewpagertab;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent() with no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, root only supplies layout params; passing true also adds
    // the inflated view to it.
    return (ActivityMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the layout's root element are not applied.
    return (ActivityMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageBinding)ViewDataBinding.bind(component, view, R.layout.activity_message);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    // Binds with the default component from DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
