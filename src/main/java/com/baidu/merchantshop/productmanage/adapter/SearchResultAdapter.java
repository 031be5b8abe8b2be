/*
 * Shows shop search results, each row's name with its keyword highlighted in blue, and forwards a
 * tapped result to the OnSearchResultClickListener. setResults replaces the list reference, while
 * addResults and clearResults change that same list in place, so the list the caller handed in
 * changes with it.
 */
package com.baidu.merchantshop.productmanage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.HighLightKeyWordUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.ShopSearchItemBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.productmanage.bean.ShopSearchResultBean;
import com.baidu.merchantshop.productmanage.widget.ApplyShopDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchResultAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Null until setResults; while null, addResults and clearResults do nothing and getItemCount
     * reports zero, so setResults must come first for appending to work.
     */
    public List<ShopSearchResultBean> results;

    private ApplyShopDialog.OnSearchResultClickListener itemClickListener;
    private Context context;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }


    public void addResults(List<ShopSearchResultBean> dataList) {
        // A null dataList is ignored; appended results trigger a full redraw rather than an
        // insertion notice.
        if (dataList != null && results != null) {
            results.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void clearResults() {
        if (results != null) {
            results.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BindingViewHolder holder,
            @SuppressLint("RecyclerView") int position) {
        ShopSearchResultBean result = results.get(position);
        ShopSearchItemBinding binding = (ShopSearchItemBinding) holder.binding;

        // The highlight is built from the row's own name and keyWord fields, so each result
        // carries its own keyword rather than sharing one from the adapter.
        SpannableString spRegion = HighLightKeyWordUtil.getHighLightKeyWord(
                Color.parseColor("#2D55FF"), result.name, result.keyWord);

        binding.searchResult.setText(spRegion);

        // The result is captured when the row is bound, so a tap reports the bean shown in that
        // row at bind time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onSearchResultClick(result);
                }
            }
        });
    }


    @NonNull
    @NotNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ShopSearchItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.shop_dialog_search_item_view
                        , parent
                        , false);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return results != null ? results.size() : 0;
    }

    public void setResults(List<ShopSearchResultBean> dataList) {
        this.results = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ApplyShopDialog.OnSearchResultClickListener listener) {
        this.itemClickListener = listener;
    }
}
