/*
 * Maps the contact-info layout into a five-slot array, passes four slots to the superclass and
 * keeps slot 0, a FrameLayout, as mboundView0. After tagging the root, the constructor marks the
 * binding dirty. executeBindings only clears that flag, since nothing in the layout is bound.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ActivityShopinfoBaseContactInfoBindingImpl extends ActivityShopinfoBaseContactInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_view, 1);
    sViewsWithIds.put(R.id.shop_info_contact_info_container, 2);
    // btn_cancel is the only id taken from the commonlib R class, so the layout must use that
    // library's id for the cancel button; the others come from the app's R.
    sViewsWithIds.put(com.baidu.commonlib.R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_positive, 4);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityShopinfoBaseContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the four ids above plus slot 0, the top FrameLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityShopinfoBaseContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cancel and positive buttons (slots 3 and 4) come first in the superclass order, so
    // R.id.btn_positive maps to slot 4 and becomes btnPositive. A cast that does not fit the view
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.baidu.commonlib.common.widget.refresh.container.MPtrFrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Slot 0 has no id entry, and its tag is cleared once it is mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The -1 initializer ran when super returned, so this leaves the flag at 1 until
    // executeBindings clears it.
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
    // No observed fields exist, so this never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }
}
