/*
 * Shows phone-call leads: it requests solution type 2 with the extra connect column and colors
 * each row by whether the call was answered. createAdapter and createListParams override the base
 * fragment's hooks. The adapter first lets ClueListAdapter bind the shared row fields, then
 * restyles the status label and call button and hides the content area.
 */
package com.baidu.merchantshop.clue.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.clue.ClueViewModelFactory;
import com.baidu.merchantshop.clue.bean.ClueInfo;
import com.baidu.merchantshop.clue.bean.GetClueListParams;
import com.baidu.merchantshop.clue.fragment.base.BaseClueFragment;
import com.baidu.merchantshop.clue.fragment.base.ClueListAdapter;
import com.baidu.merchantshop.databinding.FragmentBaseClueBinding;
import com.baidu.merchantshop.databinding.ItemClueListBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;

public class ConnectClueFragment extends BaseClueFragment<ClueViewModelFactory, FragmentBaseClueBinding> {

    @Override
    public ConnectClueAdapter createAdapter(){
        ConnectClueAdapter adapter = new ConnectClueAdapter();
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs the base setup first, then makes the single-line choice view visible for this
        // channel.
        binding.singleLineChoiceView.setVisibility(View.VISIBLE);
    }

    @Override
    public GetClueListParams createListParams(){
        GetClueListParams params = new GetClueListParams();
        // Type 2 is written here as a literal; "connect" must be in fields so that each returned
        // lead carries the answered flag the adapter reads.
        params.solutionType = 2;
        params.fields.add("connect");
        return params;
    }

    private static class ConnectClueAdapter extends ClueListAdapter {

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ItemClueListBinding itemBinding = (ItemClueListBinding) holder.binding;
            Context context = holder.itemView.getContext();

            ClueInfo clueInfo = clueList.get(position);
            itemBinding.clueConnectStatus.setVisibility(View.VISIBLE);
            // connect 1 gives a green "connected" label and 0 an orange "not connected" one; any
            // other value leaves the label's text and color as last set.
            if (clueInfo.connect == 1) {
                itemBinding.clueConnectStatus.setText("已接通");
                itemBinding.clueConnectStatus.setTextColor(Color.parseColor("#079C6B"));
            } else if (clueInfo.connect == 0) {
                itemBinding.clueConnectStatus.setText("未接通");
                itemBinding.clueConnectStatus.setTextColor(Color.parseColor("#FD8E1E"));
            }

            // The same flag inverts the call button: a gray outline with dark text after an
            // answered call, and solid blue with white text for an unanswered one.
            if (clueInfo.connect == 1) {
                itemBinding.clueCallBtn.setTextColor(Color.parseColor("#1F1F1F"));
                itemBinding.clueCallBtn.setBackground(context.
                        getResources().getDrawable(R.drawable.bg_gray_rounded_stroke_rectangle));
            } else if (clueInfo.connect == 0) {
                itemBinding.clueCallBtn.setTextColor(Color.parseColor("#FFFFFF"));
                itemBinding.clueCallBtn.setBackground(context.
                        getResources().getDrawable(R.drawable.bg_blue_rounded_button));
            }

            // Phone leads show no form content, so the content area is hidden on every bind.
            itemBinding.clueContentView.setVisibility(View.GONE);
        }
    }
}
