/*
 * Binds a list item made of a LinearLayout root, a title TextView and the mark_selected ImageView,
 * with no expressions to evaluate. The two ids map to slots 1 and 2, the root takes slot 0, and
 * all three views are passed to the superclass.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class RectificationQuestionItemBindingImpl extends RectificationQuestionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Zero by default until the constructor sets it to -1 after super returns; invalidateAll then
     * sets it to 1, and executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.mark_selected, 2);
    }

    public RectificationQuestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RectificationQuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 0 (the root LinearLayout), slot 2 (the ImageView) and slot 1 (the TextView)
        // in that order, which must match the superclass constructor's parameters.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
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
        // No variables are stored, yet any id gets true and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound, a rebind only resets the flag to 0, so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
