/*
 * Concrete binding for activity_school. It finds its views in one walk of the tree and then tracks
 * only a dirty flag. mapBindings fills a fourteen-slot array: slot 0 holds the root FrameLayout
 * and slots 1 to 13 follow the id table. The private constructor casts each slot and passes it in
 * the order the base constructor expects. No variables or observed fields exist, so a rebind only
 * clears mDirtyFlags.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ActivitySchoolBindingImpl extends ActivitySchoolBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the indexes cast in the private constructor. For example,
    // schoolviewpager maps to 1 and reaches schoolViewPager through bindings[1], while
    // searchviewpager maps to 13 and goes to searchViewPager.
    sViewsWithIds.put(R.id.schoolviewpager, 1);
    sViewsWithIds.put(R.id.schoolviewpagertab, 2);
    sViewsWithIds.put(R.id.school_search_btn, 3);
    sViewsWithIds.put(R.id.search_page, 4);
    sViewsWithIds.put(R.id.search_title, 5);
    sViewsWithIds.put(R.id.input_container, 6);
    sViewsWithIds.put(R.id.input, 7);
    sViewsWithIds.put(R.id.clear, 8);
    sViewsWithIds.put(R.id.cancel, 9);
    sViewsWithIds.put(R.id.search_grey_bg, 10);
    sViewsWithIds.put(R.id.search_fragment_container, 11);
    sViewsWithIds.put(R.id.searchviewpagertab, 12);
    sViewsWithIds.put(R.id.searchviewpager, 13);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * -1 marks the binding dirty until the first executeBindings. invalidateAll sets it to 1 and
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivitySchoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the thirteen id slots plus slot 0 for the root. A smaller count would leave no room
    // for index 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivitySchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken out of index order because the base constructor lists views by name: cancel
    // is bindings[9], clear is bindings[8], input is bindings[7], and so on.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.EditText) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager) bindings[1]
        , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager) bindings[13]
        , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[12]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag once mapping is done. setRootTag then ties root to this binding, and
    // invalidateAll requests the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on this so that a flag write from invalidateAll on another thread is seen here.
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
    // Takes any variableId and returns true. The value is stored nowhere.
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
