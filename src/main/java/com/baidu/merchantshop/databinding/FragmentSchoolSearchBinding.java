/*
 * Exposes the empty-state TextView and the XRecyclerView2 list of the fragment_school_search
 * layout as final public fields. A subclass passes the views to the protected constructor. Callers
 * use inflate to build the layout from its resource id, or bind to wrap a view that already
 * exists. Overloads without a component argument use DataBindingUtil's default.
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

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.XRecyclerView2;

public abstract class FragmentSchoolSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final XRecyclerView2 recyclerView;

  /**
   * The parameter recyclerview is stored in the field recyclerView, and the argument order is
   * fixed by the subclass.
   */
  protected FragmentSchoolSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTextView, XRecyclerView2 recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerview;
  }

  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<FragmentSchoolSearchBinding>inflateInternal(inflater, R.layout.fragment_school_search, null, false, component);
  }

  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the root only when parent is non-null and attachToParent is true.
    return ViewDataBinding.<FragmentSchoolSearchBinding>inflateInternal(inflater, R.layout.fragment_school_search, parent, attachToParent, component);
  }

  public static FragmentSchoolSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchoolSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_school_search, which the base bind uses to look
    // up the binding.
    return (FragmentSchoolSearchBinding)bind(component, view, R.layout.fragment_school_search);
  }
}
