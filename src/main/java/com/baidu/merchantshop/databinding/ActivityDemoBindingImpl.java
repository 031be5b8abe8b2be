/*
 * Gives ActivityDemoBinding the ViewPager from slot 2 and the SmartTabLayout from slot 1, and
 * keeps the root LinearLayout from slot 0 here. The static block that fills sViewsWithIds sits
 * below several methods, but static initializers run in textual order after the map is created.
 * Both ids are therefore present before the first instance is built. A single dirty flag records
 * whether a rebind is pending.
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

public class ActivityDemoBindingImpl extends ActivityDemoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to all ones before the constructor body runs; the constructor's invalidateAll then
     * writes 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivityDemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
            // Unlike its siblings, this method returns from inside the lock; the result is the
            // same.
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
        // Accepts any id and stores nothing.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.viewpagertab, 1);
        // The pager id here is view_pager, while the data centre layout uses viewpager; each map
        // has to use the ids of its own layout.
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since there are no expressions.
            mDirtyFlags = 0x0L;
        }
    }
    /**
     * Reached only through the public constructor, which supplies the mapped array.
     */
    private ActivityDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending pass runs executeBindings.
        invalidateAll();

    }

}
