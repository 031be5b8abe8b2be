/*
 * Binds the school-list item layout, whose root RelativeLayout the superclass exposes as
 * searchItemView together with three TextViews. Construction maps the views into a 4-slot array
 * and marks the binding dirty. The scheduled rebind only clears mDirtyFlags, as there are no
 * variables or expressions.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ItemSchoolListBindingImpl extends ItemSchoolListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot indices must match the constructor casts; slot 0 is the root searchItemView.
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.item_tag_name, 2);
        sViewsWithIds.put(R.id.item_pv_num_text, 3);
    }

    // runtime
    private long mDirtyFlags = -1L;

    // bind
    public ItemSchoolListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 4 is the root plus the three ids mapped in sViewsWithIds; mapping
        // another view means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSchoolListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run from slot 3 down to slot 0, following the superclass constructor's
        // parameters. A type mismatch with the layout throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // The root is the superclass field searchItemView, so its tag is cleared here.
        this.searchItemView.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its initial -1 to 1 and schedules the first rebind.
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
        // Accepts any id without storing it.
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
            // Clearing to 0 ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
