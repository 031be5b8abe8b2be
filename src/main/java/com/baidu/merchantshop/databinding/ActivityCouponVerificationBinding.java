/*
 * Holds typed references to the views of the coupon verification screen layout,
 * R.layout.activity_coupon_verification. The constructor sets each public final field once.
 * Callers get an instance from the static inflate helpers, which build the view tree and return
 * its binding, or from the bind helpers, which wrap a tree that already exists. Every helper ends
 * in ViewDataBinding.inflateInternal or bind with that same layout id, using either
 * DataBindingUtil's default component or one the caller passes.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * The class is abstract, so callers hold this type while a concrete subclass supplies the views
 * through the protected constructor.
 */
public abstract class ActivityCouponVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView backHomeBtn;

  /**
   * This field and several others are typed only as View, so callers must cast before using any
   * widget-specific method.
   */
  @NonNull
  public final View bearer;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final View coupon;

  @NonNull
  public final TextView couponStatus;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final View goodsName;

  @NonNull
  public final View goodsType;

  @NonNull
  public final View idNum;

  @NonNull
  public final View idNumType;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout noRight;

  @NonNull
  public final LinearLayout orderInfo;

  @NonNull
  public final View orderNum;

  @NonNull
  public final View receiver;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout scanCodeBtn;

  @NonNull
  public final View studentCard;

  @NonNull
  public final View tel;

  @NonNull
  public final TextView useCoupon;

  @NonNull
  public final View useTime;

  @NonNull
  public final View validDate;

  @NonNull
  public final View verifyShop;

  /**
   * The views arrive in a fixed order. A subclass must pass them in exactly this sequence, because
   * many parameters share the plain View type, and reordering them would swap fields silently
   * without a compile error.
   */
  protected ActivityCouponVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backHomeBtn, View bearer, ImageView clear, LinearLayout content,
      ScrollView contentContainer, View coupon, TextView couponStatus, TextView emptyView,
      View goodsName, View goodsType, View idNum, View idNumType, EditText input,
      LinearLayout noRight, LinearLayout orderInfo, View orderNum, View receiver,
      RelativeLayout rootContainer, LinearLayout scanCodeBtn, View studentCard, View tel,
      TextView useCoupon, View useTime, View validDate, View verifyShop) {
    // The base class stores the component, the root view and the count of observed local fields
    // before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeBtn = backHomeBtn;
    this.bearer = bearer;
    this.clear = clear;
    this.content = content;
    this.contentContainer = contentContainer;
    this.coupon = coupon;
    this.couponStatus = couponStatus;
    this.emptyView = emptyView;
    this.goodsName = goodsName;
    this.goodsType = goodsType;
    this.idNum = idNum;
    this.idNumType = idNumType;
    this.input = input;
    this.noRight = noRight;
    this.orderInfo = orderInfo;
    this.orderNum = orderNum;
    this.receiver = receiver;
    this.rootContainer = rootContainer;
    this.scanCodeBtn = scanCodeBtn;
    this.studentCard = studentCard;
    this.tel = tel;
    this.useCoupon = useCoupon;
    this.useTime = useTime;
    this.validDate = validDate;
    this.verifyShop = verifyShop;
  }

  @NonNull
  public static ActivityCouponVerificationBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponVerificationBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets layout params be generated for that
    // parent, while attaching the view is left to the caller.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponVerificationBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the binding for activity_coupon_verification,
    // the one layout id every helper here uses.
    return (ActivityCouponVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_verification, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCouponVerificationBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityCouponVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_verification, null, false, bindingComponent);
  }

  /**
   * This wraps a view tree already inflated from this layout instead of creating a new one.
   */
  public static ActivityCouponVerificationBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponVerificationBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCouponVerificationBinding)bind(bindingComponent, view, R.layout.activity_coupon_verification);
  }
}
