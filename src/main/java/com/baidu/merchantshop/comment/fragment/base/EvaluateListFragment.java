/*
 * Shows a paged list of customer evaluations in a pull-to-refresh, load-more list, with filters
 * taken from the hosting screen and a way to delete a seller reply. Subclasses supply the starting
 * query through createQueryParams, which onLazyLoad calls before the first refresh. Each query
 * copies the hosting CommentActivity's search keyword and filter into that shared params object,
 * sends it through the view model's repository, and QueryListCallback clears or appends list items
 * and sets the end-of-list footer. Becoming visible again re-queries only when the activity's
 * keyword or filter no longer matches the values used last.
 */
package com.baidu.merchantshop.comment.fragment.base;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.comment.CommentActivity;
import com.baidu.merchantshop.comment.EvaluateViewModel;
import com.baidu.merchantshop.comment.FilterDataBean;
import com.baidu.merchantshop.comment.bean.DeleteEvaluateReplyParams;
import com.baidu.merchantshop.comment.bean.DeleteEvaluateReplyResponseBean;
import com.baidu.merchantshop.comment.bean.EvaluateInfo;
import com.baidu.merchantshop.comment.bean.QueryEvaluateListParams;
import com.baidu.merchantshop.comment.bean.QueryEvaluateListResponseBean;
import com.baidu.merchantshop.databinding.FragmentBaseCommentBinding;
import com.baidu.merchantshop.widget.MessageDialog;
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Objects;

import com.baidu.merchantshop.comment.constants.SearchType;
import com.baidu.merchantshop.comment.EvaluateFilterType;

public abstract class EvaluateListFragment<VM extends EvaluateViewModel, VDB extends FragmentBaseCommentBinding> extends LazyLoadFragment<VM, VDB> {
    /**
     * Created once in onLazyLoad and then changed in place by the filter bar, the load listener
     * and queryList; it stays null until then, which setUserVisibleHint checks before comparing
     * anything.
     */
    protected QueryEvaluateListParams queryParams;
    protected CommentListAdapter adapter;
    private MessageDialog dialog;
    /**
     * Holds the activity's filter object as read by the last queryList, so setUserVisibleHint can
     * tell whether it has since changed.
     */
    private FilterDataBean filterData;
    /**
     * Set by QueryListCallback.onSuccess and applied to the list footer in onCompleted.
     */
    boolean noMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_comment;
    }

    /**
     * Called once, from onLazyLoad; the returned object is reused and changed in place for every
     * later query.
     */
    public abstract QueryEvaluateListParams createQueryParams();

    /**
     * Sends a delete for this evaluation's single reply id while the activity shows a loading
     * indicator; DeleteReplyCallback reloads the list on success.
     */
    private void deleteReply(EvaluateInfo evaluateInfo) {
        if (getActivity() instanceof CommentActivity)
            ((CommentActivity) getActivity()).showLoading();

        DeleteEvaluateReplyParams deleteEvaluateReplyParams = new DeleteEvaluateReplyParams();
        deleteEvaluateReplyParams.evaluateId = evaluateInfo.evaluateId;
        deleteEvaluateReplyParams.replyIds = new long[]{evaluateInfo.getReplyId()};

        viewModel.getRepository().deleteEvaluateReply(deleteEvaluateReplyParams, new DeleteReplyCallback(this));
    }

    class DeleteReplyCallback extends FragmentCallback<DeleteEvaluateReplyResponseBean> {
        final EvaluateListFragment fragment;

        DeleteReplyCallback(EvaluateListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(DeleteEvaluateReplyResponseBean data) {
            // Reloads from page one so the deleted reply disappears from the list.
            fragment.refreshList();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // The loading indicator from deleteReply is cleared in onCompleted rather than
            // onSuccess.
            if (fragment.getActivity() instanceof CommentActivity)
                ((CommentActivity) fragment.getActivity()).dismissLoading();
        }
    }

    @Override
    protected void initView() {
        adapter = new CommentListAdapter(getContext()) {
        };

        adapter.setReplyDeleteListener(new CommentListAdapter.OnReplyDeleteListener() {
            @Override
            public void onDelete(EvaluateInfo evaluateInfo) {
                // The dialog is only created in onLazyLoad, so this listener depends on the lazy
                // load having run.
                dialog.setTitleText("删除回复")
                        .setMessageText("回复删除后，用户将看不到该条回复，后续您可继续回复用户。确认将该条回复删除吗？")
                        .setClickListener(new MessageDialog.DialogClickListener() {
                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                deleteReply(evaluateInfo);
                            }
                        }).show();
            }
        });

        // Each label is paired with its EvaluateFilterType value widened to Long; the click
        // handler narrows it back to int.
        binding.singleLineChoiceView.setItems(new Pair[]{
                new Pair<>("全部", Long.valueOf(EvaluateFilterType.ALL.value)),
                new Pair<>("申诉评价", Long.valueOf(EvaluateFilterType.APPEAL.value)),
                new Pair<>("买家已删除", Long.valueOf(EvaluateFilterType.DELETED.value))});

        binding.singleLineChoiceView.setOnClickListener(new SingleLineChoiceView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long item) {
                // Picking a filter changes the evaluation type kept in the shared params and
                // restarts the list from the top.
                queryParams.evaluateType = (int) item;
                refreshList();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page one, and QueryListCallback then replaces
                // the list instead of appending.
                queryParams.pageNum = 1;
                queryList();
            }

            @Override
            public void onLoadMore() {
                // Advances the page before querying; QueryListCallback steps it back if the load
                // fails.
                queryParams.pageNum++;
                queryList();
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyLoad() {
        // The params must exist before refresh() starts the first query, which reads and changes
        // them.
        queryParams = createQueryParams();
        binding.recyclerView.refresh();
        // The delete confirmation dialog is only created here, after the list load has started.
        dialog = new MessageDialog(getContext());
    }

    private void queryList() {
        // Outside a CommentActivity the params are sent unchanged, with no search or filter
        // overrides.
        if (getActivity() instanceof CommentActivity) {
            // Only the field matching the current search type carries the keyword and the other
            // two are cleared, so a keyword from an earlier search type is not sent as well; a
            // search type matching no branch leaves all three as they were.
            if (((CommentActivity) getActivity()).searchType == SearchType.ORDER_ID) {
                queryParams.productName = null;
                queryParams.productId = null;
                queryParams.orderId = ((CommentActivity) getActivity()).searchKeyword;

            } else if (((CommentActivity) getActivity()).searchType == SearchType.PRODUCT_ID) {
                queryParams.productName = null;
                queryParams.orderId = null;
                queryParams.productId = ((CommentActivity) getActivity()).searchKeyword;

            } else if (((CommentActivity) getActivity()).searchType == SearchType.PRODUCT_NAME) {
                queryParams.orderId = null;
                queryParams.productId = null;
                queryParams.productName = ((CommentActivity) getActivity()).searchKeyword;
            }

            filterData = ((CommentActivity) getActivity()).filterData;
            if (filterData.startTime == null || filterData.endTime == null) { // 起止时间都设置时才按时间筛选
                queryParams.createTime = null;
                queryParams.endTime = null;
            } else {
                // Example: start S and end E become "S 00:00:00" and "E 23:59:59", so the whole
                // end day is included.
                queryParams.createTime = String.format("%s 00:00:00", filterData.startTime);
                queryParams.endTime = String.format("%s 23:59:59", filterData.endTime);
            }

            queryParams.evaluateSrc = filterData.commentTypeValue;
            queryParams.replyStatus = filterData.relayStatusValue;
            queryParams.complaintStatus = filterData.appealStatusValue;
        }

        // Each query gets its own callback object, so the success flag in QueryListCallback only
        // describes this one request.
        viewModel.getRepository().queryEvaluateList(queryParams, new QueryListCallback(this));
    }

    /**
     * Handles one list query: on a refresh it replaces the list, otherwise it appends, and when
     * finished it undoes a failed page step.
     */
    class QueryListCallback extends FragmentCallback<QueryEvaluateListResponseBean> {
        final EvaluateListFragment fragment;
        private boolean succeeded = false;

        QueryListCallback(EvaluateListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(QueryEvaluateListResponseBean data) {
            succeeded = true;
            // A null response counts as the last page.
            fragment.noMore = data == null || data.hasNoMore();

            // A refresh clears the old items first; a load-more keeps them and only appends.
            if (queryParams.isRefresh()) {
                adapter.clearData();
                if (data == null || data.isEmpty()) {
                    fragment.noMore = false;    // 空数据时不显示没有更多的底部提示
                    binding.emptyTextView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyTextView.setVisibility(View.GONE);
                }
            }

            if (data != null && !data.isEmpty()) {
                adapter.addData(data.data.evaluateInfoList);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Example: a load-more from page 3 moves pageNum to 4; if that request fails, it is
            // set back to 3 so the next load-more asks for page 4 again.
            if (!succeeded && !queryParams.isRefresh()) {
                queryParams.pageNum--;
            }
            // Ends the refresh or load-more animation before the footer is updated.
            binding.recyclerView.reset();
            binding.recyclerView.setNoMore(fragment.noMore);
        }
    }

    @Override
    public void onDestroy() {
        binding.recyclerView.destroy();
        super.onDestroy();
    }

    /**
     * Null and empty strings count as equal here, so a cleared keyword matches a missing one.
     */
    private boolean isBothEmpty(String str1, String str2) {
        return TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped until onLazyLoad has built the params, because the first load is already done
        // there.
        if (isVisibleToUser && queryParams != null) {
            String keyword = null;
            FilterDataBean fitter = null;
            SearchType searchType = null;
            if (getActivity() instanceof CommentActivity) {
                keyword = ((CommentActivity) getActivity()).searchKeyword;
                fitter = ((CommentActivity) getActivity()).filterData;
                searchType = ((CommentActivity) getActivity()).searchType;
            }

            String searchStr = null;
            // Reads back whichever params field queryList last filled for this search type, to
            // compare it with the activity's current keyword.
            if (searchType == SearchType.PRODUCT_NAME) {
                searchStr = queryParams.productName;

            } else if (searchType == SearchType.PRODUCT_ID) {
                searchStr = queryParams.productId;

            } else if (searchType == SearchType.ORDER_ID) {
                searchStr = queryParams.orderId;
            }

            boolean isSearchKeywordChanged = false;
            // The flag is set when the stored value and the keyword match or are both empty; the
            // refresh below runs when either this flag or the filter flag stays false.
            if (isBothEmpty(searchStr, keyword) || Objects.equals(searchStr, keyword)) {
                isSearchKeywordChanged = true;
            }

            boolean isFilterChanged = false;
            // Compared with Objects.equals against the filter object held by the last query.
            if (Objects.equals(fitter, filterData)) {
                isFilterChanged = true;
            }

            // 搜索词或筛选条件变化时刷新列表
            if (!isSearchKeywordChanged || !isFilterChanged) {
                refreshList();
            }
        }
    }

    /**
     * Stops any running animation, then after 200 ms scrolls to the top and starts a refresh,
     * which goes through onRefresh and reloads page one.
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
}
