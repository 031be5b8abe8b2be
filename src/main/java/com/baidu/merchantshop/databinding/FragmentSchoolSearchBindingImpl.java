/*
 * Builds the school-search binding by mapping a root FrameLayout, a list and an empty-state text
 * into a three-slot array. The constructor passes the text and list to the parent, tags the root
 * and calls invalidateAll. After that, dirtyFlags is 1 until a rebind pass runs executeBindings
 * and sets it to 0.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.XRecyclerView2;

/**
 * The layout declares no variables, so the binding holds views and a pending-rebind flag.
 */
public class FragmentSchoolSearchBindingImpl extends FragmentSchoolSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so recyclerview is 1 and empty_text_view is 2.
        sViewsWithIds.put(R.id.recyclerview, 1);
        sViewsWithIds.put(R.id.empty_text_view, 2);
    }

    /**
     * Needed only so its tag can be cleared in the constructor.
     */
    private final
    @NonNull
    FrameLayout rootFrame;

    /**
     * -1 makes hasPendingBindings true until the first rebind.
     */
    private long dirtyFlags = -1;

    public FragmentSchoolSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSchoolSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the text first, so bindings[2] comes before bindings[1].
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (XRecyclerView2) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then attaches this binding to the
        // root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, then calls requestRebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means executeBindings has not run since the last invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without keeping it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag changes, since nothing is bound.
            this.dirtyFlags = 0;
        }
    }
}
