/*
 * Builds the after-sale data-center binding by reading the inflated tree into a four-slot array,
 * with the root RelativeLayout in slot 0. The constructor passes the text, picker and list views
 * up to the parent, tags the root and schedules one rebind. Since the layout has no variables,
 * each rebind only sets the dirty flag back to 0.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * The layout declares no variables, so this class only holds views and tracks whether a rebind is
 * pending.
 */
public class FragmentAfterSaleDataCenterBindingImpl extends FragmentAfterSaleDataCenterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.period_select_view, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
    // empty_text_view is slot 3 although the parent constructor takes it first; the casts below
    // follow the slots, not the order of the arguments.
    sViewsWithIds.put(R.id.empty_text_view, 3);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentAfterSaleDataCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root plus the three id views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentAfterSaleDataCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, bindings[3] becomes emptyTextView, bindings[1] periodSelectView and bindings[2]
    // recyclerview.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.baidu.merchantshop.datacenter.widget.DateSelectView) bindings[1]
        , (com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it, and setRootTag then links this binding
    // to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // -1 marks every binding dirty until the first executeBindings
  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, whether the initial -1 or the 1 set by invalidateAll, counts as
      // pending.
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
    // Schedules the rebind pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, executing only resets the flag to 0.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observed fields exist, so changes never trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is reported as set, though nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }
}
