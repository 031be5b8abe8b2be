/*
 * Handles the reply to each subscription update sent from MsgSubscribeActivity. onSuccess does
 * nothing, and other outcomes use the inherited ActivityCallback handling.
 */
package com.baidu.merchantshop.pushsubscribe;

import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.baidu.merchantshop.databinding.MessageSubscribeBinding;
import com.baidu.merchantshop.message.MessageViewModel;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;

class UpdateCallback extends BaseMVVMActivity<MessageViewModel, MessageSubscribeBinding>.ActivityCallback<BaseHairuoBean> {

    final MsgSubscribeActivity activity;

    UpdateCallback(MsgSubscribeActivity activity) {
        // Supplies the activity as the enclosing instance of the inner ActivityCallback class.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseHairuoBean o) {

    }
}
