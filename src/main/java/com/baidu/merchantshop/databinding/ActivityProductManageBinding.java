/*
 * Gives typed access to the twelve views of the activity_product_manage layout: a search input
 * with its container, clear area and cancel label, a filter row, a status drop-down menu with its
 * background, a tab strip over a DispatchEventViewPager, and a bottom area with another TextView.
 * A subclass resolves the views and passes them to the constructor; callers get an instance only
 * through the static bind and inflate methods, which send the layout id and a binding component to
 * ViewDataBinding and cast what it builds. The component-free methods forward with
 * DataBindingUtil's default component.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.baidu.merchantshop.widget.SingleImageDropDownMenu;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityProductManageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout clear;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView newProductBtn;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final SingleImageDropDownMenu statusSelectMenu;

  @NonNull
  public final RelativeLayout statusSelectMenuBg;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final DispatchEventViewPager viewpager;

  @NonNull
  public final SlidingTabLayout viewpagertab;

  /**
   * Views are stored exactly as received, in parameter order. Several share a type, four
   * RelativeLayouts and three TextViews, so passing two of them in swapped positions compiles yet
   * binds each field to the wrong view; the subclass must keep this order.
   */
  protected ActivityProductManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomView, TextView cancel, RelativeLayout clear,
      EditText input, FrameLayout inputContainer, TextView newProductBtn, RelativeLayout rlFilter,
      SingleImageDropDownMenu statusSelectMenu, RelativeLayout statusSelectMenuBg, TextView tvFilter,
      DispatchEventViewPager viewpager, SlidingTabLayout viewpagertab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cancel = cancel;
    this.clear = clear;
    this.input = input;
    this.inputContainer = inputContainer;
    this.newProductBtn = newProductBtn;
    this.rlFilter = rlFilter;
    this.statusSelectMenu = statusSelectMenu;
    this.statusSelectMenuBg = statusSelectMenuBg;
    this.tvFilter = tvFilter;
    this.viewpager = viewpager;
    this.viewpagertab = viewpagertab;
  }

  /**
   * Attaches to a view already inflated from activity_product_manage rather than creating new
   * views.
   */
  public static ActivityProductManageBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductManageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind selects the binding for the given layout id; the cast assumes that
    // binding is this type.
    return (ActivityProductManageBinding)ViewDataBinding.bind(component, view, R.layout.activity_product_manage);
  }

  @NonNull
  public static ActivityProductManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new views join root; when false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityProductManageBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductManageBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityProductManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProductManageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and sized only once the caller
    // adds getRoot() to a hierarchy.
    return (ActivityProductManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_manage, null, false, component);
  }
}
