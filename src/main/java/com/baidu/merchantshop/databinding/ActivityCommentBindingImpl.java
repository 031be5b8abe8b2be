/*
 * Fills the parent's view fields for activity_comment and tracks whether a rebind is pending, but
 * binds no variables or expressions. ViewDataBinding.mapBindings fills a ten-slot array from the
 * view tree, using the id-to-slot table built in the static block. The private constructor passes
 * those slots to the parent, tags the root and marks the binding dirty. After that, invalidateAll
 * and executeBindings only set and clear one dirty flag under the object's lock.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ActivityCommentBindingImpl extends ActivityCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root LinearLayout,
     * which needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout linearLayout;

    /**
     * Nonzero means a rebind is pending. After construction only the value 1 is set, and
     * executeBindings resets it to 0. Always read and written while synchronized on this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_type, 1);
        sViewsWithIds.put(R.id.input_container, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.filter, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        // Slots 7 and 8 are the tab strip and the pager.
        sViewsWithIds.put(R.id.viewpagertab, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.mask, 9);
    }

    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 is one root plus the nine ids mapped in the static block, so it must
        // grow if an id is added there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot to match the parent's parameter order. For example,
        // cancel comes first in that order and R.id.cancel maps to slot 6, so bindings[6] is
        // passed first.
        super(bindingComponent, root, 0, (TextView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[5], (EditText) bindings[3], (FrameLayout) bindings[2], (View) bindings[9], (TextView) bindings[1], (DispatchEventViewPager) bindings[8], (SmartTabLayout) bindings[7]);
        this.mDirtyFlags = -1L;
        this.linearLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the synchronized block, so the lock is not held while ViewDataBinding
        // schedules executeBindings.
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
        // Stores nothing: the layout declares no variables, and any id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, because no view receives a bound value.
            this.mDirtyFlags = 0L;
        }
    }
}
