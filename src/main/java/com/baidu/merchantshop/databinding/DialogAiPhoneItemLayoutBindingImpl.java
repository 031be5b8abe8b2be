/*
 * Concrete binding for dialog_ai_phone_item_layout. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a three-slot array, and the private
 * constructor hands those slots to the abstract parent. dirtyFlags records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings only clears it because
 * no expressions are bound.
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

public class DialogAiPhoneItemLayoutBindingImpl extends DialogAiPhoneItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding-array slots: title to 1 and mark_selected to 2. Slot 0 is not
     * listed here and holds the root container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.mark_selected, 2);
    }

        /**
         * Starts at -1, so hasPendingBindings reports true even before the constructor's
         * invalidateAll sets it to 1.
         */
        private long dirtyFlags = -1;

    public DialogAiPhoneItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3, covering the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAiPhoneItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Slot 2 becomes markSelected and slot 1 becomes
        // title, because the parent takes them in its own parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the container's tag once mapping is done. setRootTag then links root to this
        // binding, so later lookups on that view find this instance.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since no field here holds a variable.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing dirtyFlags under the lock is the
            // whole rebind and ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
