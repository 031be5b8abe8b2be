/*
 * Shows a paged list of clues that loads only once the fragment first becomes visible. onLazyLoad
 * gets the request parameters from the subclass and starts a refresh. The loading listener then
 * sets the page number and sends the request through the view model's repository, and
 * ClueListCallback fills the adapter. For solution type 2, a shared connect predicate goes into
 * every request, and the choice bar edits it and reloads the list.
 */
package com.baidu.merchantshop.clue.fragment.base;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.clue.ClueListRepository;
import com.baidu.merchantshop.clue.ClueViewModelFactory;
import com.baidu.merchantshop.clue.bean.ClueInfo;
import com.baidu.merchantshop.clue.bean.GetClueListParams;
import com.baidu.merchantshop.clue.fragment.ConnectFilter;
import com.baidu.merchantshop.databinding.FragmentBaseClueBinding;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public abstract class BaseClueFragment<VM extends ClueViewModelFactory, VDB extends FragmentBaseClueBinding>
        extends LazyLoadFragment<VM, VDB> {
    protected ClueListAdapter adapter;
    protected GetClueListParams listParams;
    /**
     * ClueListCallback sets this on each successful response and applies it to the list footer
     * once the request completes.
     */
    boolean hasNoMore = false; // 是否已经加载完成所有数据
    /**
     * One object is reused for all requests. The choice bar edits it in place and
     * applyConnectFilter puts it into the predicate list, so a chosen filter holds across pages.
     */
    GetClueListParams.Predicate connectPredicate = new GetClueListParams.Predicate();

    private boolean hasConnectPredicate(GetClueListParams params){
        for (GetClueListParams.Predicate predicate : params.predicates) {
            if (predicate.field.equals("connect")) {
                return true;
            }
        }
        return false;
    }
    private boolean bothEmpty(String str1, String str2) {
        return TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2);
    }

    private void removeConnectPredicate(GetClueListParams params) {
        GetClueListParams.Predicate predicate = null;
        for (GetClueListParams.Predicate predicate1 : params.predicates) {
            if (predicate1.field.equals("connect")) {
                predicate = predicate1;
                break;
            }
        }

        if (predicate != null) {
            params.predicates.remove(predicate);
        }
    }

    private void requestList() {
        // Hides the empty notice while loading; the callback shows it again if a refresh comes
        // back empty or fails.
        binding.emptyText.setVisibility(View.GONE);
        ((ClueListRepository)viewModel.getRepository()).loadClueList(listParams, new ClueListCallback(this));
    }

    /**
     * Called before every page request. With solution type 2 and no connect predicate yet, the
     * shared one is reset to values 0 and 1. Otherwise the one already in the list is removed and
     * the shared object is added back, so it appears once and keeps the choice bar's values. Other
     * solution types get no connect filter.
     */
    private void applyConnectFilter(GetClueListParams params) {

        if (params.solutionType == 2) {
            if (!hasConnectPredicate(params)) {
                connectPredicate.field = "connect";
                connectPredicate.op = "in";
                connectPredicate.values = new ArrayList<>();
                connectPredicate.values.add(0L);
                connectPredicate.values.add(1L);
            } else {
                removeConnectPredicate(params);
            }
            params.predicates.add(connectPredicate);
        }
    }

    public abstract ClueListAdapter createAdapter();

    public abstract GetClueListParams createListParams();

    /**
     * Clears the list's loading state now. After 200 ms it scrolls to the top and calls refresh(),
     * which drives onRefresh below to request page 1 again.
     */
    public void refreshList() {
        binding.recyclerView.reset();
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.recyclerView.scrollToPosition(0);
                binding.recyclerView.refresh();
            }
        }, 200);
    }
    @Override
    protected void initView() {

        adapter = createAdapter();
        adapter.setOnCallClickListener(new ClueListAdapter.OnCallClickListener() {
            @Override
            public void onCallClick(ClueInfo info) {
                // A clue without a number does nothing. Statistics are recorded only when
                // parameters exist, and only for solution types 2, 3 and 5.
                if (info != null && !TextUtils.isEmpty(info.cluePhoneNumber)) {
                    MerchantShopUtils.showCallDialog(getContext(), info.cluePhoneNumber);
                    if (listParams != null) {
                        if (listParams.solutionType == 2) { // 电话
                            StatWrapper.onEvent(getContext(), "clue_makeCall_mobile", "线索-拨打电话-电话");
                        } else if (listParams.solutionType == 3) { // 表单
                            StatWrapper.onEvent(getContext(), "clue_makeCall_form", "线索-拨打电话-表单");
                        } else if (listParams.solutionType == 5) { // 卡券
                            StatWrapper.onEvent(getContext(), "clue_makeCall_coupon", "线索-拨打电话-卡券");
                        }
                    }
                }
            }
        });
        binding.singleLineChoiceView.setItems(new Pair[]{
                new Pair<>("全部", (long) ConnectFilter.ALL.value),
                new Pair<>("已接通", (long) ConnectFilter.CONNECTED.value),
                new Pair<>("未接通", (long) ConnectFilter.NOT_CONNECTED.value),
        });
        binding.singleLineChoiceView.setOnClickListener(new SingleLineChoiceView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long value) {
                // The passed value is ignored and the position picks the values: 0 keeps 0 and 1,
                // 1 keeps only 1, and 2 keeps only 0. The filter reaches the request only for
                // solution type 2, because only then does applyConnectFilter add it.
                connectPredicate.field = "connect";
                connectPredicate.op = "in";
                connectPredicate.values = new ArrayList<>();
                if (position == 0) {
                    connectPredicate.values.add(0L);
                    connectPredicate.values.add(1L);
                } else if (1 == position) {
                    connectPredicate.values.add(1L);
                } else if (2 == position) {
                    connectPredicate.values.add(0L);
                }
                refreshList();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                applyConnectFilter(listParams);
                // Refresh restarts at page 1, while onLoadMore moves the stored page forward by
                // one, for example from 1 to 2.
                listParams.pageNo = 1;
                requestList();
            }

            @Override
            public void onLoadMore() {
                applyConnectFilter(listParams);
                listParams.pageNo++;
                requestList();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyLoad() {
        // listParams is created here rather than in initView, so it stays null until the first
        // lazy load, which is why the call handler checks it.
        listParams = createListParams();
        binding.recyclerView.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_clue;
    }
}
