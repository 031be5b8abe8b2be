/*
 * Holds typed references to the three views of the fragment_base_clue layout: an empty-state
 * TextView, an XRecyclerView2 list and a SingleLineChoiceView selector. Instances come only from
 * the static helpers, which inflate or bind that layout id. Each helper without a component
 * argument forwards to its deprecated counterpart with DataBindingUtil's default component.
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
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.baidu.merchantshop.widget.XRecyclerView2;

/**
 * Rebinding behaviour lives in FragmentBaseClueBindingImpl, which fills these fields from its
 * array of mapped views.
 */
public abstract class FragmentBaseClueBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final XRecyclerView2 recyclerView;

  @NonNull
  public final SingleLineChoiceView singleLineChoiceView;

  /**
   * The parameter order is emptyText, recyclerView, singleLineChoiceView, and the subclass depends
   * on this order when it casts array slots.
   */
  protected FragmentBaseClueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, XRecyclerView2 recyclerView, SingleLineChoiceView singleLineChoiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.singleLineChoiceView = singleLineChoiceView;
  }

  @NonNull
  public static FragmentBaseClueBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseClueBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once; with false, root only
    // supplies layout params.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseClueBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentBaseClueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_clue, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseClueBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and false attach mean the caller must add the returned root view somewhere
    // itself.
    return (FragmentBaseClueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_clue, null, false, bindingComponent);
  }

  public static FragmentBaseClueBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseClueBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This looks up the binding for an existing view using the fragment_base_clue layout id.
    return (FragmentBaseClueBinding)bind(bindingComponent, view, R.layout.fragment_base_clue);
  }
}
