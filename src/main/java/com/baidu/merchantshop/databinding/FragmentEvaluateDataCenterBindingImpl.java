/*
 * Concrete binding for fragment_evaluate_data_center. mapBindings fills a four-slot array with the
 * root RelativeLayout at 0 and the three id views at 1 to 3. The private constructor casts those
 * slots into the base fields. After construction only mDirtyFlags changes, and executeBindings
 * clears it without writing to any view.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class FragmentEvaluateDataCenterBindingImpl extends FragmentEvaluateDataCenterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id's slot must match the index cast in the private constructor: period_select_view is
    // 1, recyclerview is 2 and empty_text_view is 3.
    sViewsWithIds.put(R.id.period_select_view, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
    // id of the empty text view
    sViewsWithIds.put(R.id.empty_text_view, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Starts at -1, so a pass is pending until executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentEvaluateDataCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: index 0 for the root plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentEvaluateDataCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 comes first because the base constructor takes emptyTextView before periodSelectView
    // and recyclerView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.baidu.merchantshop.datacenter.widget.DateSelectView) bindings[1]
        , (com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root tag after mapping. setRootTag then attaches this binding to root, and
    // invalidateAll schedules the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Synchronized so that a flag set by invalidateAll on another thread is read correctly.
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
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any variableId and keeps nothing.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
