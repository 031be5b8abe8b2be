/*
 * Concrete binding for choose_merchant_opened_item_layout. A static table assigns five view ids to
 * slots 1 to 5, mapBindings fills a six-slot array from the inflated tree, and the private
 * constructor casts the slots into the parent's fields, with slot 0 as the LinearLayout root. The
 * layout has no variables or observed fields. The dirty-flag methods therefore only track whether
 * a rebind was requested, and executeBindings just clears mDirtyFlags under a lock on the binding.
 */
package com.baidu.merchantshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class ChooseMerchantOpenedItemLayoutBindingImpl extends ChooseMerchantOpenedItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot order here differs from the constructor's parameter order, so each slot must be
        // read back by number and not by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.merchant_type, 1);
        sViewsWithIds.put(R.id.merchant_status, 2);
        sViewsWithIds.put(R.id.merchant_type_target, 3);
        sViewsWithIds.put(R.id.merchant_type_desc, 4);
        sViewsWithIds.put(R.id.enter, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChooseMerchantOpenedItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 is the root at slot 0 plus the five id-mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChooseMerchantOpenedItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to parameters by id. For example, bindings[5] is the enter view and becomes
        // the first argument, and bindings[1] is merchant_type and becomes the third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the flags to bit 0 while
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending pass, because there are no variables to track
                // separately.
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
        // Returns true for every variable id without storing anything.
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
            // Clearing the flags is the whole pass, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
