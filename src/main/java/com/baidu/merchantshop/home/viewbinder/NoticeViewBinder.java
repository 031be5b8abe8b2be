/*
 * Binds the home notice row in a multitype list. A null or empty notice response collapses the row
 * to zero height; otherwise the row gets a fixed size and a vertical, timer-driven banner over the
 * response's notice list. The nested NoticeBannerAdapter shows each notice title. A page-change
 * listener reports each notice's first exposure, and a banner click opens NoticeActivity with the
 * notice id and then reports the click. shownNoticeIds and context live on the binder, so they are
 * shared by every row and every rebind this binder handles.
 */
package com.baidu.merchantshop.home.viewbinder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.HomeNoticeItemBinding;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.notice.NoticeActivity;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.school.notice.bean.NoticeListItem;
import com.baidu.merchantshop.school.notice.bean.NoticeListResponseBean;
import com.drakeet.multitype.ItemViewBinder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.annotation.NonNull;
import com.youth.banner.listener.OnBannerListener;
import org.jetbrains.annotations.NotNull;

public class NoticeViewBinder extends ItemViewBinder<NoticeListResponseBean, BindingViewHolder> {

    /**
     * Ids already reported as shown. Nothing here clears it, so each notice id is reported at most
     * once for the binder's lifetime.
     */
    private Set<Long> shownNoticeIds = new HashSet<>();
    /**
     * Overwritten by each onBindViewHolder call. The banner click listener reads it at click time,
     * so it uses whatever the latest bind stored.
     */
    private Context context;

    /**
     * Sends the click event with the title, or "-2" when the title is empty, and the id as a
     * string. A null notice sends nothing.
     */
    private void reportNoticeClick(NoticeListItem notice) {
        if (notice != null) {
            EventUtil.onEventWithOthers("7428", "4319__", "click", "click", "home",
                    "announcement", "enter",
                    "announcement_content", TextUtils.isEmpty(notice.title) ? "-2" : notice.title,
                    "announcement_id", String.valueOf(notice.noticeId));
        }
    }

    /**
     * Fetches the notice through the adapter's getData and reports it only if its id is not yet in
     * shownNoticeIds. The index must be above 0 and below getRealCount(); anything else, or an
     * empty adapter, reports nothing.
     */
    private void reportNoticeExposure(int index, NoticeBannerAdapter adapter) {
        if (adapter != null && index > 0 && adapter.getRealCount() > 0 && index < adapter.getRealCount()) {
            NoticeListItem notice = adapter.getData(index);
            if (notice != null && !shownNoticeIds.contains(notice.noticeId)) {
                EventUtil.onEventWithOthers("7427", "4319__", "show", "show", "home",
                        "announcement", "content",
                        "announcement_content", TextUtils.isEmpty(notice.title) ? "-2" : notice.title,
                        "announcement_id", String.valueOf(notice.noticeId));
                // Recorded after sending, so a later selection of the same notice, such as when
                // the banner loops round, is skipped.
                shownNoticeIds.add(notice.noticeId);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder,
                                 NoticeListResponseBean shopNoticeListResponseBean) {
        HomeNoticeItemBinding noticeItemBinding = (HomeNoticeItemBinding) holder.binding;
        context = holder.itemView.getContext();

        // The same params object is edited and reassigned in both branches. A recycled holder
        // keeps whatever height and margin the last bind set, so each branch must set both.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // A missing or empty response hides the row by zero height and margin instead of removing
        // it from the list, and no banner is set up.
        if (shopNoticeListResponseBean == null || shopNoticeListResponseBean.isEmpty()) {
            layoutParams.height = 0;
            layoutParams.topMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
            return;
        }

        layoutParams.height = Utils.dp2px(context, 44);
        layoutParams.topMargin = Utils.dp2px(context, 9);
        holder.itemView.setLayoutParams(layoutParams);

        // A new adapter is built on each bind from data.list. The page listener captures this same
        // instance, so exposure looks up notices in the list being shown.
        NoticeBannerAdapter adapter = new NoticeBannerAdapter(shopNoticeListResponseBean.data.list);
        noticeItemBinding.noticeBanner.setAdapter(adapter);
        // vertical scrolling
        noticeItemBinding.noticeBanner.setOrientation(Banner.VERTICAL);
        // Pages advance every 5000 ms with a 500 ms scroll. With user input disabled, only the
        // timer moves the banner.
        noticeItemBinding.noticeBanner.setLoopTime(5000);
        noticeItemBinding.noticeBanner.setScrollTime(500);
        noticeItemBinding.noticeBanner.setUserInputEnabled(false);
        noticeItemBinding.noticeBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Failures from the lookup or the event call are logged rather than thrown back
                // into the banner's page callback.
                try {
                    reportNoticeExposure(i, adapter);
                } catch (Exception e) {
                    LogUtil.E("NoticeViewBinder", "onEventNoticeExp " +  e.getMessage());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        noticeItemBinding.noticeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Anything that is not a NoticeListItem is ignored. The detail screen gets the id
                // under "notice_id" and is started before the click event is sent.
                if (data instanceof NoticeListItem) {
                    NoticeListItem notice = (NoticeListItem) data;
                    Intent intent = new Intent();
                    intent.setClass(context, NoticeActivity.class);
                    intent.putExtra("notice_id", notice.noticeId);
                    context.startActivity(intent);

                    reportNoticeClick(notice);
                }
            }
        });
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                                @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false, since the RecyclerView attaches item views itself.
        HomeNoticeItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.home_notice_item_view_layout,
                viewGroup, false);
        return new BindingViewHolder(binding);

    }

    public class NoticeBannerAdapter extends BannerAdapter<NoticeListItem, NoticeBannerAdapter.NoticeBannerHolder> {

        public NoticeBannerAdapter(List<NoticeListItem> datas) {
            super(datas);
        }

        @Override
        public void onBindView(NoticeBannerHolder holder, NoticeListItem data, int position, int size) {
            // The title is shown as is; unlike the event reports, an empty title is not replaced
            // with "-2".
            holder.titleView.setText(data.title);
        }

        @Override
        public NoticeBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notice_item_view, parent, false);
            return new NoticeBannerHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        class NoticeBannerHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public NoticeBannerHolder(@NotNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.notice_text);
            }
        }
    }
}
