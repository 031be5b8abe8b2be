/*
 * Connects the notice item layout's four views to the parent binding: a divider, a banner and two
 * image views. Apart from marking whether a pass is pending, it tracks no state. The public
 * constructor maps slots 0 to 4 once with mapBindings. The private constructor casts slots 1 to 4
 * into the parent's fields, keeps the root, and calls invalidateAll. executeBindings only resets
 * the flag.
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
 * Fills HomeNoticeItemBinding from its layout; the layout has no variables.
 */
public class HomeNoticeItemBindingImpl extends HomeNoticeItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow the id table, and slot 0 is the root linear layout, hence a count of 5.
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.notice_banner, 2);
    sViewsWithIds.put(R.id.notice_image, 3);
    sViewsWithIds.put(R.id.notice_right_arrow, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomeNoticeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeNoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matches the parent's parameter order, so the divider, banner, image and arrow are
    // passed as slots 1 through 4.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.youth.banner.Banner) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 1 and schedules a pass, which clears it.
    invalidateAll();
  }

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
    // Returns true for every id and keeps nothing.
    return variableSet;
  }
}
