/*
 * Binds a layout whose LinearLayout root holds a ChartReportView, a date TextView, two ImageViews
 * and a DateSelectView to the fields of DataCenterDsrDataTrendItemBinding. The id table assigns
 * slots 1 to 5, and mapBindings returns a six-slot array with the root at 0. The constructor
 * passes all six slots to the parent. No data flows into these views here; invalidateAll sets the
 * dirty flag and executeBindings clears it.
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
 * Fills DataCenterDsrDataTrendItemBinding from its layout; the layout has no variables.
 */
public class DataCenterDsrDataTrendItemBindingImpl extends DataCenterDsrDataTrendItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chart_report_view, 1);
    sViewsWithIds.put(R.id.date, 2);
    sViewsWithIds.put(R.id.enter_full_screen, 3);
    sViewsWithIds.put(R.id.no_chart_data, 4);
    sViewsWithIds.put(R.id.period_select_view, 5);
  }

  public DataCenterDsrDataTrendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: one more than the highest index in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DataCenterDsrDataTrendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 is the second argument because the parent's parameter order, not the
    // slot number, decides each position.
    super(bindingComponent, root, 0
        , (com.baidu.merchantshop.widget.ChartReportView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.baidu.merchantshop.datacenter.widget.DateSelectView) bindings[5]
        );
    // The root is a parent field here, so its binding tag is cleared through that field.
    this.container.setTag(null);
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
