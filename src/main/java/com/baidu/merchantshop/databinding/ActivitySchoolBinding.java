/*
 * Holds typed references to thirteen views of the activity_school layout: two pairs of a
 * DispatchEventViewPager and a SmartTabLayout, an EditText, a TextView, four RelativeLayouts and
 * three FrameLayouts. Callers get an instance through the static bind or inflate methods. These
 * pass the layout id and a binding component to the ViewDataBinding helpers and cast the result to
 * this type. Every field is final and set once by the protected constructor, so calling code reads
 * views from the binding instead of searching the tree.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivitySchoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout clear;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final RelativeLayout schoolSearchBtn;

  /**
   * schoolViewPager and searchViewPager share a type, as do the two SmartTabLayout fields. Only
   * the constructor's argument order keeps each field bound to the intended view.
   */
  @NonNull
  public final DispatchEventViewPager schoolViewPager;

  @NonNull
  public final SmartTabLayout schoolViewPagerTab;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final FrameLayout searchGreyBg;

  @NonNull
  public final RelativeLayout searchPage;

  @NonNull
  public final RelativeLayout searchTitle;

  @NonNull
  public final DispatchEventViewPager searchViewPager;

  @NonNull
  public final SmartTabLayout searchViewPagerTab;

  /**
   * Arguments follow the order of the fields. Swapping two of the same type, such as
   * schoolviewpager and searchviewpager, still compiles but points each field at the other view.
   */
  protected ActivitySchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, RelativeLayout clear, EditText input, FrameLayout inputContainer,
      RelativeLayout schoolSearchBtn, DispatchEventViewPager schoolviewpager,
      SmartTabLayout schoolviewpagertab, FrameLayout searchFragmentContainer,
      FrameLayout searchGreyBg, RelativeLayout searchPage, RelativeLayout searchTitle,
      DispatchEventViewPager searchviewpager, SmartTabLayout searchviewpagertab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clear = clear;
    this.input = input;
    this.inputContainer = inputContainer;
    this.schoolSearchBtn = schoolSearchBtn;
    this.schoolViewPager = schoolviewpager;
    this.schoolViewPagerTab = schoolviewpagertab;
    this.searchFragmentContainer = searchFragmentContainer;
    this.searchGreyBg = searchGreyBg;
    this.searchPage = searchPage;
    this.searchTitle = searchTitle;
    this.searchViewPager = searchviewpager;
    this.searchViewPagerTab = searchviewpagertab;
  }

  /**
   * Needs a view tree inflated from activity_school. It uses the default component held by
   * DataBindingUtil.
   */
  public static ActivitySchoolBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the object the library builds for this layout id is of this type.
    return (ActivitySchoolBinding)bind(bindingComponent, view, R.layout.activity_school);
  }

  @NonNull
  public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateWithRoot with a null parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySchoolBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only provides
    // layout params.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Hands the layout id and component to inflateInternal, which inflates the layout and returns
    // its binding.
    return (ActivitySchoolBinding)inflateInternal(inflater, R.layout.activity_school,
        root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent leaves the new root unattached, and its layout_ attributes are not applied.
    return (ActivitySchoolBinding)inflateInternal(inflater, R.layout.activity_school, null, false, bindingComponent);
  }
}
