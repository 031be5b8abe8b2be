/*
 * Binds the comment-list item layout. The constructor resolves the root LinearLayout and 23
 * id-tagged views into the superclass's typed fields. After that a single dirty-flag long tracks
 * whether a rebind is pending: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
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
 * Fills ItemCommentListBinding from its layout; the layout has no variables.
 */
public class ItemCommentListBindingImpl extends ItemCommentListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_left, 1);
    sViewsWithIds.put(R.id.button_middle, 2);
    sViewsWithIds.put(R.id.button_right, 3);
    sViewsWithIds.put(R.id.comment_image1, 4);
    sViewsWithIds.put(R.id.comment_image2, 5);
    sViewsWithIds.put(R.id.comment_image3, 6);
    sViewsWithIds.put(R.id.comment_image4, 7);
    sViewsWithIds.put(R.id.comment_image_container, 8);
    sViewsWithIds.put(R.id.comment_level, 9);
    sViewsWithIds.put(R.id.comment_tag, 10);
    sViewsWithIds.put(R.id.content, 11);
    sViewsWithIds.put(R.id.logistics_score, 12);
    sViewsWithIds.put(R.id.product_image, 13);
    sViewsWithIds.put(R.id.product_name, 14);
    sViewsWithIds.put(R.id.product_score, 15);
    sViewsWithIds.put(R.id.product_sku, 16);
    sViewsWithIds.put(R.id.replay_audit, 17);
    sViewsWithIds.put(R.id.reply_container, 18);
    sViewsWithIds.put(R.id.reply_content, 19);
    sViewsWithIds.put(R.id.reply_del, 20);
    sViewsWithIds.put(R.id.reply_time, 21);
    sViewsWithIds.put(R.id.service_score, 22);
    sViewsWithIds.put(R.id.time, 23);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree into an Object[24]. Slot 0 holds the root, and slots
    // 1 to 23 hold the views whose ids sViewsWithIds maps there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ItemCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the layout's view type for that slot, or construction throws
    // ClassCastException; for example, slot 4 (comment_image1) must be a RoundedImageView. The 0
    // is the local field count, so no field is observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.baidu.merchantshop.widget.RoundedImageView) bindings[4]
        , (com.baidu.merchantshop.widget.RoundedImageView) bindings[5]
        , (com.baidu.merchantshop.widget.RoundedImageView) bindings[6]
        , (com.baidu.merchantshop.widget.RoundedImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.baidu.merchantshop.widget.RoundedImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag now that mapping is done; setRootTag then records this binding
    // on the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts at -1, with all bits set, but the constructor's invalidateAll sets it to 1 before
   * construction ends; executeBindings sets it back to 0.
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
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, since there are no expressions to apply; afterwards
      // hasPendingBindings returns false until invalidateAll runs again.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no local fields are observed.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }
}
