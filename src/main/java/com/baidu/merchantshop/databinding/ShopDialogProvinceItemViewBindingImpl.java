/*
 * Binds a province list item with no variables: a FrameLayout root in slot 0 and three child views
 * located by id through sViewsWithIds. setVariable accepts any id, and executeBindings only clears
 * the dirty bits that invalidateAll sets. Until that first clear, hasPendingBindings reports true.
 */
package com.baidu.merchantshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class ShopDialogProvinceItemViewBindingImpl extends ShopDialogProvinceItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id is mapped to its slot in the bindings array, and the private constructor's casts
        // rely on these numbers: slot 2 goes to the base class as a plain View, slot 1 as a
        // RelativeLayout and slot 3 as a TextView.
        sViewsWithIds.put(R.id.province_bg, 1);
        sViewsWithIds.put(R.id.markSelected, 2);
        sViewsWithIds.put(R.id.province_name, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShopDialogProvinceItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopDialogProvinceItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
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
