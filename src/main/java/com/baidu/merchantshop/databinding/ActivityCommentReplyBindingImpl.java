/*
 * Builds the activity_comment_reply binding from an inflated root. The public constructor asks
 * ViewDataBinding.mapBindings to find the views by id, and the private one hands them to the base
 * class by slot. The layout binds no variables, so the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ActivityCommentReplyBindingImpl extends ActivityCommentReplyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 holds the root, so ids take slots 1 to 4 and mapBindings is asked for 5; another id
    // would need slot 5 and a count of 6.
    sViewsWithIds.put(R.id.comment_warning_view, 1);
    sViewsWithIds.put(R.id.comment_reply_content, 2);
    sViewsWithIds.put(R.id.comment_reply_num, 3);
    sViewsWithIds.put(R.id.comment_reply_btn, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 4, then 2, 3 and 1. The
    // local field count is 0 because nothing observable is bound.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already run, so mDirtyFlags goes from -1 to 1; both are non-zero,
    // so hasPendingBindings reports true until executeBindings runs.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }
}
