/*
 * Binds a notice list row. mapBindings finds its RelativeLayout root and two TextViews,
 * notice_time and notice_title, in one walk and hands them to the superclass. No expressions are
 * bound, so the dirty flag only goes from set to cleared.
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
 * Fills SchoolNoticeListItemBinding from its layout; the layout has no variables.
 */
public class SchoolNoticeListItemBindingImpl extends SchoolNoticeListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // notice_time goes to slot 1 and notice_title to slot 2; the constructor casts both slots to
    // TextView, so these ids must name TextViews.
    sViewsWithIds.put(R.id.notice_time, 1);
    sViewsWithIds.put(R.id.notice_title, 2);
  }

  public SchoolNoticeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SchoolNoticeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root RelativeLayout, which mapBindings finds by its layout tag rather than by
    // id.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.itemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Although declared below the constructors, this initializer still runs right after super
   * returns, before invalidateAll sets the flag to 1.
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
    return variableSet;
  }
}
