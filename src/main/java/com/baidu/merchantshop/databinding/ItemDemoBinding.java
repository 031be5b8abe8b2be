/*
 * Gives typed access to the single TextView of the item_demo layout. The static bind and inflate
 * methods send the view or inflater, this layout id and a binding component to ViewDataBinding and
 * cast what it builds; the versions without a component forward with DataBindingUtil's default
 * one.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ItemDemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  /**
   * Stores the TextView that the subclass located in the layout.
   */
  protected ItemDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Wraps a view already inflated from item_demo instead of creating new views.
   */
  public static ItemDemoBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDemoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (ItemDemoBinding)ViewDataBinding.bind(component, view, R.layout.item_demo);
  }

  @NonNull
  public static ItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the views to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ItemDemoBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDemoBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDemoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_demo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDemoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return (ItemDemoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_demo, null, false, component);
  }
}
