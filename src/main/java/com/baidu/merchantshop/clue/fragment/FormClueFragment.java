/*
 * Shows form leads: it requests type 3 with the formDetail column, and its adapter turns each
 * lead's form JSON into one "key: value" line per field. Rows with more than three fields first
 * show three lines plus an expand control that swaps in the full text. Rows with three or fewer
 * fields show every line and hide the control. Rows without form data hide the content area.
 */
package com.baidu.merchantshop.clue.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.clue.ClueViewModelFactory;
import com.baidu.merchantshop.clue.bean.ClueInfo;
import com.baidu.merchantshop.clue.bean.GetClueListParams;
import com.baidu.merchantshop.clue.fragment.base.BaseClueFragment;
import com.baidu.merchantshop.clue.fragment.base.ClueListAdapter;
import com.baidu.merchantshop.databinding.FragmentBaseClueBinding;
import com.baidu.merchantshop.databinding.ItemClueListBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FormClueFragment extends BaseClueFragment<ClueViewModelFactory, FragmentBaseClueBinding> {

    @Override
    public FormClueAdapter createAdapter(){
        FormClueAdapter adapter = new FormClueAdapter();
        return adapter;
    }

    @Override
    public GetClueListParams createListParams(){
        GetClueListParams params = new GetClueListParams();
        params.solutionType = ClueChannel.CLUE_FORM.value;
        // Without this column the leads carry no formDetail, and every row's content area stays
        // hidden.
        params.fields.add("formDetail");
        return params;
    }

    private static class FormClueAdapter extends ClueListAdapter {
        /**
         * Returns null for a null or empty string; otherwise it returns whatever JsonUtils parses
         * as a map of string pairs. The caller checks for both null and an empty map.
         */
        private Map<String, String> parseFormDetail(Context context, String formDetail){
            Map<String, String> map = new HashMap<>();
            if (TextUtils.isEmpty(formDetail)) {
                return null;
            }
            map = JsonUtils.fromJson(context, formDetail, new TypeToken<Map<String, String>>() {}.getType());
            return map;
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ItemClueListBinding itemBinding = (ItemClueListBinding) holder.binding;
            Context context = holder.itemView.getContext();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemBinding.clueItemLayout.getLayoutParams();

            // The first row gets a 9dp top gap and every other row 0, which resets the margin on
            // recycled rows.
            if (position == 0) {
                // 表示顶部的布局
                params.topMargin = Utils.dp2px(context, 9);
            } else {
                params.topMargin = Utils.dp2px(context, 0);
            }

            ClueInfo clueInfo = clueList.get(position);
            itemBinding.clueCallBtn.setTextColor(Color.parseColor("#FFFFFF"));
            itemBinding.clueCallBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_rounded_button));

            String content = "";
            if (clueInfo != null && !TextUtils.isEmpty(clueInfo.formDetail)) {
                Map<String, String> map = parseFormDetail(context, clueInfo.formDetail);
                if (map != null && map.size()>0) {
                    int index = 0;
                    String contentExpend = "";
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sbExpend = new StringBuilder();;
                    // HashMap iteration order is unspecified, so neither the line order nor which
                    // three fields show collapsed need follow the JSON's order.
                    Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                    while(iterator.hasNext()){
                        Map.Entry<String, String> next = iterator.next();
                        String key = next.getKey();
                        // A colon is added unless the key already ends with an ASCII or full-width
                        // colon, so "Name" and "Name:" both print as "Name: value".
                        if (!key.endsWith(":") && !key.endsWith("：")) {
                            key = key + ":";
                        }
                        sb.append(key);
                        sb.append(" ");
                        sb.append(next.getValue());
                        sb.append('\n');

                        // The short text is built only when there are more than three fields, from
                        // the first three entries iterated.
                        if(map.size()>3 && index<3){
                            sbExpend.append(key);
                            sbExpend.append(" ");
                            sbExpend.append(next.getValue());
                            sbExpend.append('\n');
                        }
                        index++;
                    }
                    content = sb.toString();
                    // This drops the final newline; for example, "a: b\n" has length 5 and becomes
                    // "a: b".
                    if(content.length()>2){
                        content = content.substring(0, content.length()-1);
                    }
                    contentExpend = sbExpend.toString();
                    if(contentExpend.length()>2){
                        contentExpend = contentExpend.substring(0, contentExpend.length()-1);
                    }
                    // With 4 fields, three lines show until the expand control is tapped; with 3
                    // fields, all three show at once and the control is hidden.
                    if(map.size()>3){
                        itemBinding.clueContentExpend.setVisibility(View.VISIBLE);
                        itemBinding.clueContentText.setText(contentExpend);
                    }else{
                        itemBinding.clueContentExpend.setVisibility(View.GONE);
                        itemBinding.clueContentText.setText(content);
                    }
                    itemBinding.clueContentView.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.clueContentView.setVisibility(View.GONE);
                }
            } else {
                itemBinding.clueContentView.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures this row's full text. A click
            // shows every line and hides the control until the row is bound again, which restores
            // the short text.
            String finalContent = content;
            itemBinding.clueContentExpend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemBinding.clueContentText.setText(finalContent);
                    itemBinding.clueContentExpend.setVisibility(View.GONE);
                }
            });

        }
    }
}
