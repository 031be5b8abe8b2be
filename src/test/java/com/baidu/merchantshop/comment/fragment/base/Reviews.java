package com.baidu.merchantshop.comment.fragment.base;

import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.comment.CommentActivity;
import com.baidu.merchantshop.comment.EvaluateModel;
import com.baidu.merchantshop.comment.bean.EvaluateInfo;
import com.baidu.merchantshop.comment.bean.QueryEvaluateListParams;
import com.baidu.merchantshop.comment.bean.QueryEvaluateListResponseBean;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The review screen opened from its link as the app opens it, its tabs' rows, and a review as the
 * stand-in server holds it now (seeded reviews of shop 10001: 300001-300015).
 */
public final class Reviews {
    private Reviews() {
    }

    public static CommentActivity open(String link) {
        // Every call starts the server and selects the shop, so a test can open the screen first
        // thing.
        StandIn.start();
        CurrentShop.select();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .setData(Uri.parse("bdmerchant://baidu.com/path?" + link));
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    /**
     * The tab's fragment, once its first page is in.
     */
    public static EvaluateListFragment<?, ?> tab(CommentActivity activity, Class<? extends EvaluateListFragment<?, ?>> type)
            throws InterruptedException {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                EvaluateListFragment<?, ?> tab = (EvaluateListFragment<?, ?>) fragment;
                // Returned only once the first page is in, so callers can read rows at once.
                waitFor(() -> tab.adapter.getItemCount() > 0);
                return tab;
            }
        }
        // A tab that was never added fails the test.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    public static List<Long> ids(EvaluateListFragment<?, ?> tab) {
        List<Long> ids = new ArrayList<>();
        for (EvaluateInfo info : tab.adapter.dataList) {
            ids.add(info.evaluateId);
        }
        return ids;
    }

    /**
     * The card of a review, laid out in a list tall enough for every row, or null.
     */
    public static View row(EvaluateListFragment<?, ?> tab, long evaluateId) {
        RecyclerView list = tab.binding.recyclerView;
        // 30000 pixels is tall enough to bind every row. findViewHolderForAdapterPosition returns
        // null for rows not laid out. It is laid out again on each call because the data may have
        // changed.
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 30000);
        int index = ids(tab).indexOf(evaluateId);
        // Adapter positions run one ahead of dataList indexes. A review not in the list gives
        // null.
        RecyclerView.ViewHolder holder = index < 0 ? null : list.findViewHolderForAdapterPosition(index + 1);
        return holder == null ? null : holder.itemView;
    }

    /**
     * The text of a view of the card, or null when it is not shown.
     */
    public static String shown(View row, int id) {
        TextView view = row.findViewById(id);
        // INVISIBLE and GONE both count as not shown.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /**
     * The review as the server holds it now.
     */
    public static EvaluateInfo stored(long evaluateId) throws InterruptedException {
        QueryEvaluateListParams params = new QueryEvaluateListParams();
        params.pageNum = 1;
        // One page of 100 covers all 15 seeds. An id not returned gives null.
        params.pageCount = 100;
        StandIn.Recorder<QueryEvaluateListResponseBean> reply = new StandIn.Recorder<>();
        new EvaluateModel().queryEvaluateList(params, reply);
        for (EvaluateInfo info : reply.await().success.data.evaluateInfoList) {
            if (info.evaluateId == evaluateId) {
                return info;
            }
        }
        return null;
    }
}
