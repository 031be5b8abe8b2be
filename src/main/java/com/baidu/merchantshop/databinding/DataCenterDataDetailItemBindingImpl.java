/*
 * Binds a layout of two LinearLayouts, two TextViews and four plain Views to
 * DataCenterDataDetailItemBinding. mapBindings fills an eight-slot array. Slots 2 to 7 come from
 * the id table, while slots 0 and 1, which have no id entry, come from the views' binding tags.
 * The constructor hands the root, the two texts and the four Views to the parent, keeps the second
 * LinearLayout itself and clears both binding tags. The dirty flag is the only state, and
 * executeBindings just resets it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class DataCenterDataDetailItemBindingImpl extends DataCenterDataDetailItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout itemLayout;

    public DataCenterDataDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 through the highest mapped index, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.prop_1, 2);
        sViewsWithIds.put(R.id.prop_2, 3);
        sViewsWithIds.put(R.id.prop_3, 4);
        sViewsWithIds.put(R.id.prop_4, 5);
        sViewsWithIds.put(R.id.product_name, 6);
        sViewsWithIds.put(R.id.product_id, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    private DataCenterDataDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 6 come before slots 2 to 5 because the arguments follow the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.container.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

}
