/*
 * Applies the server's saved push settings to PushSubscribeActivity when the fetch succeeds. It
 * restores the do-not-disturb switch, its times and row visibility, and sets each type switch
 * found in the activity's settingViews map. Only then does it attach the listeners that save later
 * changes, and it tells MerchantPushManager whether push should stay enabled.
 */
package com.baidu.merchantshop.pushsubscribe;

import android.view.View;

import com.baidu.commonlib.common.push.MerchantPushManager;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.databinding.ActivityPushSubscribeBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.pushsubscribe.bean.DndConfig;
import com.baidu.merchantshop.pushsubscribe.bean.GetNewCuidConfigResponseBean;
import com.baidu.merchantshop.widget.SettingItemView;

class FetchCuidConfigCallback extends
        BaseMVVMActivity<PushSubscribeViewModel, ActivityPushSubscribeBinding>.ActivityCallback<GetNewCuidConfigResponseBean> {
    final PushSubscribeActivity pushActivity;

    FetchCuidConfigCallback(final PushSubscribeActivity pushActivity) {
        // ActivityCallback is an inner class of BaseMVVMActivity, so its constructor needs the
        // activity as the enclosing instance.
        pushActivity.super();
        this.pushActivity = pushActivity;
    }

    @Override
    public void onSuccess(GetNewCuidConfigResponseBean responseBean) {
        if (responseBean == null || responseBean.data == null) {
            return;
        }

        DndConfig dndConfig = responseBean.data.dndConfig;
        if (dndConfig != null) {
            // Status 2 turns the switch off and 1 turns it on. Any other value leaves the switch
            // and dndEnabled as they were, while the times below are still applied.
            if (dndConfig.dndStatus == 2) {
                pushActivity.dndEnabled = false;
                pushActivity.binding.dndDetailItem.setVisibility(View.GONE);
                pushActivity.binding.msgTimeItem.setChecked(false);
            }
            if (dndConfig.dndStatus == 1) {
                pushActivity.dndEnabled = true;
                pushActivity.binding.dndDetailItem.setVisibility(View.VISIBLE);
                pushActivity.binding.msgTimeItem.setChecked(true);
            }

            pushActivity.binding.startTimeText.setText(dndConfig.dndStartTime);
            pushActivity.binding.endTimeText.setText(dndConfig.dndEndTime);
            pushActivity.dndStartTime = dndConfig.dndStartTime;
            pushActivity.dndEndTime = dndConfig.dndEndTime;

            // Attached after setChecked above, so restoring the switch does not save it straight
            // back.
            pushActivity.binding.msgTimeItem.setOnCheckedChangeListener(new DndSwitchListener(this));
        }

        GetNewCuidConfigResponseBean.Config[] configList = responseBean.data.configList;
        // With no entries the method returns here, so the type switches get no listeners and the
        // push setting is not updated.
        if (configList == null || configList.length <= 0) {
            return;
        }

        boolean hasAnySwitchOn = false;
        for (GetNewCuidConfigResponseBean.Config config : configList) {
            SettingItemView itemView = pushActivity.settingViews.get(config.configType);
            if (itemView != null) {
                itemView.setChecked(config.configStatus == 1);
            }
            if (config.configStatus == 1) {
                hasAnySwitchOn = true;
            }
        }

        // A type with no view in the map still counts: entries {1, status 2} and {11, status 1}
        // leave the order switch off yet give true.
        boolean enablePush = Utils.checkNotifySetting() || hasAnySwitchOn;
        MerchantPushManager.enablePushBackLaunch(pushActivity, enablePush);
        pushActivity.bindSwitchListeners(pushActivity.settingViews);
    }
}
