/*
 * Builds a binding for a layout whose root FrameLayout holds a choice row, a list and an
 * empty-state text, and looks them up by id through a four-slot array. The constructor passes the
 * three views to the parent, clears and resets the root's tag, and calls invalidateAll. As a
 * result, dirtyFlags goes from -1 to 1, and a rebind pass later clears it to 0.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

/**
 * The layout has no variables, so none of these overrides bind data.
 */
public class FragmentBaseCommentBindingImpl extends FragmentBaseCommentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is left for the root, so single_line_choice_view gets 1, recyclerview 2 and
        // empty_text_view 3.
        sViewsWithIds.put(R.id.single_line_choice_view, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.empty_text_view, 3);
    }

    /**
     * Kept only so its tag can be cleared in the constructor.
     */
    private final
    @NonNull
    FrameLayout rootFrame;

    /**
     * -1 keeps hasPendingBindings true before the first rebind.
     */
    private long dirtyFlags = -1;

    public FragmentBaseCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = the root plus the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBaseCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is text (slot 3), list (slot 2), choice view (slot 1), matching the
        // parent's parameters, not the slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (com.baidu.merchantshop.widget.XRecyclerView2) bindings[2]
                , (com.baidu.merchantshop.widget.SingleLineChoiceView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings read from the root, then setRootTag attaches this binding to
        // it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock so that readers on other threads see it, then schedules
            // the rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind has been requested but executeBindings has not yet run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag changes, because there are no expressions to apply.
            this.dirtyFlags = 0;
        }
    }
}
