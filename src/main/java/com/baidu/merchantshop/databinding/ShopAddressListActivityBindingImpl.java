/*
 * Concrete binding for activity_shop_address_list. The public constructor has
 * ViewDataBinding.mapBindings fill a four-slot array: the RelativeLayout root in slot 0 and three
 * id-mapped views in slots 1 to 3. The private constructor passes slots 3, 2 and 1 to the parent
 * in its parameter order. dirtyFlags marks a pending rebind; invalidateAll sets it and requests a
 * rebind, and executeBindings clears it because nothing is bound.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.XRecyclerView2;

public class ShopAddressListActivityBindingImpl extends ShopAddressListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps shop_recyclerview to slot 1, add_shop_address_btn_view to slot 2 and
     * add_shop_address_btn to slot 3, leaving slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_recyclerview, 1);
        sViewsWithIds.put(R.id.add_shop_address_btn_view, 2);
        sViewsWithIds.put(R.id.add_shop_address_btn, 3);
    }

    /**
     * Holds the root RelativeLayout, which the parent class does not expose.
     */
    @NonNull
    private final RelativeLayout rootLayout;
        /**
         * Starts at -1, so a binding reports pending work even before invalidateAll sets it to 1.
         */
        private long dirtyFlags = -1;

    public ShopAddressListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4, covering the root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopAddressListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (XRecyclerView2) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag links root to this binding for
        // later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id by returning true, without storing anything.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, resetting dirtyFlags under the lock is the entire
            // rebind.
            this.dirtyFlags = 0;
        }
    }
}
