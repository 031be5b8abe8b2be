/*
 * Gives typed access to the single XRecyclerView2 of the fragment_school_notice layout. The static
 * bind and inflate methods pass the view or inflater, this layout id and a binding component to
 * ViewDataBinding, which builds the concrete subclass; the result is cast back to this type.
 * Component-free variants forward with DataBindingUtil's default component.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.XRecyclerView2;

public abstract class FragmentSchoolNoticeBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView2 recyclerview;

  /**
   * The view is stored as received; the subclass is responsible for passing the XRecyclerView2
   * found in the layout.
   */
  protected FragmentSchoolNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView2 recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  /**
   * Binds to a view already inflated from fragment_school_notice.
   */
  public static FragmentSchoolNoticeBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchoolNoticeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSchoolNoticeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_school_notice);
  }

  @NonNull
  public static FragmentSchoolNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the views stay detached.
   */
  @NonNull
  public static FragmentSchoolNoticeBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSchoolNoticeBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentSchoolNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSchoolNoticeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place getRoot() in a hierarchy itself.
    return (FragmentSchoolNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_notice, null, false, component);
  }
}
