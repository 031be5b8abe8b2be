/*
 * Concrete binding for the DSR overview item layout, whose root view is the container field
 * itself. mapBindings fills three slots, and the constructor casts them into the base fields.
 * Afterwards the class only manages mDirtyFlags, which executeBindings clears without touching any
 * view.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class DataCenterDsrDataOverviewItemViewLayoutBindingImpl extends DataCenterDsrDataOverviewItemViewLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is reserved for the root, so go_setting_btn and props_container take 1 and 2. Slot 0
    // becomes container.
    sViewsWithIds.put(R.id.go_setting_btn, 1);
    sViewsWithIds.put(R.id.props_container, 2);
  }
  /**
   * -1 means dirty until the first executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public DataCenterDsrDataOverviewItemViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root at 0 plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DataCenterDsrDataOverviewItemViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    // Clears container's tag because container is the root here. setRootTag then links root to
    // this binding, and invalidateAll requests the first pass.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change because the local field count passed to the base is 0, so
    // nothing is observed.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports true for any variableId without storing the value.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
