/*
 * Drives a paged, pull-to-refresh message list whose request and adapter are supplied by
 * subclasses. initView wires refresh, load-more and item taps to repository calls, and onLazyLoad
 * builds the request and starts the first refresh. Refresh sets request.page to 1 and load-more
 * increments it; both go through loadMessages, whose reply ShopMessageCallback applies to the
 * adapter and binding. The callbacks read the package-private request, adapter and binding, so
 * request must exist before any listener fires. Two nested classes restyle the list library's
 * footer and header so that only text shows.
 */
package com.baidu.merchantshop.message.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.databinding.MessageFragmentBinding;
import com.baidu.merchantshop.message.MessageListAdapter;
import com.baidu.merchantshop.message.MessageRepository;
import com.baidu.merchantshop.message.MessageType;
import com.baidu.merchantshop.message.MessageViewModel;
import com.baidu.merchantshop.message.bean.MessageItem;
import com.baidu.merchantshop.message.bean.MessageListRequest;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.ArrowRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;
import com.github.jdsjlzx.view.SimpleViewSwitcher;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public abstract class BaseMessageFragment<VM extends MessageViewModel, VDB extends MessageFragmentBinding>
        extends LazyLoadFragment<VM, VDB> {

    /**
     * Built in initView by createAdapter; ShopMessageCallback clears it and appends pages to it.
     */
    MessageListAdapter adapter;
    /**
     * Null until onLazyLoad. The listeners change its page field in place, and all three callbacks
     * read its type.
     */
    MessageListRequest request;
    /**
     * Sends the request with whatever page the listeners last set. ShopMessageCallback either
     * fills the adapter or switches the list to retry through showRetry.
     */
    private void loadMessages() {
        MessageViewModel vm = viewModel;
        MessageRepository repository = (MessageRepository) vm.getRepository();
        repository.getShopMessageList(request, new ShopMessageCallback(this));
    }

    /**
     * Covers every message of request.type; on a reply reporting all read, SetAllReadCallback sets
     * the activity's unread count for that type to 0.
     */
    private void markAllRead() {
        MessageViewModel vm = viewModel;
        MessageRepository repository = (MessageRepository) vm.getRepository();
        repository.setAllReadByType(request.type, new SetAllReadCallback(this));
    }

    private void markItemRead(int position, MessageItem item) {
        // Null or already-read items (ifRead == 1) return here, so repeated taps on one row send
        // no further request.
        if (item == null || item.ifRead == 1) {
            return;
        }
        // The flag is flipped and the row redrawn before the server call, and the shown callback
        // never sets it back.
        item.ifRead = 1;
        adapter.notifyItemChanged(position);
        MessageViewModel vm = viewModel;
        MessageRepository repository = (MessageRepository) vm.getRepository();
        repository.setShopMessageRead(item.messageId, new SetSingleReadCallback(this));
    }

    /**
     * Called from onLazyLoad, so the request is created once per lazy load.
     */
    public abstract MessageListRequest createRequest();

    /**
     * Called once from initView; the result is wrapped for the list, not used directly.
     */
    public abstract MessageListAdapter createAdapter();

    /**
     * Ends the refresh state first, then installs a reload hook that re-sends the request
     * unchanged, so a retry asks again for the page that failed.
     */
    final void showRetry() {
        binding.recyclerView.refreshComplete(50);
        binding.recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                loadMessages();
            }
        });
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh starts over from the first page; ShopMessageCallback then clears
                // the old rows.
                request.page = 1;
                loadMessages();
                // Only operation-type lists mark everything read, on every refresh, and the call
                // goes out next to the load rather than after it.
                if (request.type == MessageType.OPERATION) {
                    markAllRead();
                }
            }
        });
        binding.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward before loading; if that load fails, the retry hook asks
                // for this same advanced page.
                request.page++;
                loadMessages();
            }
        });
        binding.recyclerView.setRefreshHeader(new com.baidu.merchantshop.widget.recyclerview.TextRefreshHeader(getContext()));
        adapter = createAdapter();
        // The tap passes the adapter position so markItemRead can redraw just that row.
        adapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MessageItem item) {
                markItemRead(position, item);
            }
        });
        // The wrapper places the refresh header and load-more footer around the adapter's own
        // rows.
        binding.recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        binding.recyclerView.setLoadMoreFooter(new com.baidu.merchantshop.widget.recyclerview.TextLoadingFooter(getContext()), true);
    }

    @Override
    public void onLazyLoad() {
        // The request is built here, not in initView, so refresh and load-more listeners must not
        // fire before onLazyLoad runs.
        request = createRequest();
        // Triggers the refresh listener, so the first page loads by the same path as a manual
        // pull.
        binding.recyclerView.refresh();
    }

    /**
     * Only ever shows the empty view; ShopMessageCallback hides it by setting the binding
     * directly.
     */
    protected void showEmptyState() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_message;
    }

    /**
     * Load-more footer that sets its own texts for loading, end-of-list and network-error states,
     * and hides the spinner while loading.
     */
    private static class TextLoadingFooter extends LoadingFooter {
        public TextLoadingFooter(Context context) {
            super(context);
            initHints();
        }

        public TextLoadingFooter(Context context, AttributeSet attrs) {
            super(context, attrs);
            initHints();
        }

        public TextLoadingFooter(Context context, AttributeSet attrs, int defStyleRes) {
            super(context, attrs, defStyleRes);
            initHints();
        }

        private void initHints() {
            setLoadingHint("加载中...");
            setNoMoreHint("没有更多了");
            setNoNetWorkHint("网络不给力，请重试");
        }

        @Override
        public void setState(LoadingFooter.State status) {
            super.setState(status);
            // Runs after super.setState so that the spinner the base class shows for Loading is
            // hidden again. A layout without that id is skipped.
            if (status == LoadingFooter.State.Loading) {
                View loadingProgressBar = findViewById(R.id.loading_progressbar);
                if (loadingProgressBar != null) {
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Refresh header whose arrow becomes a transparent drawable and whose progress view becomes a
     * blank View, leaving only text.
     */
    private static class TextRefreshHeader extends ArrowRefreshHeader {
        public TextRefreshHeader(Context context) {
            super(context);
            setupViews();
        }

        public TextRefreshHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            setupViews();
        }

        private void setupViews() {
            ImageView arrowImageView = findViewById(R.id.listview_header_arrow);
            arrowImageView.setImageResource(R.drawable.transparent_shape);
            SimpleViewSwitcher progressBar = findViewById(R.id.listview_header_progressbar);
            progressBar.setView(new View(getContext()));
            View contentView = findViewById(R.id.listview_header_content);
            // Both the content view and mMeasuredHeight get 48dp converted to pixels, so the two stay
            // equal.
            contentView.getLayoutParams().height = DensityUtil.dip2px(getContext(), 48);
            mMeasuredHeight = DensityUtil.dip2px(getContext(), 48);
        }
    }
}
