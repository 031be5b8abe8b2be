/*
 * Applies a notice list response to NoticeFragment. It clears the rows on page 1 and appends new
 * ones. On completion it steps back the page of a failed load-more and resets the list's loading
 * state.
 */
package com.baidu.merchantshop.school.notice;

import com.baidu.merchantshop.databinding.FragmentSchoolNoticeBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.notice.bean.NoticeListResponseBean;

class NoticeListCallback extends BaseMVVMFragment<SchoolModelFactory, FragmentSchoolNoticeBinding>.FragmentCallback<NoticeListResponseBean> {
    final NoticeFragment fragment;
    /**
     * Set only in onSuccess; onCompleted treats false as a failed load.
     */
    private boolean succeeded = false;

    NoticeListCallback(final NoticeFragment _fragment) {
        _fragment.super();
        fragment = _fragment;
    }

    @Override
    public void onSuccess(NoticeListResponseBean data) {
        succeeded = true;
        // A null response, or a page that reports no more data, ends paging. The flag is applied
        // to the list in onCompleted.
        fragment.noMore = data == null || data.hasNoMore();
        if (fragment.params.item.pageNum == 1) {
            fragment.adapter.clear();
        }
        if (data == null || data.isEmpty()) {
        } else {
            fragment.adapter.addItems(data.data.list);
            fragment.binding.recyclerview.setNoMore(data.data.getTotalNum() < 12);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // A failed load-more steps the page back, so the next load-more asks for it again.
        if (!succeeded && fragment.params.item.pageNum > 1) {
            fragment.params.item.pageNum--;
        }
        // reset runs before setNoMore, so the stored flag is the state the list is left with.
        fragment.binding.recyclerview.reset();
        fragment.binding.recyclerview.setNoMore(fragment.noMore);
    }
}
