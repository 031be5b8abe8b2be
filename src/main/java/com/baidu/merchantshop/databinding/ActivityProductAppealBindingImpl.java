/*
 * Maps the product appeal layout's views into the array its superclass needs and keeps a single
 * dirty flag, because the layout binds no expressions. The public constructor asks mapBindings for
 * ten slots using the id table, and the private one casts each slot to its field type.
 * invalidateAll marks the binding dirty until executeBindings clears it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ActivityProductAppealBindingImpl extends ActivityProductAppealBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_reason_item, 1);
    sViewsWithIds.put(R.id.tv_reason_title, 2);
    sViewsWithIds.put(R.id.tv_reason, 3);
    sViewsWithIds.put(R.id.ll_desc, 4);
    sViewsWithIds.put(R.id.tv_desc_title, 5);
    sViewsWithIds.put(R.id.tv_desc_cnt, 6);
    sViewsWithIds.put(R.id.et_desc, 7);
    sViewsWithIds.put(R.id.bottom_view, 8);
    sViewsWithIds.put(R.id.tv_done, 9);
  }

  public ActivityProductAppealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots are ids 1 to 9 from sViewsWithIds plus slot 0 for the top view. For example,
    // R.id.tv_done lands in slot 9 and becomes tvDone.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityProductAppealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the slot that sViewsWithIds gave the view, and each cast must fit its
    // layout type, or construction fails with a ClassCastException. The 0 tells the superclass
    // that no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (com.baidu.merchantshop.productmanage.widget.DispatchEventConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // rlDesc comes from bindings[0], the one view with no entry in sViewsWithIds, and its tag is
    // cleared once it is mapped.
    this.rlDesc.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // -1 marks every binding dirty until the first executeBindings
  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    // The lock pairs with the writes in invalidateAll and executeBindings, so a check from another
    // thread sees the latest flag.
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observed fields exist, so a change here never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and value without storing them, and reports true.
    boolean variableSet = true;
      return variableSet;
  }
}
