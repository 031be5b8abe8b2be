/*
 * Concrete binding for activity_account_change: the static table maps two view ids to slots 1 and
 * 2 of a three-slot array, mapBindings fills that array from the root, and the private constructor
 * hands slots 1 and 2 to the parent while keeping slot 0 as the root LinearLayout. The layout
 * declares no variables, so the dirty flag only records whether a pass is pending and
 * executeBindings has nothing to apply besides clearing it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ActivityAccountChangeBindingImpl extends ActivityAccountChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes cast in the private constructor; slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.account_list, 1);
        sViewsWithIds.put(R.id.add_account_btn, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts nonzero so the binding reports pending work before its first pass; invalidateAll in
     * the constructor then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAccountChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.baidu.merchantshop.widget.MeasureListView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags after a pass means hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
