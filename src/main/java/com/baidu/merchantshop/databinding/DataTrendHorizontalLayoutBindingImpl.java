/*
 * Binds a LinearLayout root holding a date TextView, a close ImageView and a ChartReportView to
 * DataTrendHorizontalLayoutBinding. mapBindings uses the id table to fill a four-slot array. The
 * private constructor passes slots 3, 2 and 1 to the parent in its parameter order, and the root
 * stays in this class's own field. hasPendingBindings reads the dirty flag under the same lock
 * that invalidateAll and executeBindings use to write it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.ChartReportView;

public class DataTrendHorizontalLayoutBindingImpl extends DataTrendHorizontalLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.chart_report_view, 3);
    }

    // views
    @NonNull
    private final LinearLayout linearLayout;
    // runtime
    private long mDirtyFlags = -1L;

    // bind
    public DataTrendHorizontalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DataTrendHorizontalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChartReportView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        // Removes the binding tag that mapBindings read from the root.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
