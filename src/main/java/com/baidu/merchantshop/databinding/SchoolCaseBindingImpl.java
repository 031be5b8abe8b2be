/*
 * Binds a FrameLayout-rooted screen holding a SmartTabLayout, a SingleImageDropDownMenu with a
 * RelativeLayout behind it, a HorizontalScrollView around a SingleLineChoiceView, a
 * DispatchEventViewPager and a RelativeLayout at empty_text_view. None of these carries an
 * expression. The static table gives the seven ids slots 1 to 7, and mapBindings fills an
 * eight-slot array with the root at slot 0. The private constructor passes slots 7, 5, 4, 3, 2, 6
 * and 1 to the superclass in that order and keeps the root itself.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.baidu.merchantshop.widget.SingleImageDropDownMenu;
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SchoolCaseBindingImpl extends SchoolCaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout frameLayout;

    /**
     * Assigned -1 after super returns, so hasPendingBindings is true until executeBindings first
     * runs; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpagertab, 1);
        sViewsWithIds.put(R.id.status_select_menu_bg, 2);
        sViewsWithIds.put(R.id.status_select_menu, 3);
        sViewsWithIds.put(R.id.single_line_choice_view_wrap, 4);
        sViewsWithIds.put(R.id.single_line_choice_view, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.empty_text_view, 7);
    }

    public SchoolCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven id slots, matching the highest index used, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SchoolCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[7], (SingleLineChoiceView) bindings[5], (HorizontalScrollView) bindings[4], (SingleImageDropDownMenu) bindings[3], (RelativeLayout) bindings[2], (DispatchEventViewPager) bindings[6], (SmartTabLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        // The root is the only view the superclass does not receive; it is held here so its layout
        // tag can be cleared.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running bindings only clears the flag, and hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0L;
        }
    }
}
