/*
 * A bottom-sheet picker that lists SaleConsult entries by solutionName and hands the tapped one to
 * an AiPhoneClickListener before closing itself. The list is filled in one of two ways:
 * showSaleConsults passes in an existing list, or loadAiPhones fetches one through the
 * ContactInfoRequest given to the constructor. markSelected flags the entry whose solutionId
 * matches a given one so its row shows the selected mark. The adapter exists only once bindViews
 * has run, and before that showSaleConsults and markSelected do nothing.
 */
package com.baidu.merchantshop.shopinfo.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.DialogAiPhoneItemLayoutBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.shopinfo.ContactInfoRequest;
import com.baidu.merchantshop.shopinfo.bean.GetAIPhoneResponseBean;
import com.baidu.merchantshop.shopinfo.bean.SaleConsult;
import com.baidu.merchantshop.widget.BaseBottomDialog;
import com.baidu.merchantshop.widget.XRecyclerView2;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.baidu.merchantshop.network.ApiCallbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AiPhoneSelectDialog extends BaseBottomDialog {

    /**
     * Kept as a field so the fetch callback can end the refresh state when the request completes.
     */
    private XRecyclerView2 recyclerView;

    private AiPhoneAdapter adapter;
    /**
     * Only the two-argument public constructor sets this; with the other constructors it stays
     * null, and loadAiPhones then sends no request.
     */
    private ContactInfoRequest model;
    public AiPhoneSelectDialog(@NonNull @org.jetbrains.annotations.NotNull Context context, ContactInfoRequest model) {
        super(context);
        this.model = model;
    }


    protected AiPhoneSelectDialog(@NonNull @org.jetbrains.annotations.NotNull Context context, boolean cancelable, @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AiPhoneSelectDialog(@NonNull @org.jetbrains.annotations.NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_phone_select_layout, null);
    }

    @Override
    public void bindViews() {
        // Builds the list and its adapter; until this runs, adapter is null.
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new AiPhoneAdapter();

        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        // A refresh reloads the whole list through loadAiPhones; load-more has no action because
        // all entries come in one response.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadAiPhones();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * On success with non-null data, the adapter's items are replaced by data.getDataList().
     * Error, failure and Hairuo-error callbacks are empty, so a failed fetch leaves the current
     * list as it is.
     */
    private void loadAiPhones() {
        if (model != null) {
            model.fetchAiPhone(new ApiCallbacks.ResponseCallback<GetAIPhoneResponseBean>() {
                @Override
                public void onSuccess(GetAIPhoneResponseBean data) {
                    if (data != null) {
                        adapter.setItems(data.getDataList());
                    }
                }

                @Override
                public void onCompleted() {
                    // Ends the XRecyclerView refresh state; without this the list would stay in
                    // its refreshing state after the request.
                    recyclerView.refreshComplete();
                }

                @Override
                public void onError(Throwable error) {
                }

                @Override
                public void onFailure(String msg) {
                }

                @Override
                public void onHairuoError(BaseHairuoErrorBean errorBean) {
                }

                @Override
                public void onLoading(String msg) {
                }

                @Override
                public void onProgress(int percent, long total) {
                }
            });
        }
    }

    /**
     * The adapter keeps this same list object, so a later markSelected writes localUsingSelected
     * onto the caller's SaleConsult objects.
     */
    public void showSaleConsults(List<SaleConsult> list) {
        if (adapter != null) {
            adapter.setItems(list);
        }
    }


    @Override
    public String getTitleText() {
        return "选择智能电话";
    }

    public interface AiPhoneClickListener{
        void onItemClick(SaleConsult saleConsult);
    }

    public AiPhoneClickListener listener;

    public void setOnItemClickListener(AiPhoneClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks only the items present now, so call it after the list is set. For example, with
     * current.solutionId 7 and items with ids 5 and 7, only the second becomes true; a null
     * current clears every mark.
     */
    public void markSelected(SaleConsult current) {
        if (adapter != null && adapter.items != null) {
            for (SaleConsult item: adapter.items) {
                item.localUsingSelected = current != null && current.solutionId == item.solutionId;
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter whose rows are backed directly by the items list; a null list shows zero rows.
     */
    private class AiPhoneAdapter extends RecyclerView.Adapter<BindingViewHolder> {
        private List<SaleConsult> items;

        @NonNull
        @org.jetbrains.annotations.NotNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull @org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
            final DialogAiPhoneItemLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_ai_phone_item_layout, parent, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull @org.jetbrains.annotations.NotNull BindingViewHolder holder, int position) {
            final DialogAiPhoneItemLayoutBinding binding = (DialogAiPhoneItemLayoutBinding) holder.binding;
            final SaleConsult item = items.get(position);

            binding.title.setText(item.solutionName);

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told before the dialog dismisses; with no listener the tap
                    // only closes the dialog.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }

                    AiPhoneSelectDialog.this.dismiss();
                }
            });

            // localUsingSelected is a Boolean, so a null value is treated as not selected rather
            // than unboxed.
            binding.markSelected.setSelected(item.localUsingSelected != null && item.localUsingSelected);
        }

        /**
         * Stores the given reference without copying and redraws every row.
         */
        public void setItems(List<SaleConsult> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }
}
