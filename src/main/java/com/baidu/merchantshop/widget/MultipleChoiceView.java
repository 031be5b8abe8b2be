/*
 * Shows a list of text options as checkable labels in a four-column grid and reports each tap to
 * an outside listener. The view inflates a layout holding a RecyclerView and gives it a
 * GridLayoutManager with span 4 plus a spacing decoration that assumes the same four columns. It
 * forwards the adapter's click callback to whatever listener is set on the view. OptionAdapter
 * keeps the selection as a set of positions, applies single or multiple choice rules on each tap,
 * refuses to clear the last selected option, and writes the result back into the ChoiceOption
 * objects.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.ufo.widget.LabelView;
import com.baidu.merchantshop.ufo.widget.OnOptionClickListener;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.ChoiceOption;

public class MultipleChoiceView extends FrameLayout {


    private final static String TAG = "MultipleChoiceView";
    private RecyclerView recyclerView;
    private OptionAdapter adapter;
    private OnOptionClickListener optionClickListener;

    public MultipleChoiceView(Context context) {
        this(context,null);
    }

    public MultipleChoiceView(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public MultipleChoiceView(Context context,  @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.multiple_choice_layout, this, true);
        recyclerView = findViewById(R.id.rvChoices);
        // The column count of 4 here must match the modulo 4 used in ItemSpaceDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.addItemDecoration(new ItemSpaceDecoration(DensityUtil.dip2px(getContext(),6)));
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the grid does not act as a nested-scrolling child of its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OptionAdapter();
        // The adapter's listener is set once here and only forwards calls, so
        // setOnOptionClickListener can swap the outer listener at any time.
        adapter.setOptionClickListener(new OnOptionClickListener() {
            @Override
            public void onOptionClick(String option, boolean isChecked, int position) {
                if (optionClickListener != null) {
                    optionClickListener.onOptionClick(option, isChecked, position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    public void setChoices(List<ChoiceOption> choices, boolean multipleMode) {
        adapter.setChoices(choices, multipleMode);
    }

    public void setOnOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }


    private class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        private final int space;

        public ItemSpaceDecoration(int space) {
            this.space = space;
        }

        /**
         * Every cell gets the spacing on its left, right and bottom, except that the first column
         * loses its left and the fourth column loses its right, so the grid is flush with both
         * edges. Position 4 gives 4 % 4 = 0, the first column; position 7 gives 8 % 4 = 0, the
         * fourth column. No top offset is set, so rows are separated by the bottom spacing only.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // 第一列
            if (parent.getChildAdapterPosition(view) % 4 == 0) {
                outRect.left = 0;
            }
            //第四列
            if ((parent.getChildAdapterPosition(view) + 1) % 4 == 0) {
                outRect.right = 0;
            }
        }
    }

    static class OptionAdapter extends RecyclerView.Adapter<LabelViewHolder> {
        /**
         * Multiple choice until setChoices says otherwise.
         */
        private boolean multipleMode = true;
        /**
         * A separate list, but the ChoiceOption objects in it are the caller's, so getChoices
         * writes checked flags into the caller's objects.
         */
        private List<ChoiceOption> choices = new ArrayList<>();
        /**
         * Indices into choices; this set alone decides which labels are checked when rows are
         * bound.
         */
        private Set<Integer> selectedPositions = new HashSet<>();

        private OnOptionClickListener optionClickListener;

        /**
         * Copies the selection set into each option's checked flag and returns the adapter's list.
         */
        public List<ChoiceOption> getChoices() {
            if (choices != null) {
                for (int i = 0; i < choices.size(); i++) {
                    choices.get(i).setChecked(selectedPositions.contains(i));
                }
            }
            return choices;
        }

        public boolean isPositionChecked(int position) {
            return selectedPositions.contains(position);
        }


        @Override
        public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_view, parent, false);
            return new LabelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LabelViewHolder holder, int position) {
            holder.labelView.setText(choices.get(position).getText());
            holder.labelView.setChecked(selectedPositions.contains(position));
            holder.labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the only checked option is refused with a toast, so once any option
                    // is selected at least one stays selected.
                    if (selectedPositions.size() == 1 && holder.labelView.isChecked()){
                        //至少选择一个选项
                        Utils.showToast(v.getContext(),"请至少选择一个选项");
                        return;
                    }
                    holder.labelView.toggle();
                    // In single mode the set is cleared and this position is added, so tapping
                    // another option moves the selection. The old label is unchecked by the rebind
                    // below, not here.
                    if (!multipleMode) {
                        if (selectedPositions.contains(position)) {
                            selectedPositions.clear();
                        } else {
                            selectedPositions.clear();
                            selectedPositions.add(position);
                        }
                    } else {
                        if (selectedPositions.contains(position)) {
                            selectedPositions.remove(position);
                        } else {
                            selectedPositions.add(position);
                        }
                    }
                    if (optionClickListener != null) {
                        // Reports the label's state after the toggle, together with the position
                        // captured when this holder was bound; the full rebind below refreshes
                        // that capture.
                        optionClickListener.onOptionClick(choices.get(position).getText(), holder.labelView.isChecked(), position);
                    }
                    getChoices();
                    // Rebinds every row so that all labels follow selectedPositions; in single
                    // mode this is what unchecks the previously selected label.
                    notifyDataSetChanged();
                }


            });
        }

        @Override
        public int getItemCount() {
            return choices.size();
        }

        public void setOptionClickListener(OnOptionClickListener optionClickListener) {
            this.optionClickListener = optionClickListener;
        }

        /**
         * Replaces the list contents and rebuilds the set from each option's isChecked flag, so
         * the initial selection comes from the data.
         */
        public void setChoices(List<ChoiceOption> choices,boolean multipleMode) {
            this.multipleMode = multipleMode;
            this.choices.clear();
            this.choices.addAll(choices);
            selectedPositions.clear();
            for (int i = 0; i < choices.size(); i++) {
                if (choices.get(i).isChecked()) {
                    selectedPositions.add(i);
                }
            }
            notifyDataSetChanged();
        }
        /**
         * True when any position is selected.
         */
        public boolean hasSelection(){
            LogUtil.D(TAG,"validate:mSelectedPositions "+ selectedPositions);
            return !selectedPositions.isEmpty();
        }

    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        private LabelView labelView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.label_view);
        }
    }
}
