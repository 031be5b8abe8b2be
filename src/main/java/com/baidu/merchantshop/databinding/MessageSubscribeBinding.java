/*
 * Declares the typed view handle for activity_message_subscribe and the static entry points that
 * create it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload. That overload calls
 * ViewDataBinding to inflate or bind the layout and returns the resulting subclass instance.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;

/**
 * Binding for activity_message_subscribe: the list of message categories to subscribe to.
 */
public abstract class MessageSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView settingsRecycler;

  protected MessageSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView settingsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor from the mapped view array; it is final, so it never
    // changes.
    this.settingsRecycler = settingsRecycler;
  }

  @NonNull
  public static MessageSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and builds the binding for it.
    return ViewDataBinding.<MessageSubscribeBinding>inflateInternal(inflater, R.layout.activity_message_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is left unattached and its root layout attributes have no parent to
    // resolve against.
    return ViewDataBinding.<MessageSubscribeBinding>inflateInternal(inflater, R.layout.activity_message_subscribe, null, false, component);
  }

  public static MessageSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated, expected to come from activity_message_subscribe.
    return (MessageSubscribeBinding)bind(component, view, R.layout.activity_message_subscribe);
  }
}
