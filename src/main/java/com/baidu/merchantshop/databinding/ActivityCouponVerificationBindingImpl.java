/*
 * Collects the views of the coupon verification screen into ActivityCouponVerificationBinding: 22
 * found by id, plus three more at slots 0, 1 and 2 that have no id entry. mapBindings returns a
 * 25-slot array. The private constructor passes slots to the superclass in that class's parameter
 * order, which does not follow slot order. The layout has no variables, so binding reduces to
 * setting, clearing and reading one dirty flag.
 */
package com.baidu.merchantshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class ActivityCouponVerificationBindingImpl extends ActivityCouponVerificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because slots 0 to 2 are filled without an id; the highest slot, 24 for
        // back_home_btn, fixes the array size at 25.
        sViewsWithIds.put(R.id.coupon, 3);
        sViewsWithIds.put(R.id.use_time, 4);
        sViewsWithIds.put(R.id.goods_name, 5);
        sViewsWithIds.put(R.id.goods_type, 6);
        sViewsWithIds.put(R.id.valid_date, 7);
        sViewsWithIds.put(R.id.verify_shop, 8);
        sViewsWithIds.put(R.id.bearer, 9);
        sViewsWithIds.put(R.id.id_num_type, 10);
        sViewsWithIds.put(R.id.id_num, 11);
        sViewsWithIds.put(R.id.student_card, 12);
        sViewsWithIds.put(R.id.receiver, 13);
        sViewsWithIds.put(R.id.tel, 14);
        sViewsWithIds.put(R.id.order_num, 15);
        sViewsWithIds.put(R.id.scan_code_btn, 16);
        sViewsWithIds.put(R.id.input, 17);
        sViewsWithIds.put(R.id.clear, 18);
        sViewsWithIds.put(R.id.content_container, 19);
        sViewsWithIds.put(R.id.coupon_status, 20);
        sViewsWithIds.put(R.id.use_coupon, 21);
        sViewsWithIds.put(R.id.empty_view, 22);
        sViewsWithIds.put(R.id.no_right, 23);
        sViewsWithIds.put(R.id.back_home_btn, 24);
    }

    public ActivityCouponVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 covers slots 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCouponVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument comes from slot 24 and the last from slot 8, so match each argument
        // to its id by slot number, not position; for example, the EditText from slot 17 is the
        // input id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[19]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // These tags are cleared only after mapBindings has already placed the views in the array.
        this.content.setTag(null);
        this.orderInfo.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
