/*
 * Concrete binding for the phone-and-service-time layout, with no variables and no observable
 * fields. Its constructor collects the views into an array using an id-to-slot table, passes three
 * of them to the parent and marks the binding dirty. executeBindings then only clears the dirty
 * flag, because there is nothing to apply.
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
import com.baidu.merchantshop.shopinfo.widget.PhoneAndServiceTimeView;

public class ActivityPhoneAndServiceTimeBindingImpl extends ActivityPhoneAndServiceTimeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. For example, btn_cancel from the
        // commonlib resources maps to slot 2, which the constructor casts to TextView and passes
        // as cancelButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_and_service_time, 1);
        sViewsWithIds.put(com.baidu.commonlib.R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_positive, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;
    public ActivityPhoneAndServiceTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneAndServiceTimeBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (PhoneAndServiceTimeView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be found from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, so hasPendingBindings reports true before the first pass. invalidateAll sets
     * it to 1 and executeBindings sets it to 0, always while holding this instance's lock.
     */
    private long mDirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
