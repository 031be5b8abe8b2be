/*
 * Shows one paged list of search results whose request parameters come from the subclass's
 * createSearchParams. onLazyLoad builds those parameters. Until then searchParams is null, and the
 * pull listeners, which dereference it, must not fire. Pull-to-refresh resets pageNo to 1 and
 * loading more increments it; both end in loadData. loadData copies the keyword from a hosting
 * SchoolSearchActivity and passes the request to the repository with a SearchResultCallback that
 * fills the adapter. When the fragment becomes visible and parameters already exist, the list is
 * reset and a fresh page 1 is requested.
 */
package com.baidu.merchantshop.school.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.databinding.FragmentSchoolSearchBinding;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class BaseSearchFragment<VM extends SchoolModelFactory, VDB extends FragmentSchoolSearchBinding> extends LazyLoadFragment<VM, VDB> {
    protected SchoolListAdapter adapter;
    protected GetJmyDsSearchParams searchParams;
    /**
     * Set by the result callback from hasNoMore, so true means no further page is expected. The
     * callback passes it as is to setNoMore once a request completes.
     */
    protected boolean hasMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_search;
    }

    public abstract GetJmyDsSearchParams createSearchParams();

    @Override
    protected void initView() {
        adapter = new SchoolListAdapter(getContext()) {
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                searchParams.pageNo++;
                loadData();
            }

            @Override
            public void onRefresh() {
                searchParams.pageNo = 1;
                loadData();
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyLoad() {
        searchParams = createSearchParams();
    }

    public void scrollToTopAndRefresh() {
        binding.recyclerView.reset();
        // Runs 200 ms after the reset on the list's queue; refresh then drives onRefresh above,
        // restarting paging at page 1.
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.recyclerView.scrollToPosition(0);
                binding.recyclerView.refresh();
            }
        }, 200);
    }

    protected void loadData() {
        if (getActivity() instanceof SchoolSearchActivity) {
            searchParams.keyword = ((SchoolSearchActivity) getActivity()).keyword;
        }
        viewModel.getRepository().searchCourses(searchParams, new SearchResultCallback<>(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && searchParams != null) {
            scrollToTopAndRefresh();
        }
    }
}
