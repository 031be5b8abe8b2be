/*
 * Holds typed references to the two views of the fragment_school_rule layout: a SmartRefreshLayout
 * and a LinearLayout for the rule list. The static inflate and bind helpers are the only way to
 * build it. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated variants, which call ViewDataBinding with this layout id.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * FragmentSchoolRuleBindingImpl extends this class and supplies both views from its mapped
 * bindings array.
 */
public abstract class FragmentSchoolRuleBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout ruleListView;

  /**
   * refreshLayout comes before ruleListView, and the subclass passes its casts in that order.
   */
  protected FragmentSchoolRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, LinearLayout ruleListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.ruleListView = ruleListView;
  }

  @NonNull
  public static FragmentSchoolRuleBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSchoolRuleBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument may be null. attachToRoot decides whether the new view is added to it
    // right away.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSchoolRuleBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentSchoolRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_rule, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSchoolRuleBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (FragmentSchoolRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_rule, null, false, bindingComponent);
  }

  /**
   * Use this when the view tree already exists, for example after a plain inflation of
   * fragment_school_rule.
   */
  public static FragmentSchoolRuleBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchoolRuleBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_school_rule; the layout id passed here
    // must match that.
    return (FragmentSchoolRuleBinding)bind(bindingComponent, view, R.layout.fragment_school_rule);
  }
}
