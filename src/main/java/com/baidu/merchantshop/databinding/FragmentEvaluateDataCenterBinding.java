/*
 * Exposes three views of the fragment_evaluate_data_center layout: a TextView emptyTextView, a
 * DateSelectView periodSelectView and an MPtrRecyclerView recyclerView. The static bind and
 * inflate methods pass the layout id and a binding component to the ViewDataBinding helpers, then
 * cast the result to this type. The protected constructor fills the final fields from views that a
 * subclass has already located.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.widget.DateSelectView;

public abstract class FragmentEvaluateDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final DateSelectView periodSelectView;

  @NonNull
  public final MPtrRecyclerView recyclerView;

  /**
   * The parameter recyclerview fills the field recyclerView. The three arguments differ in type,
   * so a wrong order would not compile.
   */
  protected FragmentEvaluateDataCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTextView, DateSelectView periodSelectView,
      MPtrRecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.periodSelectView = periodSelectView;
    this.recyclerView = recyclerview;
  }

  /**
   * Wraps a tree already inflated from this layout, using DataBindingUtil's default component.
   */
  public static FragmentEvaluateDataCenterBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvaluateDataCenterBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library's binding for this layout id is of this type.
    return (FragmentEvaluateDataCenterBinding)bind(bindingComponent, view, R.layout.fragment_evaluate_data_center);
  }

  @NonNull
  public static FragmentEvaluateDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithRoot with a null parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEvaluateDataCenterBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only provides
    // layout params.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvaluateDataCenterBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentEvaluateDataCenterBinding)inflateInternal(inflater, R.layout.fragment_evaluate_data_center, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentEvaluateDataCenterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent the new root stays unattached, and its layout_ attributes are not
    // applied.
    return (FragmentEvaluateDataCenterBinding)inflateInternal(inflater, R.layout.fragment_evaluate_data_center, null, false, bindingComponent);
  }
}
