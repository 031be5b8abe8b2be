/*
 * Maps the home data reminder layout into the parent binding's fields: a frame root, a linear
 * container and five item views. No data is bound, so the class only tracks whether a pass is
 * pending. The static block that fills the id table is declared after several methods but runs
 * when the class loads, and it gives the five items slots 2 to 6. The constructor schedules a
 * first pass, and executeBindings just resets the flags to zero.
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

public class HomeDataReminderItemViewLayoutBindingImpl extends HomeDataReminderItemViewLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout frameLayout;

    public HomeDataReminderItemViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 spans slot 0, the root, through slot 6, item five.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.item_one, 2);
        sViewsWithIds.put(R.id.item_two, 3);
        sViewsWithIds.put(R.id.item_three, 4);
        sViewsWithIds.put(R.id.item_four, 5);
        sViewsWithIds.put(R.id.item_five, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    private HomeDataReminderItemViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. The container comes from slot 1, then
        // item five, four, one, three and two come from slots 6, 5, 2, 4 and 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The container in slot 1 has no id entry, and this line clears the tag that marked it for
        // mapping.
        this.container.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // The flag becomes 1 and a pass is scheduled, which clears it.
        invalidateAll();

    }

}
