/*
 * Finds the six id'd views of the search layout and its root in one tree walk and passes them to
 * the superclass. Parameter order differs from slot order only for the root: slot 0 goes in
 * fourth, as rootLayout. After that, only a dirty flag is tracked, set by invalidateAll and
 * cleared by executeBindings, since there are no bound expressions.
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
 * Fills SchoolSearchBinding from its layout; the layout has no variables.
 */
public class SchoolSearchBindingImpl extends SchoolSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_button, 1);
    sViewsWithIds.put(R.id.clear_button, 2);
    sViewsWithIds.put(R.id.history_layout, 3);
    sViewsWithIds.put(R.id.search_input, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
  }

  public SchoolSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at index 0, and cancel_button through view_pager at indexes 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SchoolSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.EditText) bindings[4]
        , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[5]
        , (com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager) bindings[6]
        );
    // rootLayout, the superclass field set from slot 0, loses its layout tag; setRootTag then
    // records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // Reading the flag under the lock pairs with the locked writes in invalidateAll and
    // executeBindings.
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
    // The layout takes no variables, yet true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }
}
