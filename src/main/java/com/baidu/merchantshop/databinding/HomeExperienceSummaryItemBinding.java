/*
 * Holds typed references to seven text views of the experience summary item layout, plus the
 * static factories that inflate or bind it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.home_experaience_summary_item_view_layout. The
 * bind overloads pass the same id to ViewDataBinding.bind and cast the result. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass locates the views and hands them
 * to the protected constructor.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * Binding for home_experaience_summary_item_view_layout: the shop experience score and its parts.
 */
public abstract class HomeExperienceSummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView compareBusinessText;

  @NonNull
  public final TextView compareYesterdayText;

  @NonNull
  public final TextView experienceLogisticsText;

  @NonNull
  public final TextView experienceScoreText;

  @NonNull
  public final TextView experienceServiceText;

  @NonNull
  public final TextView experienceSpuText;

  @NonNull
  public final TextView experienceTimeText;

  /**
   * All seven parameters share the TextView type, so a subclass that passes two views in swapped
   * positions still compiles but fills the wrong fields. Each view must sit in the position named
   * here.
   */
  protected HomeExperienceSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView compareBusinessText,
      TextView compareYesterdayText,
      TextView experienceLogisticsText,
      TextView experienceScoreText,
      TextView experienceServiceText,
      TextView experienceSpuText,
      TextView experienceTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareBusinessText = compareBusinessText;
    this.compareYesterdayText = compareYesterdayText;
    this.experienceLogisticsText = experienceLogisticsText;
    this.experienceScoreText = experienceScoreText;
    this.experienceServiceText = experienceServiceText;
    this.experienceSpuText = experienceSpuText;
    this.experienceTimeText = experienceTimeText;
  }

  @NonNull
  public static HomeExperienceSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeExperienceSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id. With a parent and attachToRoot false, the parent's layout
    // parameters apply but the view is not added.
    return ViewDataBinding.<HomeExperienceSummaryItemBinding>inflateInternal(inflater, R.layout.home_experaience_summary_item_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeExperienceSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeExperienceSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<HomeExperienceSummaryItemBinding>inflateInternal(inflater, R.layout.home_experaience_summary_item_view_layout, null, false, component);
  }

  public static HomeExperienceSummaryItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeExperienceSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method takes the component first, then the view, then the layout id. Its result is
    // cast to this type.
    return (HomeExperienceSummaryItemBinding)bind(component, view, R.layout.home_experaience_summary_item_view_layout);
  }
}
