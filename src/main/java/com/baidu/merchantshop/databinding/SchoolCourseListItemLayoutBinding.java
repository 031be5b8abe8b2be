/*
 * Exposes five views of the school_course_list_item_layout layout: TextViews itemPvNumText and
 * itemTitle, a LinearLayout itemTagViews, a RelativeLayout itemView and a RoundedImageView pic.
 * Instances come from the static bind and inflate methods. These forward the layout id and a
 * binding component to the ViewDataBinding helpers and cast the result. The protected constructor
 * copies the views into final fields.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.RoundedImageView;

public abstract class SchoolCourseListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPvNumText;

  @NonNull
  public final LinearLayout itemTagViews;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final RoundedImageView pic;

  /**
   * itemPvNumText and itemTitle share the TextView type. Swapping them in a call compiles but
   * binds each field to the other view.
   */
  protected SchoolCourseListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemPvNumText, LinearLayout itemTagViews, TextView itemTitle,
      RelativeLayout itemView, RoundedImageView pic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPvNumText = itemPvNumText;
    this.itemTagViews = itemTagViews;
    this.itemTitle = itemTitle;
    this.itemView = itemView;
    this.pic = pic;
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component from
   * DataBindingUtil.
   */
  public static SchoolCourseListItemLayoutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SchoolCourseListItemLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the library's binding for this layout id is of this type.
    return (SchoolCourseListItemLayoutBinding)bind(bindingComponent, view, R.layout.school_course_list_item_layout);
  }

  @NonNull
  public static SchoolCourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithRoot with a null parent and no attaching.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SchoolCourseListItemLayoutBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. false only uses root for layout params.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SchoolCourseListItemLayoutBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return (SchoolCourseListItemLayoutBinding)inflateInternal(inflater, R.layout.school_course_list_item_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SchoolCourseListItemLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent leaves the new root unattached, so its layout_ attributes are not applied.
    return (SchoolCourseListItemLayoutBinding)inflateInternal(inflater, R.layout.school_course_list_item_layout, null, false, bindingComponent);
  }
}
