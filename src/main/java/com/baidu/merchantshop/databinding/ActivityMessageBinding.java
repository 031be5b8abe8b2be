package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import i.o0_2;
import i.q0_2;

/**
 * Binding for R.layout.activity_message, holding the tab container, divider line, pager and tab
 * strip.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @o0_2
  public final FrameLayout flTablayout;

  @o0_2
  public final View viewLine;

  @o0_2
  public final ViewPager viewPager;

  @o0_2
  public final SmartTabLayout viewPagerTab;

  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTablayout, View viewLine, ViewPager viewpager, SmartTabLayout viewpagertab) {
    // The field order here must match the order the Impl subclass passes views from its bindings
    // array.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTablayout = flTablayout;
    this.viewLine = viewLine;
    // The viewpager parameter is stored as viewPager and viewpagertab as viewPagerTab.
    this.viewPager = viewpager;
    this.viewPagerTab = viewpagertab;
  }

  @o0_2
  public static ActivityMessageBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component from m_2.i() with no parent and no attach.
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @o0_2
  public static ActivityMessageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  @o0_2
  public static ActivityMessageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    // The layout id fixes which layout is inflated, and the cast assumes that layout yields this
    // binding type.
    return (ActivityMessageBinding)ViewDataBinding.V(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static ActivityMessageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (ActivityMessageBinding)ViewDataBinding.V(inflater, R.layout.activity_message, null, false, component);
  }

  @Deprecated
  public static ActivityMessageBinding bind(@o0_2 View view, @q0_2 Object component) {
    // Binds an already inflated view, which must come from R.layout.activity_message for the cast
    // to hold.
    return (ActivityMessageBinding)ViewDataBinding.l(component, view, R.layout.activity_message);
  }

  public static ActivityMessageBinding bind(@o0_2 View view) {
    // Binds with the default component from m_2.i().
    return bind(view, androidx.databinding.m_2.i());
  }
}
