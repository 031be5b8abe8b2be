/*
 * Builds a DataCenterOverviewItemBinding from an inflated layout. The id table gives each of the
 * seven child views a slot from 1 to 7, and mapBindings places them and the root in an eight-slot
 * array. The constructor passes slots 1 to 7 to the parent and keeps the root in its own field.
 * invalidateAll sets the dirty flag and requests a rebind, and executeBindings clears it without
 * touching any view.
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
 * Fills DataCenterOverviewItemBinding from its layout; the layout has no variables.
 */
public class DataCenterOverviewItemBindingImpl extends DataCenterOverviewItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chart_report_view, 1);
    sViewsWithIds.put(R.id.date_text, 2);
    sViewsWithIds.put(R.id.full_screen_button, 3);
    sViewsWithIds.put(R.id.main_title, 4);
    sViewsWithIds.put(R.id.no_chart_data_image, 5);
    sViewsWithIds.put(R.id.overview_title, 6);
    // Slot 7 is the highest, so mapBindings needs the size 8 passed below.
    sViewsWithIds.put(R.id.props_container, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DataCenterOverviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DataCenterOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the slot order equals the parent's parameter order, because the ids are numbered in the
    // same alphabetical sequence as the fields.
    super(bindingComponent, root, 0
        , (com.baidu.merchantshop.widget.ChartReportView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so that DataBindingUtil.getBinding on the root returns it.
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
    return variableSet;
  }
}
