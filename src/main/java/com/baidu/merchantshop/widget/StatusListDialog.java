/*
 * Bottom dialog that lists service statuses in a RecyclerView. initViews builds a vertical list
 * with gray dividers and an inner adapter, and showStatusList loads the entries and the current
 * code before showing. Tapping a row reports its code to an optional listener and dismisses. The
 * adapter is a non-static inner class, so it reads the dialog's listener and calls its dismiss
 * directly.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.common.bean.ServiceStatusBean;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.R;

import java.util.ArrayList;
import java.util.List;

public class StatusListDialog extends BottomDialog implements View.OnClickListener {

    private static final String TAG = "ServiceStatusListDialog";
    private TextView cancelView;

    private OnStatusSelectedListener listener;
    private RecyclerView recyclerView;
    /**
     * Created in initViews during construction; showStatusList depends on it existing.
     */
    private StatusAdapter adapter;

    public StatusListDialog(@NonNull Context context) {
        super(context);
    }

    public StatusListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StatusListDialog(@NonNull Context context,
            boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout_status_list_choose;
    }

    /**
     * The adapter and dividers are attached here, inside the BottomDialog constructor, and the
     * list stays empty until setStatusList supplies data.
     */
    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.rv_status_list);
        cancelView = findViewById(R.id.cancel_btn);

        adapter = new StatusAdapter();
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llManager);

        cancelView.setOnClickListener(this);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.divider_gray);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    public void setOnStatusSelectedListener(OnStatusSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this handler, so it closes the dialog without
        // notifying the listener.
        dismiss();
    }

    public interface OnStatusSelectedListener {
        void onSelected(int status);
    }

    /**
     * Caches the title and brief text views of one row so that binding does no lookups.
     */
    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView briefView;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_status);
            briefView = itemView.findViewById(R.id.tv_status_brief);
        }
    }

    public class StatusAdapter extends RecyclerView.Adapter<StatusViewHolder> {

        private List<ServiceStatusBean> statusList = new ArrayList<>();
        /**
         * Code of the status to highlight; a row is highlighted when its getCode equals this
         * value.
         */
        private int currentStatus = 0;

        @Override
        public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
            ServiceStatusBean status = statusList.get(position);
            LogUtil.D(TAG, "onBindViewHolder: " + position + status);
            // A null entry leaves the row's texts and color untouched, and tapping it only
            // dismisses.
            if (status != null) {
                holder.titleView.setText(status.getDesc());
                holder.briefView.setText(status.getBrief());
                // For example, with currentStatus 2 the row whose code is 2 gets the highlight
                // color and every other row gets the normal color, which also resets the color on
                // recycled rows.
                if (currentStatus == status.getCode()) {
                    holder.titleView.setTextColor(Color.parseColor("#2D55FF"));
                } else {
                    holder.titleView.setTextColor(Color.parseColor("#1F1F1F"));
                }
            }


            // A new click listener is set on each bind and captures the entry at this position, so
            // the reported code matches the row shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null && status != null){
                        listener.onSelected(status.getCode());
                    }
                    dismiss();
                }
            });
        }

        @NonNull
        @Override
        public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_service_status, parent, false);
            return new StatusViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return statusList.size();
        }

        public void setStatusList(List<ServiceStatusBean> data, int currentStatus) {
            LogUtil.D(TAG, "refreshStatusList: " + currentStatus + data);
            // A null or empty list is ignored: the previous entries and highlighted code stay and
            // no refresh happens. Otherwise the list is replaced wholesale and every row rebinds.
            if (data != null && data.size() > 0) {
                statusList.clear();
                statusList.addAll(data);
                this.currentStatus = currentStatus;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the data first so the rows are ready when the dialog appears.
     */
    public void showStatusList(List<ServiceStatusBean> statusList, int currentServiceStatus){
        adapter.setStatusList(statusList, currentServiceStatus);
        show();
    }
}
