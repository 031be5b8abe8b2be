/*
 * Shows merchant messages in a RecyclerView, one data-bound card per MessageItem, and reports card
 * impressions and taps to the event tracker. setCategory fills a type-id lookup from the
 * category's sub-types. onBindViewHolder uses that lookup for each card's label and icon, falling
 * back to "其他" and the shop drawable. Display state lives on each MessageItem: expandState
 * remembers whether the content was measured, collapsed or expanded, and ifRead drives the unread
 * dot and buttons, so a recycled view restores the right look. Callers append pages with
 * addMessages, empty the list with clearMessages, and learn of taps through OnItemClickListener.
 */
package com.baidu.merchantshop.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.util.DateUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.ItemMessageListBinding;
import com.baidu.merchantshop.message.bean.ExtJson;
import com.baidu.merchantshop.message.bean.MessageCategory;
import com.baidu.merchantshop.message.bean.MessageCategoryItem;
import com.baidu.merchantshop.message.bean.MessageItem;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MessageListAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private final Gson gson = new Gson();

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Filled by reportShow and never cleared here, so reloading the same messages after
     * clearMessages sends no new show events for them.
     */
    private Set<Long> shownMessageIds = new HashSet<>();// 创建一个Set集合，用于存储已经请求过的Id。

    /**
     * Shared by every Glide load in a card, so icons and images show the shop drawable until the
     * real image arrives.
     */
    private RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_shop);
    /**
     * Keyed by MessageCategoryItem.getTypeId(); rebuilt by setCategory and read by getSubTypeItem
     * and getSubTypeName.
     */
    private Map<Integer, MessageCategoryItem> subTypeMap = new HashMap<>();
    /**
     * Backing list read by position in onBindViewHolder; in this class only addMessages and
     * clearMessages change it, and both notify the view.
     */
    public List<MessageItem> messageItems = new ArrayList<>();
    /**
     * Parses publishTime strings shaped like yyyy-MM-dd HH:mm:ss with the device locale; a string
     * in any other shape fails to parse, and formatTime then shows nothing.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
    /**
     * Optional; while it is null, taps still route and report but no one is told.
     */
    private OnItemClickListener onItemClickListener;
    private MessageCategory messageCategory;

    /**
     * Builds the sub-type lookup at once so the first bind already has labels and icons.
     */
    public MessageListAdapter(MessageCategory category) {
        setCategory(category);
    }

    /**
     * Appends to the end, as paging needs; a null list is ignored, otherwise every visible card is
     * rebound.
     */
    public void addMessages(List<MessageItem> items) {
        if (items != null) {
            messageItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return messageItems != null ? messageItems.size() : 0;
    }


    /**
     * Returns null when the type id is not a sub-type of the current category.
     */
    public MessageCategoryItem getSubTypeItem(int typeId) {
        return subTypeMap.get(typeId);
    }

    /**
     * Used as second_type_name in tracking events; a type id missing from the map, or mapped to an
     * item with an empty name, yields "其他".
     */
    public String getSubTypeName(int typeId) {
        MessageCategoryItem item = subTypeMap.get(typeId);
        return item != null && !TextUtils.isEmpty(item.getTypeName()) ? item.getTypeName() : "其他";
    }

    /**
     * Turns a publish time into a relative label; null or unparseable input gives "". Times after
     * today's midnight show seconds, minutes or hours ago (published 125 minutes ago → 7500000 /
     * 3600000 = 2 → "2小时前"). Times between yesterday's and today's midnight show "昨天 HH:mm",
     * earlier ones this year show "MM-dd HH:mm", and older ones show the full date.
     */
    private String formatTime(String timestamp) {
        if (timestamp == null) return "";

        Date date = null;
        try {
            // A parse failure leaves date null and is only logged.
            date = dateFormat.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // now is reused below: once the bounds are built, it is set to the message time and
        // compared against them.
        Calendar now = Calendar.getInstance();
        Calendar todayMinCal = Calendar.getInstance();
        todayMinCal.set(Calendar.YEAR, now.get(Calendar.YEAR));
        todayMinCal.set(Calendar.MONTH, now.get(Calendar.MONTH));
        // Copies today's date into a fresh calendar and zeroes hour, minute and second to get the
        // start of today.
        todayMinCal.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DATE));
        todayMinCal.set(Calendar.HOUR_OF_DAY, 0);
        todayMinCal.set(Calendar.MINUTE, 0);
        todayMinCal.set(Calendar.SECOND, 0);

        Calendar yesterdayMinCal = Calendar.getInstance();
        yesterdayMinCal.set(Calendar.YEAR, now.get(Calendar.YEAR));
        yesterdayMinCal.set(Calendar.MONTH, now.get(Calendar.MONTH));
        // On the first of a month this sets day 0, which a lenient Calendar such as the default
        // one rolls to the last day of the previous month.
        yesterdayMinCal.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DATE) - 1);
        yesterdayMinCal.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayMinCal.set(Calendar.MINUTE, 0);
        yesterdayMinCal.set(Calendar.SECOND, 0);

        // Start of 1 January of the current year, the lower bound for the month-day format.
        Calendar yearMinCal = Calendar.getInstance();
        yearMinCal.set(Calendar.YEAR, now.get(Calendar.YEAR));
        yearMinCal.set(Calendar.MONTH, Calendar.JANUARY);
        yearMinCal.set(Calendar.DAY_OF_MONTH, 1);
        yearMinCal.set(Calendar.HOUR_OF_DAY, 0);
        yearMinCal.set(Calendar.MINUTE, 0);
        yearMinCal.set(Calendar.SECOND, 0);

        String showTime;

        if (date != null) {
            now.setTime(date);

            if (now.after(todayMinCal)) {
                long currentTime = System.currentTimeMillis();
                // A timestamp later than the device clock gives a negative difference, which is
                // also below 60000 and shows "刚刚".
                if (currentTime - date.getTime() < 60000) {
                    showTime = "刚刚";
                } else if (currentTime - date.getTime() < 1000 * 60 * 60) {
                    // Integer division truncates, so 59 minutes 59 seconds gives "59分钟前".
                    showTime = (currentTime - date.getTime()) / (1000 * 60) + "分钟前";
                } else {
                    showTime = (currentTime - date.getTime()) / (1000 * 60 * 60) + "小时前";
                }
            } else if (now.before(todayMinCal) && now.after(yesterdayMinCal)) {
                showTime = DateUtil.formatWithPattern(date, "昨天 HH:mm");
            } else if (now.before(yesterdayMinCal) && now.after(yearMinCal)) {
                showTime = DateUtil.formatWithPattern(date, "MM-dd HH:mm");
            } else {
                showTime = DateUtil.formatWithPattern(date, "yyyy-MM-dd HH:mm");
            }
        } else {
            showTime = "";
        }
        return showTime;
    }

    public void clearMessages() {
        messageItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always inflates item_message_list into an
        // ItemMessageListBinding.
        ItemMessageListBinding binding = (ItemMessageListBinding) holder.binding;
        MessageItem item = messageItems.get(position);
        binding.time.setText(formatTime(item.publishTime));

        // Fallback icon for sub-types without an icon URL and for type ids not in the map.
        Integer iconResId = R.drawable.ic_shop;
        // The label and icon come from the category's sub-type list, not from
        // getCategoryNameAndIcon.
        MessageCategoryItem subType = getSubTypeItem(item.type);
        if (subType != null) {
            if (!TextUtils.isEmpty(subType.getTypeName())) {
                binding.tvType.setText(subType.getTypeName());
            } else {
                binding.tvType.setText("其他");
            }
            if (!TextUtils.isEmpty(subType.getMessageTypeIconUrl())) {
                com.bumptech.glide.Glide.with(binding.ivIcon.getContext()).load(subType.getMessageTypeIconUrl()).apply(requestOptions).into(binding.ivIcon);
            } else {
                com.bumptech.glide.Glide.with(binding.ivIcon.getContext()).load(iconResId).apply(requestOptions).into(binding.ivIcon);
            }
        } else {
            binding.tvType.setText("其他");
            com.bumptech.glide.Glide.with(binding.ivIcon.getContext()).load(iconResId).apply(requestOptions).into(binding.ivIcon);
        }
        binding.title.setText(item.title);
        // The image view is hidden, not left blank, when there is no image, so a recycled card
        // does not keep an old picture.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            binding.ivImg.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(binding.ivImg.getContext()).load(item.imageUrl).apply(requestOptions).into(binding.ivImg);
        } else {
            binding.ivImg.setVisibility(View.GONE);
        }
        binding.content.setText(item.content);
        // expandState: 0 not yet measured, -1 short text with no toggle, 1 collapsed to three
        // lines, 2 fully expanded; it is stored on the item so a rebound card restores it without
        // measuring again.
        if (item.expandState == 0) {
            binding.tvExpand.setVisibility(View.GONE);
            // 如果未获取过状态，需要判断文字内容是否需要展开折叠
            binding.content.post(new Runnable() {
                @Override
                public void run() {
                    // 获取文字内容的总行数
                    Layout layout = binding.content.getLayout();
                    // Runs later through post because getLayout is only ready once the TextView
                    // has laid out the text set above.
                    int lineCount = layout.getLineCount();
                    // For example, 2 lines → -1 with no toggle, and 5 lines → collapsed to 3 with
                    // "展开" shown.
                    if (lineCount < 3) {
                        // 如果少于3行，无需展开折叠
                        item.expandState = -1;
                        binding.tvExpand.setVisibility(View.GONE);
                    } else if (lineCount > 3) {
                        // 如果大于3行，默认折叠需要展开
                        binding.tvExpand.setText("展开");
                        binding.content.setMaxLines(3);
                        item.expandState = 1;
                        binding.tvExpand.setVisibility(View.VISIBLE);
                    } else {
                        // 如果是等于3行，需要判断是否折叠
                        for (int i = 0; i < lineCount; i++) {
                            // With exactly three lines, the text counts as cut off only if some
                            // line reports ellipsized characters; if none does, expandState stays
                            // 0 and the check runs again on the next bind.
                            int count = layout.getEllipsisCount(i);
                            if (count > 0) {
                                // 如果大于0说明被折叠，需要展开
                                binding.tvExpand.setText("展开");
                                item.expandState = 1;
                                binding.tvExpand.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            });
        } else if (item.expandState == -1) {
            binding.tvExpand.setVisibility(View.GONE);
        } else if (item.expandState == 2) {
            // Restores an expanded card from an earlier bind without measuring again.
            binding.content.setMaxLines(Integer.MAX_VALUE);
            binding.tvExpand.setText("收起");
            binding.tvExpand.setVisibility(View.VISIBLE);
        } else if (item.expandState == 1) {
            binding.tvExpand.setText("展开");
            binding.content.setMaxLines(3);
            binding.tvExpand.setVisibility(View.VISIBLE);
        }

        // 点击展开或收起文本
        binding.tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between 1 and 2; in states 0 and -1 a click does nothing.
                boolean isExpanded = item.expandState == 2;
                if (isExpanded) {
                    item.expandState = 1;
                    binding.tvExpand.setText("展开");
                    // 收起文本
                    binding.content.setMaxLines(3);
                } else if (item.expandState == 1) {
                    item.expandState = 2;
                    // 展开文本
                    binding.content.setMaxLines(Integer.MAX_VALUE);
                    binding.tvExpand.setText("收起");
                }
            }
        });

        // The tvKnown button is shown only for unread items (ifRead 0).
        binding.tvKnown.setVisibility(item.ifRead == 0 ? View.VISIBLE : View.GONE);
        binding.tvKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tap first, then passes the listener the position this card was bound
                // at.
                reportKnowClick(item);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item);
                }
            }
        });

        binding.dot.setVisibility(item.ifRead == 0 ? View.VISIBLE : View.GONE);
        // Clears any root click handler left by a previous item in this recycled holder; a new one
        // is set below only for page buttons with a pageUrl and a non-function type.
        binding.getRoot().setOnClickListener(null);
        // jumpButton picks the action: "0" hides the button, "3" offers a phone call from extJson,
        // and any other value, null included, opens pageUrl.
        if ("0".equalsIgnoreCase(item.jumpButton)) {
            // 不显示任何操作按钮
            binding.gotoDetail.setVisibility(View.GONE);
        } else if ("3".equalsIgnoreCase(item.jumpButton)) {
            // 电话条按钮
            if (TextUtils.isEmpty(item.extJson)) {
                binding.gotoDetail.setVisibility(View.GONE);
            } else {
                binding.gotoDetail.setVisibility(View.VISIBLE);
                binding.gotoDetail.setText("立即拨打");
                binding.gotoDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(v.getContext(), item.extJson);
                    }
                });
            }
        } else { // 页面条按钮
            if (TextUtils.isEmpty(item.pageUrl)) {
                binding.gotoDetail.setVisibility(View.GONE);
            } else {
                // Read items hide the action button, but unless the type is a function notice,
                // tapping the whole card still opens the page.
                if (item.ifRead == 1) {
                    // 无需展示按钮
                    binding.gotoDetail.setVisibility(View.GONE);
                } else {
                    binding.gotoDetail.setVisibility(View.VISIBLE);
                    binding.gotoDetail.setText(getActionText(item));
                    binding.gotoDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button and the card both open pageUrl through PageRouter after
                            // appendShowTitle(..., false); the button reports deal_with and the
                            // card reports message_card.
                            String url = MerchantShopUtils.appendShowTitle(item.pageUrl, false);
                            com.baidu.merchantshop.pagerouter.PageRouter.route(v.getContext(), url);
                            reportDealWithClick(item);
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(position, item);
                            }
                        }
                    });
                }
                // 功能公告没有点击事件，不跳转
                if (MessageType.FUNCTION.ordinal() != item.type) {
                    // item.type is compared with an enum ordinal, so server type numbers must
                    // match MessageType's declaration order.
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = MerchantShopUtils.appendShowTitle(item.pageUrl, false);
                            com.baidu.merchantshop.pagerouter.PageRouter.route(v.getContext(), url);
                            reportClick(item);
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(position, item);
                            }
                        }
                    });
                } else {
                    // Function notices get neither a card tap nor an action button, even when
                    // unread.
                    binding.gotoDetail.setVisibility(View.GONE);
                }
            }
        }
        // 上报数据
        reportShow(item);
    }

    /**
     * Parses extJson as an ExtJson; malformed JSON or an empty phone does nothing, and any
     * exception is only logged.
     */
    private void callPhone(Context context, String extJson) {
        try {
            ExtJson parse = gson.fromJson(extJson, ExtJson.class);
            if (parse != null && !TextUtils.isEmpty(parse.phone)) {
                MerchantShopUtils.showCallDialog(context, parse.phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends at most one show event per messageId for the adapter's lifetime, even when cards
     * scroll out of view and back.
     */
    private void reportShow(MessageItem item) {
        if (shownMessageIds.contains(item.messageId)) {
            return; // 如果该messageId已经请求过，直接返回，不再重复请求
        }
        // The tracking call runs on the RxJava io scheduler; errors reach the empty error consumer
        // and are dropped.
        Single.just(item).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<MessageItem>() {
                    @Override
                    public void accept(MessageItem messageItem) throws Exception {
                        // After the fixed event values come key/value pairs: message_state is "2"
                        // for unread (ifRead 0) and "1" otherwise, and with no category both
                        // first_type_id and first_type_name are "-2".
                        EventUtil.onEventWithOthers("7430",
                                "4323__",
                                "show",
                                "show",
                                "message_center",
                                "message_frame",
                                "message_card",
                                "message_id",
                                String.valueOf(messageItem.messageId),// 消息的id
                                "message_content",

                                messageItem.content,// 消息内容

                                "message_state",

                                messageItem.ifRead == 0 ? "2" : "1",// 	消息状态1=已读，
                                "first_type_id",

                                messageCategory == null ? "-2" : "" + messageCategory.getTypeId(),//消息一级分类ID
                                "first_type_name",

                                messageCategory != null ? messageCategory.getTypeName() + "" : "-2",//消息一级分类名称
                                "second_type_id",

                                messageItem.type + "",//消息二级分类ID
                                "second_type_name",

                                getSubTypeName(messageItem.type)

                        );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // The id is marked right after subscribing, before the background send completes, so a
        // failed send is not tried again.
        shownMessageIds.add(item.messageId);
    }

    /**
     * Sent when the action button opens a page; the fields match reportClick except for the
     * "deal_with" element in place of "message_card".
     */
    private void reportDealWithClick(MessageItem item) {
        EventUtil.onEventWithOthers("7429",
                "4323__",
                "click",
                "click",
                "message_center",
                "message_frame",
                "deal_with",
                "message_id",
                String.valueOf(item.messageId),// 消息的id
                "message_content",
                item.content,// 消息内容

                "message_state",

                item.ifRead == 0 ? "2" : "1",// 	消息状态1=已读，
                "first_type_id",

                messageCategory == null ? "-2" : "" + messageCategory.getTypeId(),//消息一级分类ID
                "first_type_name",

                messageCategory != null ? messageCategory.getTypeName() + "" : "-2",//消息一级分类名称
                "second_type_id",

                item.type + "",//消息二级分类ID
                "second_type_name",

                getSubTypeName(item.type)

        );
    }

    /**
     * Sent when the whole card is tapped.
     */
    private void reportClick(MessageItem item) {
        EventUtil.onEventWithOthers("7429",
                "4323__",
                "click",
                "click",
                "message_center",
                "message_frame",
                "message_card",
                "message_id",
                String.valueOf(item.messageId),// 消息的id
                "message_content",
                item.content,// 消息内容

                "message_state",

                item.ifRead == 0 ? "2" : "1",// 	消息状态1=已读，
                "first_type_id",

                messageCategory == null ? "-2" : "" + messageCategory.getTypeId(),//消息一级分类ID
                "first_type_name",

                messageCategory != null ? messageCategory.getTypeName() + "" : "-2",//消息一级分类名称
                "second_type_id",

                item.type + "",//消息二级分类ID
                "second_type_name",

                getSubTypeName(item.type)

        );
    }

    /**
     * Sent when the tvKnown button is tapped, with the element "know".
     */
    private void reportKnowClick(MessageItem item) {
        EventUtil.onEventWithOthers("7429",
                "4323__",
                "click",
                "click",
                "message_center",
                "message_frame",
                "know",
                "message_id",
                String.valueOf(item.messageId),// 消息的id

                "message_content",
                item.content,// 消息内容

                "message_state",

                item.ifRead == 0 ? "2" : "1",// 	消息状态1=已读，
                "first_type_id",

                messageCategory == null ? "-2" : "" + messageCategory.getTypeId(),//消息一级分类ID
                "first_type_name",

                messageCategory != null ? messageCategory.getTypeName() + "" : "-2",//消息一级分类名称
                "second_type_id",

                item.type + "",//消息二级分类ID
                "second_type_name",

                getSubTypeName(item.type)

        );
    }

    /**
     * Reached only for page-type buttons: jumpButton "2" gives "立即处理", and every other value gives
     * "立即查看".
     */
    @org.jetbrains.annotations.NotNull
    private String getActionText(MessageItem item) {
        String showText;
        if ("2".equalsIgnoreCase(item.jumpButton)) {
            // 立即处理
            showText = "立即处理";
        } else {
            // 立即查看
            showText = "立即查看";
        }
        return showText;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the item view itself.
        ItemMessageListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_message_list, parent, false);
        return new BindingViewHolder(binding);
    }

    public void setCategory(MessageCategory category) {
        this.messageCategory = category;
        // Clears first so a previous category's sub-types do not linger; if two sub-types share a
        // type id, the later one wins.
        subTypeMap.clear();
        if (category != null && category.getSubTypes() != null) {
            for (MessageCategoryItem item : category.getSubTypes()) {
                subTypeMap.put(item.getTypeId(), item);
            }
        }
    }

    /**
     * Maps a type ordinal to a fixed label and drawable; unlisted types fall back to "店铺" and
     * ic_shop.
     */
    private Pair<String, Integer> getCategoryNameAndIcon(int type) {
        if (type == MessageType.GOODS.ordinal()) {
            // 商品
            return new Pair<>("商品", R.drawable.ic_product);
        } else if (type == MessageType.ORDER.ordinal()) {
            // 订单
            return new Pair<>("订单", R.drawable.ic_order);
        } else if (type == MessageType.MERCHANT.ordinal()) {
            // 店铺
            return new Pair<>("店铺", R.drawable.ic_shop);
        } else if (type == MessageType.VIOLATION.ordinal()) {
            // 违规
            return new Pair<>("违规", R.drawable.ic_violation);
        } else if (type == MessageType.FUNDS.ordinal()) {
            // 资金
            return new Pair<>("资金", R.drawable.ic_fund);
        } else if (type == MessageType.FUNCTION.ordinal()) {
            // 功能
            return new Pair<>("功能", R.drawable.ic_function);
        } else if (type == MessageType.AFTER_SALE.ordinal()) {
            // 售后
            return new Pair<>("售后", R.drawable.ic_aftersale);
        } else if (type == MessageType.CLUE.ordinal()) {
            // 线索
            return new Pair<>("线索", R.drawable.ic_shop);
        } else if (type == MessageType.COMMENT.ordinal()) {
            // 评价
            return new Pair<>("评价", R.drawable.ic_evaluate);
        } else if (type == MessageType.OPERATION.ordinal()) {
            // 经营
            return new Pair<>("经营", R.drawable.ic_operation);
        } else {
            // 默认
            return new Pair<>("店铺", R.drawable.ic_shop);
        }
    }

    private void setRightDrawable(TextView textView, int resId) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(textView.getContext(), resId);
        // setCompoundDrawables draws nothing until bounds are set, so they are sized to the
        // drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Handlers read this field when tapped, so replacing or nulling it also affects cards that are
     * already bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * position is the adapter position at the time the card was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, MessageItem item);
    }
}
