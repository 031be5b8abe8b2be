/*
 * Concrete binding for activity_message: a static table maps four view ids to slots 1 to 4,
 * mapBindings fills a five-slot array from the root, and the private constructor reorders those
 * slots into the parent's parameter order while keeping slot 0 as the root ConstraintLayout. With
 * no layout variables, the dirty flag just records whether a pass is pending, and executeBindings
 * only clears it.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_tablayout, 1);
        // Slots 2 and 4 are the tab strip and the pager, as the constructor casts them.
        sViewsWithIds.put(R.id.viewpagertab, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Initial -1 marks every bit dirty before the constructor's invalidateAll sets it to 1; either
     * way hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: index 0 for the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so slot 3 (view_line) goes second and
        // slot 2 goes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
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
            // Resetting to zero after a pass means only invalidateAll marks the binding dirty again.
            mDirtyFlags = 0;
        }
    }

}
