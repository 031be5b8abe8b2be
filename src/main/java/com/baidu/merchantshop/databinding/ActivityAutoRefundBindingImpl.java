/*
 * Looks up the views of activity_auto_refund once, at construction, and passes them to
 * ActivityAutoRefundBinding. mapBindings fills a six-slot array: slot 0 is the root LinearLayout
 * and slots 1 to 5 come from the ids in sViewsWithIds. The layout has no variables or observed
 * fields, so binding only tracks a dirty flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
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
 * Fills ActivityAutoRefundBinding from its layout by id; the layout has no variables.
 */
public class ActivityAutoRefundBindingImpl extends ActivityAutoRefundBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array; the private constructor must read the same
    // numbers, e.g. save_btn goes to slot 5 and becomes saveBtn.
    sViewsWithIds.put(R.id.auto_refund_switch, 1);
    sViewsWithIds.put(R.id.refund_rule_input, 2);
    sViewsWithIds.put(R.id.fast_refund_switch, 3);
    sViewsWithIds.put(R.id.agree_check, 4);
    sViewsWithIds.put(R.id.save_btn, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAutoRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root at slot 0 plus five ids at slots 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityAutoRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: agreeCheck comes from slot
    // 4 and autoRefundSwitch from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll then narrows it to 1; either
   * value counts as pending until executeBindings runs.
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
    // No observable fields are registered (local field count 0), so no field change ever calls for
    // a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and value without storing anything.
    boolean variableSet = true;
    return variableSet;
  }
}
