/*
 * Fills the parent's view fields for item_clue_list and tracks a single pending-rebind flag; no
 * variables or expressions are bound. mapBindings fills a ten-slot array from the row's view tree,
 * using the id table from the static block, with the root in slot 0. The private constructor
 * forwards the slots to the parent, tags the root and invalidates. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ItemClueListBindingImpl extends ItemClueListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Nine ids take slots 1 to 9; the root needs no entry because it always fills slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero while a rebind is pending. It is set to 1 by invalidateAll and cleared by
     * executeBindings, always while synchronized on this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clue_time_text, 1);
        sViewsWithIds.put(R.id.clue_connect_status, 2);
        sViewsWithIds.put(R.id.clue_mobile_text, 3);
        sViewsWithIds.put(R.id.clue_copy_btn, 4);
        sViewsWithIds.put(R.id.clue_content_view, 5);
        sViewsWithIds.put(R.id.clue_content_text, 6);
        sViewsWithIds.put(R.id.clue_content_expend, 7);
        sViewsWithIds.put(R.id.clue_source_btn, 8);
        sViewsWithIds.put(R.id.clue_call_btn, 9);
    }

    public ItemClueListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are one root plus the nine mapped ids; adding an id to the static block
        // requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the array filled by mapBindings. The parent's fields are final, so every view must
     * pass through super here.
     */
    private ItemClueListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered from slot order to the parent's alphabetical order; for
        // example, clueCallBtn is slot 9 and comes first, and the root at slot 0 becomes
        // clueItemLayout.
        super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[1]);
        // -1 is overwritten with 1 by the invalidateAll call at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Here the root is clueItemLayout, so its tag is cleared before setRootTag runs.
        this.clueItemLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty, so hasPendingBindings returns true until the scheduled
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the synchronized block, so the lock is released before the rebind is
        // scheduled.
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
        // The layout has no variables; any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all the binding does, since no expressions are bound to the
            // row's views.
            this.mDirtyFlags = 0L;
        }
    }
}
