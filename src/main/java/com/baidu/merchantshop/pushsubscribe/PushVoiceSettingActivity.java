/*
 * Shows the voice-notification settings screen: one master switch and five per-category switches,
 * each saved on the device under its own MMKV key. initView restores the saved states before it
 * attaches any listener, and after that each user toggle is written at once. The master switch
 * also shows or hides the block of category items, while the stored category values stay as they
 * were.
 */
package com.baidu.merchantshop.pushsubscribe;

import android.view.View;
import android.widget.CompoundButton;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.PushVoiceSettingLayoutBinding;
import com.baidu.wolf.sdk.common.util.DensityUtil;

public class PushVoiceSettingActivity extends BaseJmyActivity<PushVoiceSettingViewModel, PushVoiceSettingLayoutBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_voice_setting_layout;
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    public int getTitleBarHeight() {
        // 44 dp converted to pixels for the screen's density, for example 132 px at density 3.0.
        return DensityUtil.dip2px(this, 44.0f);
    }

    @Override
    public String getTitleText() {
        return "语音通知设置";
    }

    /**
     * loadSwitchStates must run before the listeners are set. Its setChecked calls then restore
     * the UI without firing saves; setting the listeners first could rewrite each stored value
     * while it is being read.
     */
    @Override
    protected void initView() {
        // 读取之前的设置项状态
        loadSwitchStates();

        // 监听语音通知开关状态变化
        binding.voiceSettingToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // GONE also frees the items' layout space. The items keep their own checked states
                // while they are hidden.
                if (isChecked) {
                    binding.voiceSettingItems.setVisibility(View.VISIBLE);
                } else {
                    binding.voiceSettingItems.setVisibility(View.GONE);
                }
                // This key is the one loadSwitchStates reads, so the choice comes back on the next
                // visit. Writing uses DataManager's context, while loading uses the activity.
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "voice_notification_switch", String.valueOf(isChecked));
            }
        });

        // The labels are set in code: clue, order, review, after-sales and shop messages.
        binding.clueMsgItem.setText("线索消息");
        binding.orderMsgItem.setText("订单消息");
        binding.commentMsgItem.setText("评价消息");
        binding.afterSaleItem.setText("售后管理");
        binding.merchantMsgItem.setText("店铺消息");

        // 监听设置项开关状态变化
        binding.clueMsgItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "voice_notification_clue_switch", String.valueOf(isChecked));
            }
        });
        binding.orderMsgItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "voice_notification_order_switch", String.valueOf(isChecked));
            }
        });
        binding.commentMsgItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "voice_notification_comment_switch", String.valueOf(isChecked));
            }
        });
        binding.afterSaleItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "voice_notification_after_sale_switch", String.valueOf(isChecked));
            }
        });
        binding.merchantMsgItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "voice_notification_merchant_switch", String.valueOf(isChecked));
            }
        });
    }

    /**
     * Every read defaults to true. On first launch, with nothing stored, the master switch and all
     * five categories start on and the items are visible.
     */
    private void loadSwitchStates() {
        boolean isVoiceNotificationOn = MMKVUtils.getBooleanSharedPreferencesValue(this, "voice_notification_switch", true);
        binding.voiceSettingToggle.setChecked(isVoiceNotificationOn);
        // Visibility is set here directly because the master listener is not attached yet, so it
        // will not run for this first setChecked.
        if (isVoiceNotificationOn) {
            binding.voiceSettingItems.setVisibility(View.VISIBLE);
        } else {
            binding.voiceSettingItems.setVisibility(View.GONE);
        }

        // 逐个项目加载状态
        boolean isClueMsgOn = MMKVUtils.getBooleanSharedPreferencesValue(this, "voice_notification_clue_switch", true);
        binding.clueMsgItem.setChecked(isClueMsgOn);

        boolean isOrderMsgOn = MMKVUtils.getBooleanSharedPreferencesValue(this, "voice_notification_order_switch", true);
        binding.orderMsgItem.setChecked(isOrderMsgOn);

        boolean isCommentMsgOn = MMKVUtils.getBooleanSharedPreferencesValue(this, "voice_notification_comment_switch", true);
        binding.commentMsgItem.setChecked(isCommentMsgOn);

        boolean isAfterSaleOn = MMKVUtils.getBooleanSharedPreferencesValue(this, "voice_notification_after_sale_switch", true);
        binding.afterSaleItem.setChecked(isAfterSaleOn);

        boolean isMerchantMsgOn = MMKVUtils.getBooleanSharedPreferencesValue(this, "voice_notification_merchant_switch", true);
        binding.merchantMsgItem.setChecked(isMerchantMsgOn);
    }
}
