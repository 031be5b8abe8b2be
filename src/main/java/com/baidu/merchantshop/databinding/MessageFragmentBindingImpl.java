/*
 * Binds the message fragment layout: a ConstraintLayout root holding a MultiLineChoiceView, an
 * LRecyclerView and two TextViews. The views are resolved once in the constructor. After that only
 * mDirtyFlags changes: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it under the instance lock.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.MultiLineChoiceView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MessageFragmentBindingImpl extends MessageFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_message, 1);
        sViewsWithIds.put(R.id.tv_mark_read, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.empty_view_title, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    // bind
    public MessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5-slot array holds the root at index 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order, so slot 4 (empty_view_title)
        // comes first. Each cast must match the layout's view type.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (MultiLineChoiceView) bindings[1]
                , (LRecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction, since invalidateAll has set the flag to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
