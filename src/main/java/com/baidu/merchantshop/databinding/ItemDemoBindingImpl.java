/*
 * Builds the item_demo binding from an inflated root. mapBindings fills two slots, the
 * LinearLayout root in slot 0 and the TextView in slot 1, and the private constructor passes slot
 * 1 to the base class. No variables are bound, so the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ItemDemoBindingImpl extends ItemDemoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 follows the root's slot 0; adding an id would need slot 2 and a count of 3.
    sViewsWithIds.put(R.id.item, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // -1 marks every binding dirty until the first executeBindings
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
    // Runs outside the lock; the rebind it schedules will call executeBindings, which resets the
    // flag to 0.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, since no view here takes a bound value.
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Always returns false, since no observable fields are registered (local field count 0).
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }
}
