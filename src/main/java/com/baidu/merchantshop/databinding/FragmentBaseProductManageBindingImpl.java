/*
 * Builds a binding for a RelativeLayout that holds a tip bar (its layout, icon and text), a list
 * and an empty-state text, using a six-slot array from mapBindings. The constructor passes the
 * five views to the parent, tags the root and calls invalidateAll. The id table is filled in a
 * static block further down. Static initializers run in source order when the class loads, so the
 * table is complete before any constructor can read it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class FragmentBaseProductManageBindingImpl extends FragmentBaseProductManageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Created empty here; the static block below adds the five ids before the class is first used.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is set before the constructor body runs, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentBaseProductManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read inside the lock, so both results come from the same snapshot.
            if (mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then asks the base for a rebind pass outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, because the layout declares no variables.
        return true;
    }

    static {
        // For example, tip_layout maps to bindings[1] and is cast to ConstraintLayout below;
        // empty_text is bindings[5].
        sViewsWithIds.put(R.id.tip_layout, 1);
        sViewsWithIds.put(R.id.iv_tip, 2);
        sViewsWithIds.put(R.id.tv_automatic_rectification, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind only clears the flag, since nothing is bound.
            mDirtyFlags = 0x0L;
        }
    }
    private FragmentBaseProductManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is empty text, icon, list, tip layout, tip text, so the
        // indexes run 5, 2, 4, 1, 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind pass.
        invalidateAll();

    }

}
