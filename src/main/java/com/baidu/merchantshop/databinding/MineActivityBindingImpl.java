/*
 * Concrete binding for activity_mine. The public constructor has ViewDataBinding.mapBindings fill
 * a twelve-slot array, with the ScrollView root in slot 0 and the id-mapped views in slots 1 to
 * 11. The private constructor then hands eleven of those slots to the parent by index. dirtyFlags
 * tracks whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it because no expressions are bound.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.mine.widget.MineListItem;
import com.baidu.merchantshop.widget.CircleAvatarView;

public class MineActivityBindingImpl extends MineActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns each listed view id a slot from 1 to 11, in the order the ids are put here. Slot 0
     * is left for the root ScrollView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mine_avatar, 1);
        sViewsWithIds.put(R.id.mine_name, 2);
        sViewsWithIds.put(R.id.mine_user_id, 3);
        sViewsWithIds.put(R.id.business_line, 4);
        sViewsWithIds.put(R.id.mine_shop_info_view, 5);
        sViewsWithIds.put(R.id.system_msg_sub_btn, 6);
        sViewsWithIds.put(R.id.account_manage_btn, 7);
        sViewsWithIds.put(R.id.feedback_btn, 8);
        sViewsWithIds.put(R.id.about_jmy_btn, 9);
        sViewsWithIds.put(R.id.change_account_btn, 10);
        sViewsWithIds.put(R.id.logout_btn, 11);
    }

    /**
     * The root ScrollView is kept here rather than in the parent, which exposes only the eleven
     * inner views.
     */
    @NonNull
    private final ScrollView scrollView;
        /**
         * Starts at -1, so hasPendingBindings reports true before invalidateAll first sets it to
         * 1.
         */
        private long dirtyFlags = -1;

    public MineActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 12, covering the root plus the eleven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, so each argument picks its slot by
        // index. For example, aboutJmyBtn comes from slot 9, accountManageBtn from slot 7, and
        // systemMsgSubBtn from slot 6.
        super(bindingComponent, root, 0
            , (MineListItem) bindings[9]
            , (MineListItem) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (MineListItem) bindings[8]
            , (TextView) bindings[11]
            , (CircleAvatarView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (MineListItem) bindings[6]
            );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's tag after mapping. setRootTag then ties root to this binding, so later
        // lookups on that view find this instance.
        this.scrollView.setTag(null);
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
            // Returns true for any id and stores nothing, since no field holds a variable.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to run, so clearing dirtyFlags under the lock completes the
            // rebind and ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
