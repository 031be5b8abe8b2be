/*
 * Handles the reply to marking one message read. The badge for the fragment's type is cleared only
 * when the response reports all read and the host is MessageActivity. A reply that still reports
 * unread messages leaves the count as it is.
 */
package com.baidu.merchantshop.message.fragment;

import com.baidu.merchantshop.message.MessageActivity;
import com.baidu.merchantshop.message.bean.SetSingleMessageReadResponseBean;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;

class SetSingleReadCallback extends BaseMVVMFragment.BaseObserver {

    final BaseMessageFragment fragment;

    SetSingleReadCallback(BaseMessageFragment fragment) {
        // The fragment serves as the enclosing instance that the inner BaseObserver class
        // requires.
        fragment.super();
        this.fragment = fragment;
    }

    public void onSuccess(SetSingleMessageReadResponseBean response) {
        if (response != null
                && response.isAllRead()
                && fragment.getActivity() instanceof MessageActivity) {
            MessageActivity activity = (MessageActivity) fragment.getActivity();
            activity.clearUnreadCount(fragment.request.type.index);
        }
    }

    @Override
    public void onSuccess(Object response) {
        onSuccess((SetSingleMessageReadResponseBean) response);
    }
}
