/*
 * Builds the school-course binding by mapping a LinearLayout root and six id views (a filter icon,
 * an empty-state text, a choice row and the scroll view that wraps it, a pager and its tab strip)
 * into a seven-slot array. The constructor passes those views to the parent in slot order, tags
 * the root and calls invalidateAll. The layout has no variables, so rebinds only move the dirty
 * flag from 1 back to 0.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * Fills FragmentSchoolCourseBinding from its layout; the layout has no variables.
 */
public class FragmentSchoolCourseBindingImpl extends FragmentSchoolCourseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slots run 1 to 6 in the same order as the parent's parameters, so each bindings[i] lines
    // up with argument i.
    sViewsWithIds.put(R.id.course_filter, 1);
    sViewsWithIds.put(R.id.empty_text_view, 2);
    sViewsWithIds.put(R.id.single_line_choice_view, 3);
    sViewsWithIds.put(R.id.single_line_choice_view_wrap, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
    sViewsWithIds.put(R.id.viewpagertab, 6);
  }

  /**
   * Held only so the constructor can clear its tag.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSchoolCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 = the root plus six id views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSchoolCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, bindings[5] is cast to DispatchEventViewPager and bindings[6] to
    // SmartTabLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.baidu.merchantshop.widget.SingleLineChoiceView) bindings[3]
        , (android.widget.HorizontalScrollView) bindings[4]
        , (com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager) bindings[5]
        , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings read from the root, then setRootTag links this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind pass.
    invalidateAll();
  }

  /**
   * -1 counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, whether -1 or 1, means a rebind is still owed.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flag under the lock, then asks the base to schedule a rebind.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A rebind has nothing to apply, so it only clears the flag.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so this never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as set without storing anything.
    boolean variableSet = true;
    return variableSet;
  }
}
