/*
 * Maps the kingkong item layout into the parent binding's fields: a root linear layout, a title, a
 * container, a banner with its indicator, and a text for missing permission. Nothing is bound to
 * data. The public constructor finds the six views once through mapBindings, and the private
 * constructor casts them into place and calls invalidateAll. The dirty flag goes from 1 back to 0
 * in executeBindings, and hasPendingBindings reads it under the same lock.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class HomeKingkongItemViewLayoutBindingImpl extends HomeKingkongItemViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The title takes slot 1 and the container takes slot 2, with slot 0 the root. Slots 0 to
        // 5 give the count of 6.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.kingkong_banner, 3);
        sViewsWithIds.put(R.id.kingkong_indicator, 4);
        sViewsWithIds.put(R.id.no_permission_tips, 5);
    }

    public HomeKingkongItemViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The unqualified mapBindings is the static method inherited from ViewDataBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeKingkongItemViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. The container comes from slot 2,
        // then the banner from 3, the indicator from 4 and the tips from 5, and the title from
        // slot 1 comes last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (Banner) bindings[3]
                , (RectangleIndicator) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once it is held in a field.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions, only clear the dirty flags
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
