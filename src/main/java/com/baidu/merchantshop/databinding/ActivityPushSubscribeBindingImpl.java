/*
 * Wires the push subscription settings screen: a ScrollView root, a setting row with text, an
 * icon, status text and an arrow, a block with start and end time rows, and eleven SettingItemView
 * rows. sViewsWithIds gives each of 23 ids a slot, mapBindings fills a 24-slot array, and the
 * private constructor casts each slot to the type the superclass expects. No expression is bound,
 * so the dirty flag is the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.SettingItemView;

public class ActivityPushSubscribeBindingImpl extends ActivityPushSubscribeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.push_setting_item, 1);
        sViewsWithIds.put(R.id.push_setting_text_view, 2);
        sViewsWithIds.put(R.id.push_msg_setting_text, 3);
        sViewsWithIds.put(R.id.push_setting_text_ic, 4);
        sViewsWithIds.put(R.id.push_setting_status, 5);
        sViewsWithIds.put(R.id.push_setting_item_arrow, 6);
        sViewsWithIds.put(R.id.push_setting_items, 7);
        sViewsWithIds.put(R.id.msg_time_item, 8);
        sViewsWithIds.put(R.id.dnd_detail_item, 9);
        sViewsWithIds.put(R.id.start_time_item, 10);
        sViewsWithIds.put(R.id.start_time_text, 11);
        sViewsWithIds.put(R.id.end_time_item, 12);
        sViewsWithIds.put(R.id.end_time_text, 13);
        sViewsWithIds.put(R.id.clue_msg_item, 14);
        sViewsWithIds.put(R.id.goods_msg_item, 15);
        sViewsWithIds.put(R.id.order_msg_item, 16);
        sViewsWithIds.put(R.id.comment_msg_item, 17);
        sViewsWithIds.put(R.id.after_sale_item, 18);
        sViewsWithIds.put(R.id.merchant_msg_item, 19);
        sViewsWithIds.put(R.id.violation_msg_item, 20);
        sViewsWithIds.put(R.id.funds_msg_item, 21);
        sViewsWithIds.put(R.id.function_msg_item, 22);
        sViewsWithIds.put(R.id.operate_msg_item, 23);
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    // runtime
    private long mDirtyFlags = -1L;

    // bind
    public ActivityPushSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is ids 1 to 23 plus slot 0, the ScrollView at the top of the tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityPushSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so the indices jump. The first argument
        // is slot 18 (after_sale_item), and the last is slot 20 (violation_msg_item). Each cast
        // must fit the view inflated for that id, such as ImageView for slot 6 and
        // AppCompatImageView for slot 4, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (SettingItemView) bindings[18]
                , (SettingItemView) bindings[14]
                , (SettingItemView) bindings[17]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[13]
                , (SettingItemView) bindings[22]
                , (SettingItemView) bindings[21]
                , (SettingItemView) bindings[15]
                , (SettingItemView) bindings[19]
                , (SettingItemView) bindings[8]
                , (LinearLayout) bindings[9]
                , (SettingItemView) bindings[23]
                , (SettingItemView) bindings[16]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[11]
                , (SettingItemView) bindings[20]
        );
        // Slot 0 is held here rather than in the superclass, and its tag is cleared once it is
        // mapped.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, because the -1 field initializer already ran when super returned;
        // requestRebind then asks the library to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings next runs.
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change here schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Writes nothing to the views; it only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
