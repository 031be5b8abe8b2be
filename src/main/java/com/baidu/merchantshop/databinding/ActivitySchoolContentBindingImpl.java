/*
 * Fills a seven-slot binding for a content screen: TextViews, a LinearLayout, a RelativeLayout and
 * a WebView under a LinearLayout root. The constructor casts each mapped slot, keeps slot 0 as
 * mboundView0, tags the root and marks the binding dirty. executeBindings only clears that flag,
 * so hasPendingBindings turns false after the first bind pass.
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
 * Fills ActivitySchoolContentBinding from its layout; the layout has no variables.
 */
public class ActivitySchoolContentBindingImpl extends ActivitySchoolContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_pv, 1);
    sViewsWithIds.put(R.id.content_tag_views, 2);
    sViewsWithIds.put(R.id.content_time, 3);
    sViewsWithIds.put(R.id.content_time_wrap, 4);
    sViewsWithIds.put(R.id.content_title, 5);
    sViewsWithIds.put(R.id.content_web_view, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySchoolContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the six ids above plus slot 0, the top LinearLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySchoolContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order and argument order agree, 1 to 6. Any change to the id table must shift the
    // indices and casts here to match, or the wrong view reaches a field or a ClassCastException
    // is thrown.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.webkit.WebView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Slot 0 has no id entry, and its tag is cleared once it is mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1, since the -1 initializer ran when super returned.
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
      // Writes nothing to the views; clearing the flag ends the pending state.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change leads to a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and its value dropped.
    boolean variableSet = true;
    return variableSet;
  }
}
