/*
 * Binds the push voice setting layout, which has a toggle, two text views, a container and five
 * setting item rows, to typed final fields. Callers get an instance either by inflating
 * activity_push_voice_setting_layout or by attaching to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, and those call ViewDataBinding.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.SettingItemView;

public abstract class PushVoiceSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView afterSaleItem;

  @NonNull
  public final SettingItemView clueMsgItem;

  @NonNull
  public final SettingItemView commentMsgItem;

  @NonNull
  public final SettingItemView merchantMsgItem;

  @NonNull
  public final SettingItemView orderMsgItem;

  @NonNull
  public final TextView settingItemSubText;

  @NonNull
  public final TextView settingItemText;

  @NonNull
  public final LinearLayout voiceSettingItems;

  @NonNull
  public final ToggleButton voiceSettingToggle;

  /**
   * Five parameters are SettingItemView and two are TextView, so swapping two arguments of the
   * same type still compiles but points a field at the wrong row.
   */
  protected PushVoiceSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SettingItemView afterSaleItem, SettingItemView clueMsgItem,
      SettingItemView commentMsgItem, SettingItemView merchantMsgItem, SettingItemView orderMsgItem,
      TextView settingItemSubText, TextView settingItemText, LinearLayout voiceSettingItems,
      ToggleButton voiceSettingToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSaleItem = afterSaleItem;
    this.clueMsgItem = clueMsgItem;
    this.commentMsgItem = commentMsgItem;
    this.merchantMsgItem = merchantMsgItem;
    this.orderMsgItem = orderMsgItem;
    this.settingItemSubText = settingItemSubText;
    this.settingItemText = settingItemText;
    this.voiceSettingItems = voiceSettingItems;
    this.voiceSettingToggle = voiceSettingToggle;
  }

  public static PushVoiceSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushVoiceSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of activity_push_voice_setting_layout, since
    // the layout id decides which binding ViewDataBinding creates.
    return (PushVoiceSettingLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_push_voice_setting_layout);
  }

  @NonNull
  public static PushVoiceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushVoiceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes root and attachToRoot through unchanged. Attaching happens only when root is
    // non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PushVoiceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating factories end here or in the detached overload below, so any change to how the
    // layout is inflated belongs in these two methods.
    return (PushVoiceSettingLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_voice_setting_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PushVoiceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root's layout params come only from the layout's own attributes,
    // not from a container.
    return (PushVoiceSettingLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_voice_setting_layout, null, false, component);
  }
}
