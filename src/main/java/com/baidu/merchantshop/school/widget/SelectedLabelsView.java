/*
 * A compound view that shows one LabelCategory as a title above a wrapping grid of checkable
 * labels. initViews inflates the layout, gives the RecyclerView a Flexbox layout manager and
 * installs the inner LabelAdapter, whose clicks go on to the outer listener. bindCategory fills
 * the title and labels in single-select mode. The selection lives only in the adapter as a set of
 * positions, which getSelectIndex reads and setSelected overwrites.
 */
package com.baidu.merchantshop.school.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.school.model.bean.ChildLabel;
import com.baidu.merchantshop.school.model.bean.LabelCategory;
import com.baidu.merchantshop.ufo.widget.LabelView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectedLabelsView extends FrameLayout {
    private static final String TAG = "SelectedLabelsView";
    private TextView titleView;
    private RecyclerView labelsView;
    private LabelAdapter adapter;
    /**
     * Optional; while it is null, label clicks still change the selection but no one is told.
     */
    private OnOptionClickListener onOptionClickListener;
    public SelectedLabelsView(Context context) {
        this(context, null);
    }

    public SelectedLabelsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SelectedLabelsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.school_pop_selected_layout, this, true);
        titleView = findViewById(R.id.tvTitle);
        labelsView = findViewById(R.id.rvLabels);

        // Rows run left to right and wrap, so labels flow onto a new line when one row is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);

        FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(getContext());
        flexboxItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_space_5));
        flexboxItemDecoration.setOrientation(FlexboxItemDecoration.BOTH);

        labelsView.setLayoutManager(flexboxLayoutManager);
        // With nested scrolling off, the grid does not send nested scroll events to a scrolling
        // parent.
        labelsView.setNestedScrollingEnabled(false);

        adapter = new LabelAdapter();
        // This forwarder reads onOptionClickListener when a click happens, so the outer listener
        // can be set any time after construction.
        adapter.setListener(new OnOptionClickListener() {

            @Override
            public void onLabelClick(ChildLabel label, boolean selected, int mSelectedIndex) {
                if (onOptionClickListener != null) {
                    onOptionClickListener.onLabelClick(label, selected, mSelectedIndex);
                }
            }
        });
        labelsView.setAdapter(adapter);
    }

    private LabelCategory category;

    /**
     * category must be non-null. Labels are always set in single-select mode. A negative
     * selectedIndex leaves the old selected positions as they are: bind with 2 and then rebind
     * with -1, and position 2 stays checked.
     */
    public void bindCategory(LabelCategory category, int selectedIndex) {
        this.category = category;
        String title = category.getName();
        titleView.setText(title);

        List<ChildLabel> childOptions = category.getChildLabelList();
        adapter.setLabels(childOptions, false, selectedIndex);
    }
    /**
     * Returns -1 when nothing inside the current label range is selected.
     */
    public int getSelectIndex(){
        return adapter.getSelectedIndex();
    }


    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.onOptionClickListener = listener;
    }

    /**
     * A negative index is ignored with no redraw; otherwise the selection is replaced by this
     * single position.
     */
    public void setSelected(int mSelectedIndex) {
        if (mSelectedIndex >=0) {
            adapter.selectPosition(mSelectedIndex);
        }
    }

    public interface OnOptionClickListener {
        void onLabelClick(ChildLabel label, boolean selected, int mSelectedIndex);
    }

    /**
     * Holds the label list and a set of selected positions; the multiple flag decides whether a
     * click toggles a position or replaces the selection.
     */
    static class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {
        private List<ChildLabel> labels = new ArrayList<>();
        private OnOptionClickListener listener;
        private boolean multiple = true;
        private Set<Integer> selectedPositions = new HashSet<>();

        // first selected position, or -1 when nothing is selected
        public int getSelectedIndex(){
            int mSelectedIndex=-1;
            for (int i = 0; i < labels.size(); i++) {
                if (selectedPositions.contains(i)) {
                    mSelectedIndex = i;
                    break;
                }
            }
            return mSelectedIndex;
        }
        /**
         * In single mode it returns at most the lowest selected label; in multiple mode it returns
         * every selected label in list order. Positions past the end of the list are skipped.
         */
        public List<ChildLabel> getSelectedLabels() {
            List<ChildLabel> ret = new ArrayList<>();
            if (multiple) {
                for (int i = 0; i < labels.size(); i++) {
                    if (selectedPositions.contains(i)) {
                        ret.add(labels.get(i));
                    }
                }
            } else {
                for (int i = 0; i < labels.size(); i++) {
                    if (selectedPositions.contains(i)) {
                        ret.add(labels.get(i));
                        break;
                    }
                }
            }

            return ret;
        }

        public boolean isSelected(int position) {
            return selectedPositions.contains(position);
        }

        @Override
        public void onBindViewHolder(LabelViewHolder holder, final int position) {
            final ChildLabel option = labels.get(position);

            holder.labelView.setText(option.getName());
            // Checked state comes from the set and not from the view, because recycled views keep
            // their old state.
            holder.labelView.setChecked(selectedPositions.contains(position));

            holder.labelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view flips before the set is updated. In single mode, tapping the label
                    // that is already selected unchecks the view and the listener gets
                    // selected=false, but the set still holds it, so the redraw below checks it
                    // again.
                    holder.labelView.toggle();

                    // Single mode: a new position replaces the selection, and tapping the selected
                    // one keeps it, so a click can never empty the selection.
                    if (!multiple) {
                        if (!selectedPositions.contains(position)) {
                            selectedPositions.clear();
                            selectedPositions.add(position);
                        }
                    } else {
                        if (selectedPositions.contains(position)) {
                            // Set<Integer> has only remove(Object), so position is boxed and
                            // removed as a value, not as an index.
                            selectedPositions.remove(position);
                        } else {
                            selectedPositions.add(position);
                        }
                    }

                    if (listener != null) {
                        listener.onLabelClick(option, holder.labelView.isChecked(),position);
                    }

                    // A full redraw is needed so that, in single mode, the label that was selected
                    // before is drawn unchecked.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        @Override
        public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ufo_label_view, parent, false);
            return new LabelViewHolder(view);
        }

        public void setListener(OnOptionClickListener listener) {
            this.listener = listener;
        }

        public void selectPosition(int mSelectedIndex) {
            if (mSelectedIndex >=0) {
                selectedPositions.clear();
                selectedPositions.add(mSelectedIndex);
            }
            notifyDataSetChanged();
        }

        /**
         * labels must be non-null because addAll copies it into this adapter's own list. As in
         * selectPosition, a negative index keeps the current selection.
         */
        public void setLabels(List<ChildLabel> labels, boolean multiple, int mSelectedIndex) {
            this.multiple = multiple;
            this.labels.clear();
            this.labels.addAll(labels);
            if (mSelectedIndex >=0) {
                selectedPositions.clear();
                selectedPositions.add(mSelectedIndex);
            }
            notifyDataSetChanged();
        }

        /**
         * True once at least one position is selected; the set is logged first.
         */
        public boolean validate() {
            LogUtil.D(TAG, "validate" + ":mSelectedPositions " + selectedPositions);
            return !selectedPositions.isEmpty();
        }


    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        private LabelView labelView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a LabelView, or this cast fails.
            labelView = (LabelView) itemView;
        }
    }
}
