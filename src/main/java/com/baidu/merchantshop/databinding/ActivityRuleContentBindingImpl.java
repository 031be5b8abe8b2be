/*
 * Fills a four-slot binding for a screen with a WebView and two TextViews under a LinearLayout
 * root, and tracks one dirty flag. The flag is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, which writes nothing to the views.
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
 * Fills ActivityRuleContentBinding from its layout; the layout has no variables.
 */
public class ActivityRuleContentBindingImpl extends ActivityRuleContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rule_content_web_view, 1);
    sViewsWithIds.put(R.id.rule_time, 2);
    sViewsWithIds.put(R.id.rule_title, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRuleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the three ids above plus slot 0, the top LinearLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityRuleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds, so the WebView is slot 1 and the two TextViews are slots
    // 2 and 3. A cast that does not fit the inflated view fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 after the field initializer has set it to -1, then asks the library to
    // schedule executeBindings.
    invalidateAll();
  }

  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, 1 or -1, counts as pending.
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
