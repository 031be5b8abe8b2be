/*
 * Holds typed references to the views of the layout R.layout.activity_push_subscribe_layout, so
 * callers reach each setting row and time text without findViewById. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are assigned once in the
 * constructor, so they do not change for the life of the binding.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.SettingItemView;

/**
 * The class is abstract, so it cannot be created with new; callers obtain instances from the
 * static inflate and bind methods.
 */
public abstract class ActivityPushSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView afterSaleItem;

  @NonNull
  public final SettingItemView clueMsgItem;

  @NonNull
  public final SettingItemView commentMsgItem;

  @NonNull
  public final RelativeLayout endTimeItem;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final SettingItemView functionMsgItem;

  @NonNull
  public final SettingItemView fundsMsgItem;

  @NonNull
  public final SettingItemView goodsMsgItem;

  @NonNull
  public final SettingItemView merchantMsgItem;

  @NonNull
  public final SettingItemView msgTimeItem;

  @NonNull
  public final LinearLayout dndDetailItem;

  @NonNull
  public final SettingItemView operateMsgItem;

  @NonNull
  public final SettingItemView orderMsgItem;

  @NonNull
  public final TextView pushMsgSettingText;

  @NonNull
  public final RelativeLayout pushSettingItem;

  @NonNull
  public final ImageView pushSettingItemArrow;

  @NonNull
  public final LinearLayout pushSettingItems;

  @NonNull
  public final TextView pushSettingStatus;

  @NonNull
  public final AppCompatImageView pushSettingTextIc;

  @NonNull
  public final RelativeLayout pushSettingTextView;

  @NonNull
  public final RelativeLayout startTimeItem;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final SettingItemView violationMsgItem;

  /**
   * The view arguments follow the three base-class values in a fixed order. Many share a type
   * (SettingItemView, RelativeLayout, TextView), so swapping two still compiles but wires the
   * wrong view to a field.
   */
  protected ActivityPushSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView afterSaleItem, SettingItemView clueMsgItem,
      SettingItemView commentMsgItem, RelativeLayout endTimeItem, TextView endTimeText,
      SettingItemView functionMsgItem, SettingItemView fundsMsgItem, SettingItemView goodsMsgItem,
      SettingItemView merchantMsgItem, SettingItemView msgTimeItem,
      LinearLayout dndDetailItem, SettingItemView operateMsgItem,
      SettingItemView orderMsgItem, TextView pushMsgSettingText, RelativeLayout pushSettingItem,
      ImageView pushSettingItemArrow, LinearLayout pushSettingItems, TextView pushSettingStatus,
      AppCompatImageView pushSettingTextIc, RelativeLayout pushSettingTextView,
      RelativeLayout startTimeItem, TextView startTimeText, SettingItemView violationMsgItem) {
    // Java requires the base constructor to run first; it receives the component, the root view
    // and the count of locally observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSaleItem = afterSaleItem;
    this.clueMsgItem = clueMsgItem;
    this.commentMsgItem = commentMsgItem;
    this.endTimeItem = endTimeItem;
    this.endTimeText = endTimeText;
    this.functionMsgItem = functionMsgItem;
    this.fundsMsgItem = fundsMsgItem;
    this.goodsMsgItem = goodsMsgItem;
    this.merchantMsgItem = merchantMsgItem;
    this.msgTimeItem = msgTimeItem;
    this.dndDetailItem = dndDetailItem;
    this.operateMsgItem = operateMsgItem;
    this.orderMsgItem = orderMsgItem;
    this.pushMsgSettingText = pushMsgSettingText;
    this.pushSettingItem = pushSettingItem;
    this.pushSettingItemArrow = pushSettingItemArrow;
    this.pushSettingItems = pushSettingItems;
    this.pushSettingStatus = pushSettingStatus;
    this.pushSettingTextIc = pushSettingTextIc;
    this.pushSettingTextView = pushSettingTextView;
    this.startTimeItem = startTimeItem;
    this.startTimeText = startTimeText;
    this.violationMsgItem = violationMsgItem;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPushSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is detached and its XML layout parameters are not
   * resolved against a container. This suits an activity that then calls
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPushSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument inflate still routes here; a null component is accepted.
   */
  @NonNull
  @Deprecated
  public static ActivityPushSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushSubscribeBinding>inflateInternal(inflater, R.layout.activity_push_subscribe_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPushSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPushSubscribeBinding>inflateInternal(inflater, R.layout.activity_push_subscribe_layout, null, false, component);
  }

  public static ActivityPushSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPushSubscribeBinding)bind(component, view, R.layout.activity_push_subscribe_layout);
  }
}
