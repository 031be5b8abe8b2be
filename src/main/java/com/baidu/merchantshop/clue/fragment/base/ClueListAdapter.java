/*
 * Holds clue rows and binds each one to an item_clue_list view that shows the date and phone
 * number. Each row has buttons to copy the number, to place a call through a listener the fragment
 * supplies, and to open the clue's source page. Rows are only appended or cleared, and each change
 * redraws the whole list.
 */
package com.baidu.merchantshop.clue.fragment.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.clue.bean.ClueInfo;
import com.baidu.merchantshop.databinding.ItemClueListBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.utils.ToastUtil;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class ClueListAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Public and mutable; changes go through appendClues and clearClues so the view is redrawn.
     */
    public List<ClueInfo> clueList = new ArrayList<>();

    private OnCallClickListener callClickListener;

    /**
     * A null list is ignored; otherwise rows go after the existing ones, so the pages of a paged
     * load pile up in order.
     */
    public void appendClues(List<ClueInfo> clueInfoList) {
        if (clueInfoList != null) {
            clueList.addAll(clueInfoList);
            notifyDataSetChanged();
        }
    }

    public void clearClues() {
        clueList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @org.jetbrains.annotations.NotNull final BindingViewHolder holder, int position) {
        final ItemClueListBinding itemBinding = (ItemClueListBinding) holder.binding;
        final Context context = holder.itemView.getContext();

        final ClueInfo clueInfo = clueList.get(position);
        itemBinding.clueTimeText.setText(clueInfo.clueDate);
        // An empty number shows as -- and the copy button then does nothing.
        itemBinding.clueMobileText.setText(TextUtils.isEmpty(clueInfo.cluePhoneNumber) ? "--" :
                Utils.getFormatPhoneNum(clueInfo.cluePhoneNumber));
        // Listeners are set on every bind and hold this row's clue, so a recycled view never acts
        // on the clue it showed before.
        itemBinding.clueCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(clueInfo.cluePhoneNumber)) {
                    Utils.copyContentToClipboard(context, "联系方式", clueInfo.cluePhoneNumber);
                    ToastUtil.showSuccessToast(context, "复制成功");
                }
            }
        });
        itemBinding.clueCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is passed on only if a listener was set; BaseClueFragment sets one in
                // initView.
                if (callClickListener != null) {
                    callClickListener.onCallClick(clueInfo);
                }
            }
        });
        itemBinding.clueSourceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(clueInfo.pageUrl)) {
                    MerchantShopUtils.openWebViewWithTitleBar(context, clueInfo.pageUrl, true);
                }
            }
        });
        // Visibility is set in both branches because a recycled view may still carry the state of
        // an earlier row.
        if (TextUtils.isEmpty(clueInfo.pageUrl)) {
            itemBinding.clueSourceBtn.setVisibility(View.GONE);
        } else {
            itemBinding.clueSourceBtn.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        ItemClueListBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_clue_list, parent, false);
        return new BindingViewHolder(binding);
    }

    public void setOnCallClickListener(OnCallClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    @Override
    public int getItemCount() {
        return clueList != null ? clueList.size() : 0;
    }


    public interface OnCallClickListener{
        void onCallClick(ClueInfo info);
    }
}
