/*
 * Concrete binding for activity_home_data_edit. It finds its views once, at construction, and
 * afterwards keeps only a dirty flag. The public constructor has mapBindings walk the tree into a
 * three-slot array, and the private constructor passes slots 2 and 1 to the base fields. Later
 * calls only set, read or clear mDirtyFlags, because executeBindings writes nothing to the views.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ActivityHomeDataEditBindingImpl extends ActivityHomeDataEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps each view id to its slot in the mapBindings array. Slot 0 is kept for the root, so
    // up_grid_view lands in bindings[1], which the constructor casts to RecyclerView.
    sViewsWithIds.put(R.id.up_grid_view, 1);
    sViewsWithIds.put(R.id.down_grid_views, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts at -1 so that hasPendingBindings reports true until the first executeBindings clears it
   * to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityHomeDataEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 covers the root slot plus the two id slots. It must be above the highest index
    // in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityHomeDataEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag then records this binding on root, and
    // invalidateAll schedules the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on this so that a flag written by invalidateAll or executeBindings on another thread
    // is seen here.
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
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
