/*
 * Shows the notice list for the selected merchant shop in a pull-to-refresh list that loads
 * lazily. Refresh and load-more both copy the current merchant and shop ids into one shared params
 * object, set the page number and pass a NoticeListCallback to the repository. The callback fills
 * the adapter and updates the list's loading state. onResume restarts the list when the shop id
 * changes, and tapping a row opens NoticeActivity with that notice's id.
 */
package com.baidu.merchantshop.school.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.FragmentSchoolNoticeBinding;
import com.baidu.merchantshop.databinding.SchoolNoticeListItemBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.notice.NoticeActivity;
import com.baidu.merchantshop.school.SchoolApi;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.notice.bean.NoticeListItem;
import com.baidu.merchantshop.school.notice.bean.NoticeListParamsBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends LazyLoadFragment<SchoolModelFactory, FragmentSchoolNoticeBinding> {
    /**
     * Shared with NoticeListCallback, which clears the adapter on page 1 and appends each page it
     * receives.
     */
    NoticeAdapter adapter = new NoticeAdapter();
    /**
     * A single params object is reused for every request, so the page number and shop ids carry
     * over between calls.
     */
    NoticeListParamsBean params = new NoticeListParamsBean();
    /**
     * Set by the callback on success and applied to the list when the load completes.
     */
    boolean noMore = false;
    /**
     * Captured in initView and onLazyLoad; the adapter uses it for dp conversion and to start
     * NoticeActivity.
     */
    private Context context;
    /**
     * Starts at 0, so the first resume that finds a merchant with a nonzero shop id also resets
     * the list.
     */
    private long lastShopId = 0;//上一个门店id

    class NoticeAdapter extends RecyclerView.Adapter<BindingViewHolder> {
        private List<NoticeListItem> items = new ArrayList<>();

        public NoticeAdapter() {
        }

        public void addItems(List<NoticeListItem> list) {
            if (list != null) {
                items.addAll(list);
                notifyDataSetChanged();
            }
        }

        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull BindingViewHolder holder, int position) {
            SchoolNoticeListItemBinding itemBinding = (SchoolNoticeListItemBinding) holder.binding;
            NoticeListItem item = items.get(position);
            itemBinding.noticeTitle.setText(item.title);
            itemBinding.noticeTime.setText(item.updateTime);
            // The first row gets a 12dp top margin and later rows 9dp, with 9dp on both sides.
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams)
                    itemBinding.itemView.getLayoutParams();
            if (position == 0) {

                marginLayoutParams.setMargins(Utils.dp2px(context, 9), Utils.dp2px(context, 12)
                        , Utils.dp2px(context, 9), 0);
            } else {
                marginLayoutParams.setMargins(Utils.dp2px(context, 9), Utils.dp2px(context, 9)
                        , Utils.dp2px(context, 9), 0);
            }
            itemBinding.itemView.setLayoutParams(marginLayoutParams);
            // The listener captures this row's item, so when a recycled view is rebound, the
            // listener is replaced with one for the new row's notice id.
            itemBinding.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, NoticeActivity.class);
                    intent.putExtra("notice_id",item.noticeId);
                    context.startActivity(intent);
                }
            });
        }

        @NonNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            SchoolNoticeListItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.school_notice_list_item_layout, parent, false);
            final BindingViewHolder holder = new BindingViewHolder(binding);
            return holder;
        }


        /**
         * Stores the given list itself as the backing list; getItemCount treats null as zero rows.
         */
        public void setItems(List<NoticeListItem> list) {
            this.items=list;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Reads the selected merchant from MerchantNewDataManager and copies its app ids and shop id
     * into both the request and its nested item. If no merchant is found, params keep their
     * previous values.
     */
    private void fillParams(NoticeListParamsBean params) {
        String id = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(id);
        SubShop subShop = MerchantNewDataManager.getInstance().getSubShop(id);
        boolean isOneShop = MerchantNewDataManager.getInstance().isOneShop(id);

        if (merchantItem != null) {
            params.appId = params.item.appId = merchantItem.appId;
            params.subAppId = params.item.subAppId = merchantItem.subAppId;
            params.item.shopId = merchantItem.getShopId();
            params.shopId = merchantItem.getShopId();

            // A sub shop id is sent only for a non-main sub shop of a multi-shop merchant.
            // Otherwise it is cleared, so an earlier selection does not carry over.
            boolean isSubShop = (!isOneShop && subShop != null && !subShop.isMainShop());
            if (isSubShop) {
                params.subShopId = subShop.subShopId;
            } else {
                params.subShopId = null;
            }

        }
    }

    @Override
    protected void initView() {
        context = getContext();
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                //LoadMore
                fillParams(params);
                // The page number goes up before the request, and the callback steps it back if the
                // load fails. The callback treats page 1 as a refresh and clears the list.
                params.item.pageNum++;
                loadNotices();
            }

            @Override
            public void onRefresh() {
                //Refresh
                fillParams(params);
                // Going back to page 1 discards any paging from earlier load-mores.
                params.item.pageNum=1;
                loadNotices();
            }
        });

        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void onLazyLoad() {
        context = getContext();
        binding.recyclerview.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shop id is checked on every resume, so switching shop elsewhere and coming back
        // restarts the list from page 1.
        String id = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(id);
        if (merchantItem != null) {
            long merchantShopId = merchantItem.getShopId();
            if (lastShopId != merchantShopId){
                lastShopId = merchantShopId;
                resetList();
            }
        }
    }

    public void resetList() {
        // The loading state is reset at once, while the scroll and refresh wait 200 ms on the
        // view's message queue.
        binding.recyclerview.reset();
        binding.recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.recyclerview.scrollToPosition(0);
                binding.recyclerview.refresh();
            }
        },200);
    }

    /**
     * A fresh callback is made for each request, and it reads the shared params only when the
     * result arrives.
     */
    private void loadNotices() {
        ((SchoolApi) viewModel.getRepository()).fetchNoticeList(params, new NoticeListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_notice;
    }
}
