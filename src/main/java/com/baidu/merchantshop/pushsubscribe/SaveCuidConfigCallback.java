/*
 * After a switch change is saved, recomputes whether push should stay enabled and passes the
 * result to MerchantPushManager. It ignores the response's contents and reads the switch views
 * instead, so the value reflects the screen as it stands when the reply arrives.
 */
package com.baidu.merchantshop.pushsubscribe;

import com.baidu.commonlib.common.push.MerchantPushManager;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.databinding.ActivityPushSubscribeBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.pushsubscribe.bean.SaveCuidConfigResponseBean;
import com.baidu.merchantshop.widget.SettingItemView;

class SaveCuidConfigCallback extends
        BaseMVVMActivity<PushSubscribeViewModel, ActivityPushSubscribeBinding>.ActivityCallback<SaveCuidConfigResponseBean> {
    final PushSubscribeActivity pushActivity;

    SaveCuidConfigCallback(final PushSubscribeActivity pushActivity) {
        pushActivity.super();
        this.pushActivity = pushActivity;
    }

    @Override
    public void onSuccess(SaveCuidConfigResponseBean responseBean) {
        if (responseBean == null) {
            return;
        }

        if (pushActivity.settingViews == null || pushActivity.settingViews.size() <= 0) {
            return;
        }

        // Becomes true as soon as one switch is checked. Push stays enabled if this holds or if
        // Utils.checkNotifySetting() returns true.
        boolean systemSwitchOpened = false;
        for (SettingItemView itemView : pushActivity.settingViews.values()) {
            if (itemView.isChecked()) {
                systemSwitchOpened = true;
                break;
            }
        }
        boolean enablePush = Utils.checkNotifySetting() || systemSwitchOpened;
        MerchantPushManager.enablePushBackLaunch(pushActivity, enablePush);
    }
}
