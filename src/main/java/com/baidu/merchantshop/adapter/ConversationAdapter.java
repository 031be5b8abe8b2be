/*
 * Binds a list of chat sessions to rows that show the avatar, name, last message, unread badge and
 * a time label, and sends show and click analytics events for them. onBindViewHolder asks
 * TimeUtil.buildReplyStatus for each session's reply state, stores the result back on the session
 * and styles the row from it. Show events are deduplicated through a map from session id to the
 * last reported message id. clearShownRecords empties that map, as does a change in shop count, so
 * every session reports again. Both event kinds carry the adapter's conversation type and the
 * current shop count.
 */
package com.baidu.merchantshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.common.bean.home.GetSessionListResponse;
import com.baidu.commonlib.common.widget.recycler.BaseRecyclerViewAdapter;
import com.baidu.commonlib.util.GlideCircleWithBorder;
import com.baidu.merchantshop.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;

public class ConversationAdapter extends BaseRecyclerViewAdapter<GetSessionListResponse.Session, ConversationAdapter.ConversationViewHolder> {

    private final static String TAG = "HomeConversationRecycle";

    private Context context;

    private RequestOptions glideOptions;

    /**
     * Maps session id to the latestMessageId last reported as shown. It is read and written on the
     * bind thread, while the report itself runs on an IO thread.
     */
    private Map<Long, Long> sessionMessageIds;

    /**
     * One of the ConversationType values. It picks the session_state rule and, plus one, is sent
     * as session_position.
     */
    private int conversationType;

    /**
     * Sent as opt_shop_nums with every event, and stays 1 until setShopCount changes it.
     */
    private int shopCount = 1;

    public ConversationAdapter(@NonNull Context context, @ConversationType int conversationType) {
        this.context = context;
        this.conversationType = conversationType;
        // Used for every avatar load: the image is cropped to a circle with a thin translucent
        // border, and the default avatar shows both while loading and when a load fails.
        glideOptions = new RequestOptions()
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .transform(new GlideCircleWithBorder(context, 1, Color.parseColor("#1A000000")))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        sessionMessageIds = new HashMap<>();
    }

    /**
     * Sends the click event on the calling thread. session_state is "0" for conversation type 2,
     * and otherwise "2" with unread messages or "1" without. For example, type 0 with 3 unread
     * gives state "2" and position "1". An empty unread id list is sent as "-2".
     */
    private void reportClick(GetSessionListResponse.Session session) {
        com.baidu.merchantshop.ubc.EventUtil.onEventWithOthers("7444", "4320__",
                "click", "click", "b_customer_service", "session_frame", "session_card",
                "session_id", String.valueOf(session.sessionId),
                "session_content", session.latestMessageContent,
                "session_state", conversationType != 2 ? ((session.unReadNum > 0) ? "2" : "1") : "0",
                "session_position", String.valueOf(conversationType + 1),
                "opt_shop_nums", String.valueOf(shopCount),
                "unread_message_ids", TextUtils.isEmpty(session.unReadMessageIds) ? "-2" : session.unReadMessageIds);
    }

    /**
     * Reports only when the session is missing from the map or its latest message id differs from
     * the one last reported. Rebinding an unchanged row during scrolling or a diff therefore sends
     * nothing.
     */
    private void reportSessionShow(GetSessionListResponse.Session session) {
        if (session != null) {
            Long oldMsgId = sessionMessageIds.get(session.sessionId);
            if (oldMsgId == null || oldMsgId != session.latestMessageId) {
                // The event is sent on an IO thread, and the empty error consumer drops any
                // failure so it never reaches the caller.
                Single.just(session)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new Consumer<GetSessionListResponse.Session>() {
                    @Override
                    public void accept(GetSessionListResponse.Session session) throws Exception {
                        com.baidu.merchantshop.ubc.EventUtil.onEventWithOthers("7424", "4320__",
                                "show", "show", "b_customer_service", "session_frame", "session_card",
                                "session_id", String.valueOf(session.sessionId),
                                "session_content", session.latestMessageContent,
                                "session_state", conversationType != 2 ? ((session.unReadNum > 0) ? "2" : "1") : "0",
                                "session_position", String.valueOf(conversationType + 1),
                                "opt_shop_nums", String.valueOf(shopCount),
                                "unread_message_ids", TextUtils.isEmpty(session.unReadMessageIds) ? "-2" : session.unReadMessageIds
                        );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
                // Recorded right after scheduling, before the background send runs, so a quick
                // second bind of the same message is already filtered out.
                sessionMessageIds.put(session.sessionId, session.latestMessageId);
            }
        }
    }

    /**
     * Makes the next bind of every session send a show event again.
     */
    public void clearShownRecords() {
        sessionMessageIds.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int versionPosition) {
        // A null entry returns before any view of the holder is touched.
        GetSessionListResponse.Session session = getModels().get(versionPosition);
        if (session == null) {
            return;
        }
        // An empty avatar URL loads the bundled default through the same options, so it still gets
        // the circle and border.
        if (!TextUtils.isEmpty(session.avatar)) {
            Glide.with(context).load(session.avatar).apply(glideOptions).into(holder.avatar);
        } else {
            Glide.with(context).load(R.drawable.default_avatar).apply(glideOptions).into(holder.avatar);
        }
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the previous session's state.
        if (session.isBlack == 1) {
            holder.blockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.blockIcon.setVisibility(View.GONE);
        }
        holder.title.setText(session.nickName);
        holder.subtitle.setText(session.latestMessageContent);

        // The first element is the reply status (0 plain date, 1 counting down, 2 overdue), the
        // second is the label, and the third is the reply timestamp or -1. Storing them on the
        // session lets SessionDiffCallback compare replyStatus later.
        Triple<Integer, String, Long> dateOrStatus = TimeUtil.buildReplyStatus(session.latestMessageTime, session.lastUnReplyCustomerMsgTime);
        session.showDateOrReplyStatus = dateOrStatus.getSecond();
        session.replyStatus = dateOrStatus.getFirst();
        session.lastUnReplyCustomerMsgTimeStamp = dateOrStatus.getThird();

        holder.timeText.setText(session.showDateOrReplyStatus);
        // Statuses 1 and 2 get their own background and red or orange time text. Status 0 restores
        // the normal selector and grey text on a recycled row.
        if (session.replyStatus == 1) {
            holder.itemView.setBackgroundResource(R.drawable.item_conv_bg_selector_count_down);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color_F73131));
        } else if (session.replyStatus == 2) {
            holder.itemView.setBackgroundResource(R.drawable.item_conv_bg_selector_time_out);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color_FF8C1A));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.list_view_item_selector);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color_858585));
        }

        if (session.unReadNum > 0) {
            holder.unreadCount.setVisibility(View.VISIBLE);
            holder.unreadCount.setText(String.valueOf(session.unReadNum));
        } else {
            // INVISIBLE keeps the badge's layout space, so the row does not shift when the count
            // drops to zero.
            holder.unreadCount.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on each bind so a click refers to the session now shown. The
        // report is sent whether or not an item listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onRecyclerItemClick(session);
                }
                reportClick(session);
            }
        });
        if (session.sessionStatus == 3) {
            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setVisibility(View.GONE);
        }
        // Runs on every bind, and the check in reportSessionShow decides whether an event is
        // actually sent.
        reportSessionShow(session);
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.conversation_item_view, viewGroup, false);
        return new ConversationViewHolder(view);
    }

    /**
     * A changed count clears the shown records so each session reports again with the new
     * opt_shop_nums. Setting the same count keeps them.
     */
    public void setShopCount(int shopCount) {
        if (shopCount != this.shopCount) {
            clearShownRecords();
        }
        this.shopCount = shopCount;
    }

    /**
     * Looks up each child view once when a row is inflated, so binding does not search the view
     * tree.
     */
    static class ConversationViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private ImageView blockIcon;
        private TextView title;
        private TextView subtitle;
        private TextView timeText;
        private TextView unreadCount;
        private TextView statusText;

        ConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ic_conversation_head);
            blockIcon = itemView.findViewById(R.id.ic_conversation_head_block);
            title = itemView.findViewById(R.id.tv_conversation_title);
            subtitle = itemView.findViewById(R.id.tv_conversation_sub_title);
            timeText = itemView.findViewById(R.id.tv_conversation_time);
            unreadCount = itemView.findViewById(R.id.tv_conversation_num);
            statusText = itemView.findViewById(R.id.tv_session_status);
        }
    }

    /**
     * Item ids equal positions, so an id belongs to a slot in the list rather than to a session.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
