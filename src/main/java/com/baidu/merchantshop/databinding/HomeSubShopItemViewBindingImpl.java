/*
 * Maps the sub-shop item layout into the parent binding: a frame root, an avatar, a title and a
 * selection mark. No data is bound. The constructor locates the four views once with mapBindings,
 * casts them into the parent's fields and calls invalidateAll. This sets the dirty flag to 1 and
 * schedules a pass, and executeBindings then resets it to 0. The flag field is declared at the end
 * of the class, but its all-ones initializer runs before the constructor body.
 */
package com.baidu.merchantshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class HomeSubShopItemViewBindingImpl extends HomeSubShopItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The avatar, title and mark take slots 1 to 3, with slot 0 the root frame, hence a count
        // of 4.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.mark_selected, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeSubShopItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeSubShopItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: the avatar from slot 1, then the
        // mark from slot 3, then the title from slot 2.
        super(bindingComponent, root, 0
            , (com.baidu.merchantshop.widget.CircleAvatarView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer runs after super() and before this body, so invalidateAll replaces
        // the all-ones start value with 1.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done, and it makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
