/*
 * Builds the product management screen's binding from thirteen mapped slots: an EditText, a
 * SlidingTabLayout, a SingleImageDropDownMenu, a DispatchEventViewPager and several text and
 * layout views. The constructor hands twelve slots to the superclass, keeps slot 0 itself as
 * mboundView0, tags the root and marks the binding dirty. Because executeBindings writes nothing
 * to the views, the dirty flag is the only state, set by invalidateAll and reset there.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ActivityProductManageBindingImpl extends ActivityProductManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_container, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.fream_view, 5);
        sViewsWithIds.put(R.id.status_select_menu_bg, 6);
        sViewsWithIds.put(R.id.rl_filter, 7);
        sViewsWithIds.put(R.id.status_select_menu, 8);
        sViewsWithIds.put(R.id.tv_filter, 9);
        sViewsWithIds.put(R.id.pager, 10);
        sViewsWithIds.put(R.id.bottom_view, 11);
        sViewsWithIds.put(R.id.new_product_btn, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityProductManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is slots 1 to 12 from sViewsWithIds plus slot 0 for the top LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityProductManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot numbers. Slot 11
        // (bottom_view) comes first, and slot 5 (fream_view) comes last, cast to SlidingTabLayout.
        // A cast that does not fit the inflated view throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.baidu.merchantshop.widget.SingleImageDropDownMenu) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager) bindings[10]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            );
        // Slot 0 has no id entry and no superclass field, so it is held here to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer as soon as super returns, before this line, so
        // this call leaves the flag at 1 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is non-zero from construction or invalidateAll until executeBindings resets
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted without being stored, and the result is true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
