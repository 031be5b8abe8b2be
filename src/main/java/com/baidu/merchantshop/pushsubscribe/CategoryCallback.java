/*
 * Receives the result of the message-category query for MsgSubscribeActivity. When both the
 * response and its category list are present, it loads the subscribe settings into the activity's
 * adapter. Errors go to the inherited handler.
 */
package com.baidu.merchantshop.pushsubscribe;

import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.MessageSubscribeBinding;
import com.baidu.merchantshop.message.MessageViewModel;
import com.baidu.merchantshop.message.bean.MessageCategoryResponse;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;

class CategoryCallback extends BaseMVVMActivity<MessageViewModel, MessageSubscribeBinding>.ActivityCallback<MessageCategoryResponse> {

    final MsgSubscribeActivity activity;

    CategoryCallback(MsgSubscribeActivity activity) {
        // ActivityCallback is an inner class of BaseMVVMActivity, so the activity must be passed
        // as its enclosing instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(MessageCategoryResponse messageCategoryResponse) {
        if (messageCategoryResponse != null && messageCategoryResponse.getMessageCategoryList() != null) {
            activity.adapter.setDataList(messageCategoryResponse.getSubscribeSettings());
        }
    }

    @Override
    public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
        super.onHairuoError(baseHairuoErrorBean);
    }
}
