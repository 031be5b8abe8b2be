/*
 * Gives typed access to the three text views and the RelativeLayout container of one row of
 * R.layout.item_school_list. Rows are created through inflate, which reaches
 * ViewDataBinding.inflateInternal with that layout id, or are attached to an existing view through
 * bind. Both paths use DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public abstract class ItemSchoolListBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPvNumText;

  @NonNull
  public final TextView itemTagName;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout searchItemView;

  /**
   * itemPvNumText, itemTagName and itemTitle are all TextView, so only their position in the
   * argument list ties each view to its field.
   */
  protected ItemSchoolListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPvNumText, TextView itemTagName, TextView itemTitle,
      RelativeLayout searchItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPvNumText = itemPvNumText;
    this.itemTagName = itemTagName;
    this.itemTitle = itemTitle;
    this.searchItemView = searchItemView;
  }

  /**
   * attachToRoot true adds the row to root at once. false only takes root's layout parameters,
   * which is the usual choice when the container attaches rows itself.
   */
  @NonNull
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolListBinding>inflateInternal(inflater, R.layout.item_school_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolListBinding>inflateInternal(inflater, R.layout.item_school_list, null, false, component);
  }

  public static ItemSchoolListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type; the cast holds only when view is the root of
   * item_school_list.
   */
  @Deprecated
  public static ItemSchoolListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSchoolListBinding)bind(component, view, R.layout.item_school_list);
  }
}
