/*
 * Binds a layout whose LinearLayout root holds four TextViews to the fields of
 * ChooseMerchantUnopenedItemBinding. mapBindings fills a five-slot array from the id table, the
 * private constructor casts each slot into a parent field, and invalidateAll then schedules a
 * rebind. Nothing is bound to data; executeBindings only resets the dirty flag that
 * hasPendingBindings reads.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ChooseMerchantUnopenedItemBindingImpl extends ChooseMerchantUnopenedItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.merchant_type, 1);
        sViewsWithIds.put(R.id.merchant_type_target, 2);
        sViewsWithIds.put(R.id.merchant_type_desc, 3);
        sViewsWithIds.put(R.id.open_merchant, 4);
    }

    // runtime
    private long mDirtyFlags = -1L;

    // bind
    public ChooseMerchantUnopenedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, plus the ids mapped to 1 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChooseMerchantUnopenedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2 because the arguments follow the parent's parameter
        // order. Swapping two TextView arguments would still compile but would attach the wrong
        // views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Clears the binding tag that let mapBindings place the root at index 0.
        this.itemContainer.setTag(null);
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
