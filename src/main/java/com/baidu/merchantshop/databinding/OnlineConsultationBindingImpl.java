/*
 * Binds the online-consultation layout, which exposes no views beyond its LinearLayout root and
 * declares no variables. The constructor maps only the root and sets the dirty flag through
 * invalidateAll. The scheduled rebind clears the flag again without touching any view.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OnlineConsultationBindingImpl extends OnlineConsultationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout linearLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With a null map, no child view is captured, so mapBindings only fills slot 0.
        sViewsWithIds = null;
    }

    public OnlineConsultationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OnlineConsultationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Assigned after super returns, then replaced by 1 in invalidateAll below.
        this.mDirtyFlags = -1L;
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on it.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
