/*
 * Splits the full figure list from one getGeneralAllData request into two lists, using the ids
 * stored under the current key. chosen feeds the upper RecyclerView's adapter, while offered is
 * rebuilt as plain views in downGridViews on every change. move shifts one item between the lists
 * and redraws both. 完成 serializes chosen in its current order and returns RESULT_OK, which
 * HomeActivity turns into a reload.
 */
package com.baidu.merchantshop.homedatasetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.ActivityHomeDataEditBinding;
import com.baidu.merchantshop.home.HomeModel;
import com.baidu.merchantshop.home.HomeModelFactory;
import com.baidu.merchantshop.home.bean.HomeItem;
import com.baidu.merchantshop.homedatasetting.bean.GetGeneralAllDataResponseBean;
import com.baidu.merchantshop.network.ApiPaths;
import com.baidu.merchantshop.network.RequestBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日概况 settings, started by OverviewViewBinder for a result: the figures the home feed shows
 * (upper grid, a tap takes one out) and the others the shop offers (below, a tap adds one). 完成
 * stores the choice for the current business line, which the feed's general-data request sends.
 */
public class HomeDataEditActivity extends BaseJmyActivity<HomeModelFactory, ActivityHomeDataEditBinding> {
    /**
     * The order of this list is the order that gets saved, so a figure added from below goes to
     * the end.
     */
    private final List<HomeItem> chosen = new ArrayList<>();
    private final List<HomeItem> offered = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> chosenAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract. The
            // inflated root is cast to TextView when bound.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_data_edit_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HomeItem item = chosen.get(position);
            ((TextView) holder.itemView).setText(item.compName);
            // The listener holds the item rather than its position, so a tap still moves the right
            // figure after the lists shift. It goes from chosen to the end of offered.
            holder.itemView.setOnClickListener(v -> move(item, chosen, offered));
        }

        @Override
        public int getItemCount() {
            return chosen.size();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_data_edit;
    }

    @Override
    public String getTitleText() {
        return "今日概况设置";
    }

    @Override
    protected void onRightButtonCreated(TextView right) {
        right.setText("完成");
    }

    @Override
    protected void initView() {
        // Three columns.
        binding.upGridView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.upGridView.setAdapter(chosenAdapter);

        HomeModel model = viewModel.getRepository();
        Bundle bundle = new Bundle();
        // A bare BaseHairuoParams is the body, and the reply lists every figure the shop offers,
        // not only the chosen ones.
        bundle.putString("params", new Gson().toJson(new BaseHairuoParams()));
        bundle.putString("path", ApiPaths.COMP_GET_GENERAL_ALL_DATAS);
        model.requestWithCallback(model.getApiService().getGeneralAllData(RequestBuilder.build(bundle)),
                new ActivityCallback<GetGeneralAllDataResponseBean>() {
                    @Override
                    public void onSuccess(GetGeneralAllDataResponseBean all) {
                        List<Long> chosenIds = MerchantNewDataManager.getInstance().getHomeItemIds(
                                MerchantNewDataManager.getInstance().getMerchantTypeName());
                        // Each figure goes to exactly one list, in reply order. A null data list
                        // leaves both grids empty.
                        for (HomeItem item : all.data != null ? all.data : new ArrayList<HomeItem>()) {
                            (chosenIds.contains(item.id) ? chosen : offered).add(item);
                        }
                        showItems();
                    }
                });
    }

    private void move(HomeItem item, List<HomeItem> from, List<HomeItem> to) {
        // The item is the same instance held in from, so remove finds it.
        from.remove(item);
        to.add(item);
        showItems();
    }

    private void showItems() {
        chosenAdapter.notifyDataSetChanged();
        // The lower grid is emptied and rebuilt from offered on every call, while the upper one is
        // refreshed through its adapter.
        binding.downGridViews.removeAllViews();
        for (HomeItem item : offered) {
            TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.home_data_edit_item, binding.downGridViews, false);
            // A "+ " prefix marks a figure that a tap will add.
            view.setText("+ " + item.compName);
            view.setOnClickListener(v -> move(item, offered, chosen));
            binding.downGridViews.addView(view);
        }
    }

    @Override
    public void onRightBtnClicked(View view) {
        // Saved under the current key, the same key under which HomeActivity's next overview reply
        // overwrites the stored list with what the shop then shows.
        MerchantNewDataManager.getInstance().saveHomeItems(
                MerchantNewDataManager.getInstance().getMerchantTypeName(), new Gson().toJson(chosen));
        // HomeActivity reads RESULT_OK under REQUEST_DATA_EDIT and refreshes the feed.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
