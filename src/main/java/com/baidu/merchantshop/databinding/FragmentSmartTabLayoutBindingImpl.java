/*
 * Maps the views of a chart fragment layout into the fields of FragmentSmartTabLayoutBinding and
 * pushes one bound value, a JSON result string, into the showJsonResult text view. The constructor
 * finds every view once through mapBindings and then marks the whole binding dirty. setJsonResult
 * and setVariable store the string and set bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings runs after requestRebind has scheduled a pass. It takes and clears the shared
 * dirty mask under synchronized(this), then writes the text if either bit was set.
 */
package com.baidu.merchantshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.widget.ChartReportView;
import com.baidu.merchantshop.widget.TendencyChart;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FragmentSmartTabLayoutBindingImpl extends FragmentSmartTabLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The table maps view ids to fixed slots of the bindings array. Slot 0 holds the root. Slot 1
     * has no entry here and holds the text view that executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tendency_chart, 2);
        sViewsWithIds.put(R.id.chart_report_view, 3);
        sViewsWithIds.put(R.id.send, 4);
        sViewsWithIds.put(R.id.show_empty, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    // views
    @NonNull
    private final LinearLayout linearLayout;
    // runtime
    private long mDirtyFlags = -1L;

    // bind
    public FragmentSmartTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 covers slots 0 through 6, and 6 is the highest slot in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSmartTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, the chart report view sits in slot 3 but is passed first.
        super(bindingComponent, root, 0
                , (ChartReportView) bindings[3]
                , (LRecyclerView) bindings[6]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (TextView) bindings[1]
                , (TendencyChart) bindings[2]
        );
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, now that it is held in a field.
        this.linearLayout.setTag(null);
        this.showJsonResult.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only bit 0x2 and schedules a pass, so the first
        // pass writes the text even though no result has been set yet.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is jsonResult. Any other id changes nothing and returns false. A value
            // that is not a String fails this cast with ClassCastException.
            setJsonResult((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setJsonResult(@Nullable String jsonResult) {
        // The field is stored before the bit is set, so the next pass reads the new string. The
        // bit is ORed in, which keeps a pending 0x2.
        this.mJsonResult = jsonResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the clear happen in one locked step, so a bit set after this point
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String jsonResultJava = mJsonResult;
        // only rebind the text when the result or the whole binding is dirty
        if ((dirtyFlags & 0x3L) != 0) {
            // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is written.
            // After setJsonResult alone they are 0x1, which also passes the test.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showJsonResult, jsonResultJava);
        }
    }
}
