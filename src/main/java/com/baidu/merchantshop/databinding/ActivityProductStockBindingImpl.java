/*
 * Concrete binding for activity_product_stock. A static table assigns four view ids to slots 1 to
 * 4, mapBindings walks the inflated tree into a five-slot array, and the private constructor casts
 * those slots into the parent's fields, with slot 0 holding the ScrollView root. The layout has no
 * variables or observed fields, so the dirty-flag methods only record whether a rebind was
 * requested, and executeBindings clears that flag without touching any view. invalidateAll,
 * hasPendingBindings and executeBindings share the single mDirtyFlags value, guarded by
 * synchronizing on the binding.
 */
package com.baidu.merchantshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class ActivityProductStockBindingImpl extends ActivityProductStockBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads, and slot 0 is
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update_stock_item_view, 1);
        sViewsWithIds.put(R.id.update_stock_bar_view, 2);
        sViewsWithIds.put(R.id.update_stock_batch, 3);
        sViewsWithIds.put(R.id.update_stock_done, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityProductStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProductStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that came from the layout; setRootTag then stores this binding on the
        // root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it narrows the all-ones flags to bit 0 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. After this call, hasPendingBindings returns true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock is the whole pass, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
