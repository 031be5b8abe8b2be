package com.baidu.merchantshop.message.fragment;

import com.baidu.merchantshop.databinding.MessageFragmentBinding;
import com.baidu.merchantshop.message.MessageListAdapter;
import com.baidu.merchantshop.message.MessageType;
import com.baidu.merchantshop.message.MessageViewModel;
import com.baidu.merchantshop.message.bean.MessageListRequest;

/**
 * A tab of the message centre: the messages of the type given as the argument ARG_TYPE (its
 * ordinal).
 */
public class MessageListFragment extends BaseMessageFragment<MessageViewModel, MessageFragmentBinding> {
    public static final String ARG_TYPE = "type";

    @Override
    public MessageListRequest createRequest() {
        MessageListRequest request = new MessageListRequest();
        request.type = MessageType.values()[requireArguments().getInt(ARG_TYPE)];
        return request;
    }

    @Override
    public MessageListAdapter createAdapter() {
        return new MessageListAdapter(null);
    }
}
