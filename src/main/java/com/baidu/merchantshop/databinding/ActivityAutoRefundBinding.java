/*
 * Holds typed references to five views of the activity_auto_refund layout and offers static
 * factories that inflate that layout or bind an existing view to it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the matching deprecated
 * overload. That overload calls ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_auto_refund. The fields are final and are set once, in the constructor, which
 * a concrete subclass calls with the views it has already looked up.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * Binding for activity_auto_refund: the two switches, the rules text, the agreement and 保存.
 */
public abstract class ActivityAutoRefundBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final CheckBox autoRefundSwitch;

  @NonNull
  public final CheckBox fastRefundSwitch;

  @NonNull
  public final EditText refundRuleInput;

  @NonNull
  public final TextView saveBtn;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields; the subclass
   * in this package passes 0.
   */
  protected ActivityAutoRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheck, CheckBox autoRefundSwitch, CheckBox fastRefundSwitch,
      EditText refundRuleInput, TextView saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.autoRefundSwitch = autoRefundSwitch;
    this.fastRefundSwitch = fastRefundSwitch;
    this.refundRuleInput = refundRuleInput;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static ActivityAutoRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated tree, and when attachToRoot is true the
    // tree is also added to it.
    return ViewDataBinding.<ActivityAutoRefundBinding>inflateInternal(inflater, R.layout.activity_auto_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes of the layout's root element are not resolved against
    // a container and nothing is attached.
    return ViewDataBinding.<ActivityAutoRefundBinding>inflateInternal(inflater, R.layout.activity_auto_refund, null, false, component);
  }

  public static ActivityAutoRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_auto_refund layout.
    return (ActivityAutoRefundBinding)bind(component, view, R.layout.activity_auto_refund);
  }
}
