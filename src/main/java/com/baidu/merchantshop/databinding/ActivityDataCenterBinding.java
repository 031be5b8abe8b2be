/*
 * Gives typed access to the ViewPager and SmartTabLayout of the activity_data_center layout on top
 * of the AndroidX data binding base class. Callers get an instance in one of two ways: the inflate
 * overloads, which all end in inflateInternal with this layout id, or bind, which wraps a view
 * that is already inflated. A concrete subclass finds the views and passes them to the protected
 * constructor. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  /**
   * Both fields are final, so an instance keeps referring to the views it was constructed with.
   */
  protected ActivityDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewpager, SmartTabLayout viewpagertab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewpager;
    this.tabLayout = viewpagertab;
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached, and the XML root's
    // layout params are not applied until the caller adds it somewhere.
    return ViewDataBinding.<ActivityDataCenterBinding>inflateInternal(inflater, R.layout.activity_data_center, null, false, component);
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when parent is non-null and attachToParent is true.
    return ViewDataBinding.<ActivityDataCenterBinding>inflateInternal(inflater, R.layout.activity_data_center, parent, attachToParent, component);
  }

  public static ActivityDataCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast assumes the view's root
    // came from activity_data_center.
    return (ActivityDataCenterBinding)bind(component, view, R.layout.activity_data_center);
  }
}
