/*
 * Connects a layout with a FrameLayout root to its binding base class. The static id table tells
 * mapBindings which slot each found view goes into, and the private constructor casts those slots
 * into the parent's four view fields. The dirty flag is the only state: invalidateAll raises it
 * and schedules a rebind, and executeBindings just clears it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ActivityShopinfoBaseContactInfoScrollBindingImpl extends ActivityShopinfoBaseContactInfoScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 belongs to the root, so the four ids fill slots 1 to 4, and the size 5 given to
        // mapBindings is one more than the highest index.
        sViewsWithIds.put(R.id.refresh_view, 1);
        sViewsWithIds.put(R.id.shop_info_contact_info_container, 2);
        // This id is read from a different R class than the other three but goes into the same
        // table.
        sViewsWithIds.put(com.baidu.commonlib.R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityShopinfoBaseContactInfoScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShopinfoBaseContactInfoScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order. A view
        // whose type in the layout differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.baidu.commonlib.common.widget.refresh.container.MPtrFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag on the root after mapBindings has used it to place the view at
        // index 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field initializer sets all bits and the constructor's invalidateAll then sets 1,
            // so this reports true until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
