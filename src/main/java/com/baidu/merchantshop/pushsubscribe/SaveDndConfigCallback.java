/*
 * Receives the reply to saveDndConfig, and its success handler does nothing with it. The switch,
 * times and visibility were already updated on the screen before the request, so a successful save
 * changes nothing further.
 */
package com.baidu.merchantshop.pushsubscribe;

import com.baidu.merchantshop.databinding.ActivityPushSubscribeBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.pushsubscribe.bean.SaveDndConfigResponseBean;

class SaveDndConfigCallback extends
        BaseMVVMActivity<PushSubscribeViewModel, ActivityPushSubscribeBinding>.ActivityCallback<SaveDndConfigResponseBean> {
    final PushSubscribeActivity pushActivity;

    SaveDndConfigCallback(final PushSubscribeActivity pushActivity) {
        pushActivity.super();
        this.pushActivity = pushActivity;
    }

    @Override
    public void onSuccess(SaveDndConfigResponseBean responseBean) {
    }
}
