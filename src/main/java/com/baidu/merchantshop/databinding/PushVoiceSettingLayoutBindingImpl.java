/*
 * Binds a LinearLayout-rooted settings screen. A static table maps nine view ids to slots 1 to 9,
 * and mapBindings fills a ten-slot array with the root at slot 0. The private constructor hands
 * the slots to the superclass in that class's own parameter order, not in slot order. After that,
 * the binding only tracks one dirty flag: invalidateAll sets it and executeBindings clears it,
 * because the layout binds no expressions.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;

public class PushVoiceSettingLayoutBindingImpl extends PushVoiceSettingLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public PushVoiceSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus the nine id slots, so the highest index used, 9, fits in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
        return true;
    }

    static {
        // Each id keeps the slot number the constructor reads it from; for example,
        // voice_setting_toggle lands in slot 3 and is cast to ToggleButton.
        sViewsWithIds.put(R.id.setting_item_text, 1);
        sViewsWithIds.put(R.id.setting_item_sub_text, 2);
        sViewsWithIds.put(R.id.voice_setting_toggle, 3);
        sViewsWithIds.put(R.id.voice_setting_items, 4);
        sViewsWithIds.put(R.id.clue_msg_item, 5);
        sViewsWithIds.put(R.id.order_msg_item, 6);
        sViewsWithIds.put(R.id.comment_msg_item, 7);
        sViewsWithIds.put(R.id.after_sale_item, 8);
        sViewsWithIds.put(R.id.merchant_msg_item, 9);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    private PushVoiceSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, so after_sale_item from slot 8
        // comes first and voice_setting_toggle from slot 3 comes last. Reordering the casts out of
        // step with that order would put views in the wrong fields or fail a cast.
        super(bindingComponent, root, 0
            , (com.baidu.merchantshop.widget.SettingItemView) bindings[8]
            , (com.baidu.merchantshop.widget.SettingItemView) bindings[5]
            , (com.baidu.merchantshop.widget.SettingItemView) bindings[7]
            , (com.baidu.merchantshop.widget.SettingItemView) bindings[9]
            , (com.baidu.merchantshop.widget.SettingItemView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ToggleButton) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

}
