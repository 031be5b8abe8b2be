/*
 * Binds the product-list item layout, which has no variables. The constructor maps the root
 * LinearLayout and 18 id-tagged views into the superclass fields, and dirtyFlags records whether a
 * rebind is pending. invalidateAll sets the flag and requests a rebind, executeBindings only
 * clears it, and hasPendingBindings reports it, all synchronized on this.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class ItemProductListBindingImpl extends ItemProductListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 18 are the indexes the constructor reads back. Slot 0 is left for the root,
        // which gives the array size of 19 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_id, 1);
        sViewsWithIds.put(R.id.iv_copy, 2);
        sViewsWithIds.put(R.id.tv_online_by_auto_reform, 3);
        sViewsWithIds.put(R.id.product_status, 4);
        sViewsWithIds.put(R.id.product_thumbnail, 5);
        sViewsWithIds.put(R.id.product_thumbnail_frame_line, 6);
        sViewsWithIds.put(R.id.product_name, 7);
        sViewsWithIds.put(R.id.num_view, 8);
        sViewsWithIds.put(R.id.product_sale, 9);
        sViewsWithIds.put(R.id.product_stock, 10);
        sViewsWithIds.put(R.id.product_price, 11);
        sViewsWithIds.put(R.id.cl_audit_reason, 12);
        sViewsWithIds.put(R.id.tv_audit_reason_title, 13);
        sViewsWithIds.put(R.id.tv_auto_reform_status, 14);
        sViewsWithIds.put(R.id.iv_arrow, 15);
        sViewsWithIds.put(R.id.tv_audit_reason, 16);
        sViewsWithIds.put(R.id.item_action_more, 17);
        sViewsWithIds.put(R.id.item_action_view, 18);
    }

    private final
    @NonNull
    LinearLayout rootLayout;

    /**
     * The initial -1 is replaced by 1 when the constructor calls invalidateAll; any non-zero value
     * makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1;

    public ItemProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are not in slot order but in alphabetical order of the view ids:
        // cl_audit_reason (slot 12) comes first and tv_online_by_auto_reform (slot 3) last. Each
        // slot's cast type must match the layout or a ClassCastException is thrown; slot 6 is cast
        // to plain View.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[15]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (ImageView) bindings[5]
                , (android.view.View) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
