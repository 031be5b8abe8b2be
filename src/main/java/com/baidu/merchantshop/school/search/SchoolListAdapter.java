/*
 * A RecyclerView adapter that lists school search results, one data-bound row per result showing
 * its title, pv count and tag as text. Results pile up through addItems and are dropped by clear,
 * and each call redraws the whole list. Tapping a row opens SchoolContentActivity with the result
 * id and a content type taken from the result's tagId.
 */
package com.baidu.merchantshop.school.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.ItemSchoolListBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.school.SchoolContentActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public abstract class SchoolListAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Public and changed in place by addItems and clear; code that edits this list directly must
     * call a notify method itself.
     */
    public List<GetJmyDsSearchResponseBean.Result> items = new ArrayList<>();
    private Context context;

    public SchoolListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so each page of results adds to the list; a null list is
     * ignored and causes no redraw.
     */
    public void addItems(List<GetJmyDsSearchResponseBean.Result> newData) {
        if (newData != null) {
            items.addAll(newData);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull BindingViewHolder holder, int position) {
        ItemSchoolListBinding binding = (ItemSchoolListBinding) holder.binding;
        final GetJmyDsSearchResponseBean.Result result= items.get(position);
        // String.valueOf turns each field into text whatever its declared type, so numeric pv and
        // tag values can go to setText.
        binding.itemTitle.setText(String.valueOf(result.title));
        binding.itemPvNumText.setText(String.valueOf(result.pv));
        binding.itemTagName.setText(String.valueOf(result.tag));
        binding.searchItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, SchoolContentActivity.class);
                intent.putExtra("content_id", result.id);
                // tagId 4 sends content_type "1" and tagId 3 sends "2"; for any other tagId the
                // intent is built but never started, so the tap does nothing.
                if (result.tagId == 4) {
                    intent.putExtra("content_type", "1");
                    context.startActivity(intent);
                } else if (result.tagId == 3) {
                    intent.putExtra("content_type", "2");
                    context.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemSchoolListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_school_list, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

}
