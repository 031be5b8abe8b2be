/*
 * Gives ActivityDataCenterBinding the ViewPager from slot 2 and the SmartTabLayout from slot 1,
 * both found by id, and keeps the root LinearLayout from slot 0 here. The static block runs right
 * after the map is created, so the map is complete before any instance calls mapBindings. Binding
 * tracks only whether a rebind is pending, through one flag.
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

public class ActivityDataCenterBindingImpl extends ActivityDataCenterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indices read in the private constructor.
        sViewsWithIds.put(R.id.viewpagertab, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    private final
    @NonNull
    LinearLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll writes 1; either value counts as pending.
     */
    private long dirtyFlags = -1;

    public ActivityDataCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDataCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the superclass takes the pager before the tabs.
        super(bindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire rebind for this layout.
            this.dirtyFlags = 0;
        }
    }
}
