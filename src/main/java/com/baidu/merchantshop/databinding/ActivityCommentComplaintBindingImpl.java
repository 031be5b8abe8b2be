/*
 * Looks up ten views of the comment complaint layout by id, plus the root LinearLayout, and passes
 * the ten to ActivityCommentComplaintBinding in slot order 1 to 10. mapBindings gets an
 * eleven-slot array: slot 0 for the root and slots 1 to 10 from sViewsWithIds. Nothing is bound
 * from data, so the dirty-flag methods only record whether a rebind is pending.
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
 * Fills ActivityCommentComplaintBinding from its layout; the layout has no variables.
 */
public class ActivityCommentComplaintBindingImpl extends ActivityCommentComplaintBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each put fixes a slot that the private constructor reads in the same order; adding an id
    // means renumbering every later slot and raising the array size passed to mapBindings.
    sViewsWithIds.put(R.id.comment_compliant_btn, 1);
    sViewsWithIds.put(R.id.comment_warning_view, 2);
    sViewsWithIds.put(R.id.compliant_reason, 3);
    sViewsWithIds.put(R.id.compliant_reason_text, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.content_area, 6);
    sViewsWithIds.put(R.id.content_num, 7);
    sViewsWithIds.put(R.id.upload_image_text, 8);
    sViewsWithIds.put(R.id.upload_view_line1, 9);
    sViewsWithIds.put(R.id.upload_view_line2, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCommentComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 = the root at slot 0 plus ten mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityCommentComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException when
    // the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * All bits set until the constructor's invalidateAll writes 1.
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
      // Any non-zero value marks work as pending.
      this.mDirtyFlags = 1;
    }
    // Asks the base class to schedule a pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since there are no expressions to apply.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so a change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
