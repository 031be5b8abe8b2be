/*
 * Binds a course list row. Four ids map to slots 1 to 4, and mapBindings puts the RelativeLayout
 * root at slot 0. The superclass receives the item_pv_num_text TextView, the item_tag_views
 * LinearLayout, the title TextView, the root and the RoundedImageView, in that order. The
 * constructor then clears a layout tag through the superclass field itemView and registers this
 * binding on the root.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.RoundedImageView;

public class SchoolCourseListItemLayoutBindingImpl extends SchoolCourseListItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * This initializer runs right after super returns, so -1 is in place before invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.item_tag_views, 2);
        sViewsWithIds.put(R.id.item_pv_num_text, 3);
        sViewsWithIds.put(R.id.pic, 4);
    }

    public SchoolCourseListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is a static method inherited from ViewDataBinding, so it is called
        // unqualified; 5 covers slot 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SchoolCourseListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (RoundedImageView) bindings[4]
        );
        this.itemView.setTag(null);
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
        // No observable fields exist, since the count passed to super is 0, so this never reports
        // a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
