/*
 * Fills the parent's three view fields for shop_dialog_shop_item_view, keeps the root FrameLayout
 * privately and tracks one pending-rebind flag. mapBindings fills a four-slot array using the
 * static id table, and the private constructor passes slots 1 to 3 upward, tags the root and
 * invalidates. No variables are bound, so a rebind only clears the flag.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ShopDialogShopItemViewBindingImpl extends ShopDialogShopItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Three ids take slots 1 to 3; slot 0 is the root and needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The layout's root, kept only so its tag can be cleared.
     */
    @NonNull
    private final FrameLayout frameLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.province_bg, 1);
        sViewsWithIds.put(R.id.shop_name, 2);
        sViewsWithIds.put(R.id.shop_select_radio, 3);
    }

    public ShopDialogShopItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShopDialogShopItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 match the parent's parameter order exactly, so no reordering is needed
        // here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.frameLayout = (FrameLayout) bindings[0];
        // Cleared once mapping is done, before setRootTag stores this binding on the root.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released.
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
        // Nothing is stored; any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view receives a bound value.
            this.mDirtyFlags = 0L;
        }
    }
}
