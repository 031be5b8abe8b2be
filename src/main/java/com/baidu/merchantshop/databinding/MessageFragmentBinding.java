/*
 * Holds the views of R.layout.fragment_base_message: the emptyView text, the MultiLineChoiceView
 * mlcRead, the LRecyclerView recyclerView and the tvMarkRead text. The class name and the layout
 * name differ, so the id used throughout is fragment_base_message, not a name derived from the
 * class. Every factory method reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that id, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.baidu.merchantshop.widget.MultiLineChoiceView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final MultiLineChoiceView mlcRead;

  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final TextView tvMarkRead;

  /**
   * View order must match what the concrete subclass passes; emptyView and tvMarkRead share a
   * type and can be swapped unnoticed.
   */
  protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, MultiLineChoiceView mlcRead, LRecyclerView recyclerView,
      TextView tvMarkRead) {
    // The base class must be constructed before any view field can be assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.mlcRead = mlcRead;
    this.recyclerView = recyclerView;
    this.tvMarkRead = tvMarkRead;
  }

  /**
   * In a fragment's onCreateView the usual call passes the container with false, since the
   * framework adds the returned view itself.
   */
  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached root that has no parent layout parameters applied.
   */
  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.fragment_base_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.fragment_base_message, null, false, component);
  }

  public static MessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the one-argument bind uses it; the cast assumes view came from
   * fragment_base_message.
   */
  @Deprecated
  public static MessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageFragmentBinding)bind(component, view, R.layout.fragment_base_message);
  }
}
