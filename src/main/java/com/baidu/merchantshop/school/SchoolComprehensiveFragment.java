/*
 * Shows search results as one list that mixes content rows, bold category headers and grey
 * spacers, fed by the SchoolViewModel's search LiveData. The host sets the keyword and calls
 * refresh to search. Each result replaces the adapter's rows and toggles the empty view.
 * Subclasses can narrow the search by overriding directoryIds and change what is listed by
 * overriding rows. A content row opens ContentDetailActivity, and a header switches the host's
 * tab.
 */
package com.baidu.merchantshop.school;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.school.model.bean.CategoryHeader;
import com.baidu.merchantshop.school.model.bean.ContentItem;
import com.baidu.merchantshop.school.model.bean.SearchContent;
import com.baidu.merchantshop.school.search.SchoolSearchActivity;
import com.baidu.merchantshop.school.vm.SchoolViewModel;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The school search's "综合" tab: the hits of every category for the keyword, each category under
 * its header (a tap on it opens the category's own tab); a hit opens its content.
 */
public class SchoolComprehensiveFragment extends Fragment {
    protected SchoolViewModel schoolViewModel;
    protected String keyword = "";
    /**
     * Created with the fragment rather than its view, so the rows it holds survive a view rebuild.
     */
    private final ResultAdapter adapter = new ResultAdapter();
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_school_search_result, container, false);
        RecyclerView list = root.findViewById(R.id.result_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        emptyView = root.findViewById(R.id.empty_text_view);
        // Scoped to this fragment, so each fragment instance gets its own view model and search
        // results.
        schoolViewModel = new ViewModelProvider(this).get(SchoolViewModel.class);
        schoolViewModel.getSearchContentLiveData().observe(getViewLifecycleOwner(), content -> {
            adapter.setRows(rows(content));
            // The empty view is updated only here, after each result. The clearing done in refresh
            // does not change it.
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        return root;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Searches the keyword again; with cleanCache the earlier hits go at once.
     */
    public void refresh(boolean cleanCache) {
        // Clearing first shows an empty list while the new search runs, instead of the previous
        // keyword's hits.
        if (cleanCache) {
            adapter.setRows(new ArrayList<>());
        }
        // The view model is null before onCreateView, so an early call searches nothing and a
        // later refresh is needed.
        if (schoolViewModel != null) {
            // Always asks for page 1 with the search screen's page size.
            schoolViewModel.searchContent(keyword, 0, 0, directoryIds(), 1, SchoolSearchActivity.PAGE_SIZE);
        }
    }

    /**
     * The directories searched; null for all.
     */
    protected List<Integer> directoryIds() {
        return null;
    }

    /**
     * The returned list is used as given, not copied, and its elements decide the view types.
     */
    protected List<?> rows(SearchContent content) {
        return content.getSearchAllContent();
    }

    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<?> rows = new ArrayList<>();

        void setRows(List<?> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            // Any row that is neither a content item nor a header gets type 2 and is drawn as a
            // spacer, so unknown row objects still take a slot.
            return row instanceof ContentItem ? 0 : row instanceof CategoryHeader ? 1 : 2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == 2) {
                view = new View(parent.getContext());
                // 8dp high, converted to pixels for the screen's density.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(parent.getContext(), 8)));
                view.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_search_result_item, parent, false);
                // The inflated layout's root must be a TextView, because this cast and
                // onBindViewHolder both treat it as one.
                if (viewType == 1) {
                    ((TextView) view).setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof ContentItem) {
                ContentItem item = (ContentItem) row;
                ((TextView) holder.itemView).setText(item.title);
                // The id travels as the content_id extra, which ContentDetailActivity reads when
                // its link has no content_id parameter.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(v.getContext(), ContentDetailActivity.class)
                        .putExtra(SchoolIntentKeys.CONTENT_ID_KEY, item.id)));
            } else if (row instanceof CategoryHeader) {
                CategoryHeader header = (CategoryHeader) row;
                ((TextView) holder.itemView).setText(header.name);
                holder.itemView.setOnClickListener(v -> {
                    // Only a SchoolSearchActivity host can switch tabs; under any other host the
                    // header tap does nothing.
                    if (getActivity() instanceof SchoolSearchActivity) {
                        ((SchoolSearchActivity) getActivity()).selectTab(header.tabIndex);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
