/*
 * Handles the reply to marking all messages of the fragment's type read: when the response says
 * all are read and the host is MessageActivity, that type's unread count is set to 0. The untyped
 * onSuccess casts and forwards here.
 */
package com.baidu.merchantshop.message.fragment;

import com.baidu.merchantshop.message.MessageActivity;
import com.baidu.merchantshop.message.bean.SetAllMessageReadResponseBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class SetAllReadCallback extends BaseMVVMFragment.BaseObserver {

    final BaseMessageFragment fragment;

    SetAllReadCallback(BaseMessageFragment fragment) {
        // BaseObserver is an inner class of BaseMVVMFragment, so the fragment is passed in as its
        // enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    public void onSuccess(SetAllMessageReadResponseBean response) {
        if (response != null
                && response.isAllRead()
                && fragment.getActivity() instanceof MessageActivity) {
            MessageActivity activity = (MessageActivity) fragment.getActivity();
            activity.updateUnreadCount(fragment.request.type.index, 0);
        }
    }

    @Override
    public void onSuccess(Object response) {
        onSuccess((SetAllMessageReadResponseBean) response);
    }
}
