/*
 * Wires the experience summary item layout's seven text views into the parent binding and keeps
 * the dirty-flag bookkeeping that the base class requires. The public constructor maps the views
 * once with mapBindings. The private constructor casts slots 1 to 7 into the parent's fields and
 * marks the binding dirty. invalidateAll sets flag 1 and schedules a pass. executeBindings writes
 * nothing and only clears the flag, which is what hasPendingBindings checks.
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
 * Fills HomeExperienceSummaryItemBinding from its layout; the layout has no variables.
 */
public class HomeExperienceSummaryItemBindingImpl extends HomeExperienceSummaryItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 7 in the same order as the parent's constructor parameters, and slot 0
    // is the root. This gives the count of 8 passed to mapBindings.
    sViewsWithIds.put(R.id.compare_business_text, 1);
    sViewsWithIds.put(R.id.compare_yesterday_text, 2);
    sViewsWithIds.put(R.id.experience_logistics_text, 3);
    sViewsWithIds.put(R.id.experience_score_text, 4);
    sViewsWithIds.put(R.id.experience_service_text, 5);
    sViewsWithIds.put(R.id.experience_spu_text, 6);
    sViewsWithIds.put(R.id.experience_time_text, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomeExperienceSummaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeExperienceSummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order equals parameter order, so slot n feeds the nth view parameter.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * This -1 is set right after super() returns and before invalidateAll in the constructor body
   * sets it to 1.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only work done, and it turns hasPendingBindings false until the
      // next invalidateAll.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for any id and stores nothing.
    return variableSet;
  }
}
