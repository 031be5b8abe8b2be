/*
 * Gives typed access to two views of the activity_home_data_edit layout: a RecyclerView held in
 * upGridView and a LinearLayoutCompat held in downGridViews. The static bind and inflate methods
 * either wrap an existing view tree or inflate a new one. Each path ends in a ViewDataBinding
 * helper that receives the layout id, and the result is cast to this type. The views reach the
 * final fields only through the protected constructor, which a subclass calls.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;

public abstract class ActivityHomeDataEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat downGridViews;

  @NonNull
  public final RecyclerView upGridView;

  /**
   * A subclass passes views it has already found in the tree. _localFieldCount sizes the library's
   * table of observed fields.
   */
  protected ActivityHomeDataEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat downGridViews, RecyclerView upGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downGridViews = downGridViews;
    this.upGridView = upGridView;
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default binding component held
   * by DataBindingUtil.
   */
  public static ActivityHomeDataEditBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeDataEditBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library builds an instance of this type for this layout id.
    return (ActivityHomeDataEditBinding)bind(bindingComponent, view, R.layout.activity_home_data_edit);
  }

  @NonNull
  public static ActivityHomeDataEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeDataEditBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // params.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeDataEditBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityHomeDataEditBinding)inflateInternal(inflater, R.layout.activity_home_data_edit, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeDataEditBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the new root unattached, so layout_ attributes
    // on the layout's root element are not applied.
    return (ActivityHomeDataEditBinding)inflateInternal(inflater, R.layout.activity_home_data_edit, null, false, bindingComponent);
  }
}
