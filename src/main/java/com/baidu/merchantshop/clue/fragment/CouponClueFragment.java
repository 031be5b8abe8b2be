/*
 * Shows coupon leads: it requests the COUPON_COUPON solution type, 5, with only the base columns.
 * Its adapter restyles each row after ClueListAdapter binds the shared fields.
 */
package com.baidu.merchantshop.clue.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.clue.ClueViewModelFactory;
import com.baidu.merchantshop.clue.bean.GetClueListParams;
import com.baidu.merchantshop.clue.fragment.base.BaseClueFragment;
import com.baidu.merchantshop.clue.fragment.base.ClueListAdapter;
import com.baidu.merchantshop.databinding.FragmentBaseClueBinding;
import com.baidu.merchantshop.databinding.ItemClueListBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;

public class CouponClueFragment extends BaseClueFragment<ClueViewModelFactory, FragmentBaseClueBinding> {

    @Override
    public CouponClueAdapter createAdapter(){
        CouponClueAdapter adapter = new CouponClueAdapter();
        return adapter;
    }

    @Override
    public GetClueListParams createListParams(){
        GetClueListParams params = new GetClueListParams();
        params.solutionType = ClueChannel.COUPON_COUPON.value;
        return params;
    }

    private static class CouponClueAdapter extends ClueListAdapter {

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ItemClueListBinding itemBinding = (ItemClueListBinding) holder.binding;
            Context context = holder.itemView.getContext();
            // This cast needs clueItemLayout to carry RecyclerView.LayoutParams, which means it
            // must be the row's root view.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemBinding.clueItemLayout.getLayoutParams();

            // Only the first row gets a 9dp top gap; every other row is set back to 0, because a
            // recycled row would otherwise keep its old margin.
            if (position == 0) {
                // 表示顶部的布局
                params.topMargin = Utils.dp2px(context, 9);
            } else {
                params.topMargin = Utils.dp2px(context, 0);
            }

            // Every coupon row gets the solid blue call button and no content area, which
            // overwrites any styling a recycled row kept.
            itemBinding.clueCallBtn.setTextColor(Color.parseColor("#FFFFFF"));
            itemBinding.clueCallBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_rounded_button));
            itemBinding.clueContentView.setVisibility(View.GONE);
        }
    }

}
