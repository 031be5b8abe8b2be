/*
 * Exposes the ten views of the product appeal screen as final fields and offers the usual ways to
 * get a binding for them. The inflate overloads build a new view tree from
 * R.layout.activity_product_appeal, while bind wraps a tree that already exists. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. The fields are filled only by the constructor, which the implementation class calls with
 * views cast from its mapped array.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventConstraintLayout;

/**
 * Binding for activity_product_appeal: appeal reason, description with a counter and the done button; rlDesc is the root view.
 */
public abstract class ActivityProductAppealBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final DispatchEventConstraintLayout rlDesc;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RelativeLayout rlReasonItem;

  @NonNull
  public final TextView tvDescCnt;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * Arguments arrive in this fixed order, so a subclass must pass each view in the slot matching
   * its field. _localFieldCount goes straight to ViewDataBinding as the number of observable
   * fields the binding tracks.
   */
  protected ActivityProductAppealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView,
      DispatchEventConstraintLayout rlDesc,
      EditText etDesc,
      LinearLayout llDesc,
      RelativeLayout rlReasonItem,
      TextView tvDescCnt,
      TextView tvDescTitle,
      TextView tvDone,
      TextView tvReason,
      TextView tvReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.rlDesc = rlDesc;
    this.etDesc = etDesc;
    this.llDesc = llDesc;
    this.rlReasonItem = rlReasonItem;
    this.tvDescCnt = tvDescCnt;
    this.tvDescTitle = tvDescTitle;
    this.tvDone = tvDone;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
  }

  @NonNull
  public static ActivityProductAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for the new tree, typed by the explicit type argument.
    return ViewDataBinding.<ActivityProductAppealBinding>inflateInternal(inflater, R.layout.activity_product_appeal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the new tree stays detached, and layout parameters on its top
    // view are not resolved against any parent.
    return ViewDataBinding.<ActivityProductAppealBinding>inflateInternal(inflater, R.layout.activity_product_appeal, null, false, component);
  }

  public static ActivityProductAppealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductAppealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_product_appeal, since the library bind
    // is told that layout id.
    return (ActivityProductAppealBinding)bind(component, view, R.layout.activity_product_appeal);
  }
}
