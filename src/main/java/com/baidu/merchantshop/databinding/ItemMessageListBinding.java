/*
 * Holds typed references to the eleven views of one item_message_list row: icon and image
 * ImageViews, type, time, title, content and action TextViews, a dot View and a ConstraintLayout
 * Barrier. Rows are built through the static helpers, which inflate or bind
 * R.layout.item_message_list. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * ItemMessageListBindingImpl creates the instances and fills these fields in the constructor's
 * parameter order.
 */
public abstract class ItemMessageListBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView content;

  /**
   * Only this field is typed as plain View, so callers cannot use widget-specific methods on it
   * without a cast.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView gotoDetail;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvType;

  /**
   * The parameter order is alphabetical by field name, not the order of views in the layout, and
   * the subclass matches it slot by slot.
   */
  protected ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView content, View dot, TextView gotoDetail, ImageView ivIcon,
      ImageView ivImg, TextView time, TextView title, TextView tvExpand, TextView tvKnown,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.content = content;
    this.dot = dot;
    this.gotoDetail = gotoDetail;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.time = time;
    this.title = title;
    this.tvExpand = tvExpand;
    this.tvKnown = tvKnown;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemMessageListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout params are not resolved against any container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageListBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, passing the parent with attachToRoot false keeps the row's layout params
    // without adding it, which lets the list add the row itself.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageListBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast depends on inflateInternal returning the binding registered for item_message_list.
    return (ItemMessageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemMessageListBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ItemMessageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_list, null, false, bindingComponent);
  }

  /**
   * This binds an already inflated row view instead of creating a new one.
   */
  public static ItemMessageListBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemMessageListBinding)bind(bindingComponent, view, R.layout.item_message_list);
  }
}
