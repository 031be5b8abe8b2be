/*
 * Lets the user turn each push message type on or off and set a do-not-disturb time range.
 * initView wires the views and starts a fetch whose FetchCuidConfigCallback fills the switches and
 * then calls bindSwitchListeners. From then on, each toggle or time pick is saved at once through
 * the view model's repository, and the merchant is looked up again for every request. The fields
 * dndStartTime, dndEndTime, dndEnabled and settingViews are shared with the callbacks and
 * DndSwitchListener.
 */
package com.baidu.merchantshop.pushsubscribe;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.ActivityPushSubscribeBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.pushsubscribe.bean.CuidConfig;
import com.baidu.merchantshop.pushsubscribe.bean.DndConfig;
import com.baidu.merchantshop.widget.SettingItemView;
import com.baidu.merchantshop.widget.TimePickerDialog;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Screen for per-type push switches and a do-not-disturb window, all read from and saved to the
 * repository for the merchant chosen in initView.
 */
@Deprecated
public class PushSubscribeActivity extends
        BaseJmyActivity<PushSubscribeViewModel, ActivityPushSubscribeBinding> {

    /**
     * Defaults shown until the fetch replaces them. Both picker handlers compare against these to
     * reject a range that starts and ends at the same time.
     */
    String dndStartTime = "21:00";
    String dndEndTime = "10:00";
    /**
     * Mirrors the do-not-disturb switch, so time changes are saved with the right status: 1 when
     * true, 2 when false.
     */
    boolean dndEnabled = false;
    /**
     * Key for MerchantNewDataManager, read once in initView. Every request looks the merchant up
     * by it and is silently skipped when none is found.
     */
    private String currentMerchantId;
    /**
     * Maps the config type codes used in fetched and saved configs to their switch views. It is
     * filled in initView before the fetch starts.
     */
    Map<Integer, SettingItemView> settingViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_subscribe_layout;
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the status text and the switch list follow changes made on
        // the screen that Utils.goToNotifySetting opens.
        if (Utils.checkNotifySetting()) {
            binding.pushSettingStatus.setText("已开启");
            binding.pushSettingTextIc.setVisibility(View.GONE);
            binding.pushSettingItems.setVisibility(View.VISIBLE);
        } else {
            binding.pushSettingStatus.setText("去开启");
            binding.pushSettingTextIc.setVisibility(View.VISIBLE);
            binding.pushSettingItems.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        binding.pushSettingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatWrapper.onEvent(PushSubscribeActivity.this, "new_message_settings_open",
                        "新消息通知设置页面开启和关闭消息");
                Utils.goToNotifySetting(PushSubscribeActivity.this);
            }
        });

        // 消息时间
        binding.msgTimeItem.setText("设定时间消息勿扰");

        binding.startTimeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker("选择开始时间", binding.startTimeText, dndStartTime, new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(TimePickerDialog dialog, int hour, int minute) {
                        String time = formatTime(hour, minute);
                        // The wrapper in showTimePicker has already written the pick into
                        // startTimeText, so a rejected pick must restore the old text. With end
                        // 10:00, picking 10:00 shows the toast and puts 21:00 back, while picking
                        // 22:15 saves 22:15 to 10:00.
                        if (dndEndTime.equals(time)) {
                            Utils.showToast(PushSubscribeActivity.this, "开始时间与结束时间不能一致", Toast.LENGTH_SHORT);
                            binding.startTimeText.setText(dndStartTime);
                            return;
                        }
                        dndStartTime = time;
                        DndConfig dnd = new DndConfig();
                        // The status follows the current switch, so a new time is saved even while
                        // do-not-disturb is off.
                        dnd.dndStatus = dndEnabled ? 1 : 2;
                        dnd.dndStartTime = dndStartTime;
                        dnd.dndEndTime = dndEndTime;
                        saveDndConfig(dnd);
                    }
                });
            }
        });

        binding.endTimeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker("选择结束时间", binding.endTimeText, dndEndTime, new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(TimePickerDialog dialog, int hour, int minute) {
                        String time = formatTime(hour, minute);
                        // Mirror of the start-time check: the end may not equal the current start.
                        if (dndStartTime.equals(time)) {
                            Utils.showToast(PushSubscribeActivity.this, "开始时间与结束时间不能一致", Toast.LENGTH_SHORT);
                            binding.endTimeText.setText(dndEndTime);
                            return;
                        }
                        dndEndTime = time;
                        DndConfig dnd = new DndConfig();
                        dnd.dndStatus = dndEnabled ? 1 : 2;
                        dnd.dndStartTime = dndStartTime;
                        dnd.dndEndTime = dndEndTime;
                        saveDndConfig(dnd);
                    }
                });
            }
        });

        // 初始化SettingItemView映射
        settingViews = new HashMap<>();
        // Keys must match configType in the fetched config and in saveCuidConfig.
        settingViews.put(1, binding.orderMsgItem);
        settingViews.put(9, binding.commentMsgItem);
        settingViews.put(2, binding.fundsMsgItem);
        settingViews.put(3, binding.goodsMsgItem);
        settingViews.put(4, binding.violationMsgItem);
        settingViews.put(5, binding.functionMsgItem);
        settingViews.put(6, binding.afterSaleItem);
        settingViews.put(7, binding.clueMsgItem);
        settingViews.put(8, binding.merchantMsgItem);
        settingViews.put(10, binding.operateMsgItem);

        // 设置各开关标题
        binding.orderMsgItem.setText("订单消息");
        binding.commentMsgItem.setText("评价消息");
        binding.fundsMsgItem.setText("账户资金");
        binding.goodsMsgItem.setText("商品消息");
        binding.violationMsgItem.setText("违规处罚");
        binding.functionMsgItem.setText("功能上新");
        binding.afterSaleItem.setText("售后管理");
        binding.clueMsgItem.setText("线索消息");
        binding.merchantMsgItem.setText("店铺消息");
        binding.operateMsgItem.setText("经营消息");

        // Read before loadSettings so the fetch can find the merchant.
        currentMerchantId = MerchantNewDataManager.getInstance().getMerchantTypeName();

        loadSettings();
    }

    private void loadSettings() {
        fetchCuidConfig();
    }

    private void fetchCuidConfig() {
        // Without a merchant no request is made and no callback runs, so the switches get no save
        // listeners.
        MerchantItem item = MerchantNewDataManager.getInstance().getMerchantByKey(currentMerchantId);
        if (item == null) {
            return;
        }

        viewModel.getRepository().getNewCuidConfig(
                item.appId,
                item.subAppId,
                item.getShopId(),
                new FetchCuidConfigCallback(this));
    }

    /**
     * Package-visible for DndSwitchListener. It sends the whole do-not-disturb state, status and
     * both times, on every change. SaveDndConfigCallback ignores the reply, so the screen keeps
     * what it showed before the save.
     */
    final void saveDndConfig(DndConfig config) {
        MerchantItem item = MerchantNewDataManager.getInstance().getMerchantByKey(currentMerchantId);
        if (item == null) {
            return;
        }

        viewModel.getRepository().saveDndConfig(
                item.appId,
                item.subAppId,
                item.getShopId(),
                config,
                new SaveDndConfigCallback(this));
    }

    /**
     * Saves a single type in a one-element array, so each toggle touches only its own type.
     * Turning off goods messages, for example, sends {configType 3, configStatus 2}.
     */
    private void saveCuidConfig(int configType, int configStatus) {
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(currentMerchantId);
        if (merchantItem == null) {
            return;
        }

        CuidConfig[] configs = new CuidConfig[1];
        configs[0] = new CuidConfig();
        configs[0].configType = configType;
        configs[0].configStatus = configStatus;

        viewModel.getRepository().saveCuidConfig(
                merchantItem.appId,
                merchantItem.subAppId,
                merchantItem.getShopId(),
                configs,
                new SaveCuidConfigCallback(this));
    }

    /**
     * Called by FetchCuidConfigCallback after the fetched states are set. Each listener captures
     * its own map entry, saves only that type as 1 or 2, and then logs an open or close
     * StatWrapper event for the key.
     */
    final void bindSwitchListeners(Map<Integer, SettingItemView> settingMap) {
        for (final Map.Entry<Integer, SettingItemView> entry : settingMap.entrySet()) {
            entry.getValue().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    int configStatus = isChecked ? 1 : 2;
                    saveCuidConfig(entry.getKey(), configStatus);
                    // Keys 1 to 6 have one branch per state, and keys 7 to 9 pick the event by
                    // isChecked. Key 10 logs nothing.
                    if (entry.getKey() == 1 && isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-order-open", "订单消息开启");
                    } else if (entry.getKey() == 1 && !isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-order-close", "订单消息关闭");
                    } else if (entry.getKey() == 2 && isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-capital-open", "账户资金消息开启");
                    } else if (entry.getKey() == 2 && !isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-capital-close", "账户资金消息关闭");
                    } else if (entry.getKey() == 3 && isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-commodity-open", "商品消息开启");
                    } else if (entry.getKey() == 3 && !isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-commodity-close", "商品消息关闭");
                    } else if (entry.getKey() == 4 && isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-violation-open", "违规消息开启");
                    } else if (entry.getKey() == 4 && !isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-violation-close", "违规消息关闭");
                    } else if (entry.getKey() == 5 && isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-function-open", "功能上新消息开启");
                    } else if (entry.getKey() == 5 && !isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-function-close", "功能上新消息关闭");
                    } else if (entry.getKey() == 6 && isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-afterSale-open", "售后消息开");
                    } else if (entry.getKey() == 6 && !isChecked) {
                        StatWrapper.onEvent(PushSubscribeActivity.this, "system-afterSale-close", "售后消息关");
                    } else if (entry.getKey() == 7) {
                        String eventId = isChecked ? "system-clue-open" : "system-clue-close";
                        String eventName = isChecked ? "线索消息开" : "线索消息关";
                        StatWrapper.onEvent(PushSubscribeActivity.this, eventId, eventName);
                    } else if (entry.getKey() == 8) {
                        String eventId = isChecked ? "system-merchant-open" : "system-merchant-close";
                        String eventName = isChecked ? "店铺消息开" : "店铺消息关";
                        StatWrapper.onEvent(PushSubscribeActivity.this, eventId, eventName);
                    } else if (entry.getKey() == 9) {
                        String eventId = isChecked ? "system-comment-open" : "system-comment-close";
                        String eventName = isChecked ? "评价消息开" : "评价消息关";
                        StatWrapper.onEvent(PushSubscribeActivity.this, eventId, eventName);
                    }
                }
            });
        }
    }

    /**
     * Shows defaultStr in gray when timeStr is null or empty, and otherwise shows timeStr in a
     * dark color.
     */
    private void setTimeText(TextView tv, String timeStr, String defaultStr) {
        if (TextUtils.isEmpty(timeStr)) {
            tv.setText(defaultStr);
            tv.setTextColor(Color.parseColor("#B8B8B8"));
        } else {
            tv.setText(timeStr);
            tv.setTextColor(Color.parseColor("#1f1f1f"));
        }
    }

    /**
     * Zero-pads both fields, so hour 9 and minute 5 give 09:05, the form that parseTime and the
     * default times use.
     */
    private String formatTime(int hour, int minute) {
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * An empty currentTime falls back to the device clock, formatted as HH:mm, before the dialog
     * is preset. The wrapper listener writes the pick into timeView before forwarding it, which is
     * why callers restore the old text when they reject a pick.
     */
    private void showTimePicker(String title, final TextView timeView, String currentTime, final TimePickerDialog.OnTimeSelectedListener listener) {
        if (TextUtils.isEmpty(currentTime)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String defaultTime = format.format(new Date());
            currentTime = defaultTime;
        }

        int[] time = parseTime(currentTime);
        int hour = time[0];
        int minute = time[1];

        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(TimePickerDialog dialog, int hour, int minute) {
                timeView.setText(String.format("%02d:%02d", hour, minute));
                if (listener != null) {
                    listener.onTimeSelected(dialog, hour, minute);
                }
            }
        });
        dialog.setSelectedTime(hour, minute);
        dialog.setTitleText(title);
        dialog.show();
    }

    /**
     * Splits on colons and reads the first two parts: 21:00 gives [21, 0] and 12:30:45 gives [12,
     * 30]. A value that is empty or has no colon gives [0, 0], and so does 9:, because split drops
     * the empty trailing part. A part that is not a number leaves its field and any later one at
     * 0, but an hour already read is kept, so 7:x gives [7, 0].
     */
    public int[] parseTime(String time) {
        int hour = 0;
        int minute = 0;
        int[] result = new int[]{hour, minute};
        if (TextUtils.isEmpty(time) || !time.contains(":")) {
            return result;
        }
        String[] parts = time.split(":");
        if (parts == null || parts.length < 2) {
            return result;
        }
        try {
            hour = Integer.parseInt(parts[0]);
            minute = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        result[0] = hour;
        result[1] = minute;
        return result;
    }

    @Override
    public int getTitleBarHeight() {
        // 44 density-independent pixels converted to device pixels for this screen.
        return DensityUtil.dip2px(this, 44f);
    }

    @Override
    public String getTitleText() {
        return "新消息通知设置";
    }
}
