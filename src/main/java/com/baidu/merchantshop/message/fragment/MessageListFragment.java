package com.baidu.merchantshop.message.fragment;

import com.baidu.merchantshop.databinding.MessageFragmentBinding;
import com.baidu.merchantshop.message.MessageListAdapter;
import com.baidu.merchantshop.message.MessageType;
import com.baidu.merchantshop.message.MessageViewModel;
import com.baidu.merchantshop.message.bean.MessageCategory;
import com.baidu.merchantshop.message.bean.MessageCategoryItem;
import com.baidu.merchantshop.message.bean.MessageCategoryResponse;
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
        // ARG_TYPE is an ordinal; a missing value reads 0, GOODS, and one past the end throws
        // ArrayIndexOutOfBoundsException.
        request.type = MessageType.values()[requireArguments().getInt(ARG_TYPE)];
        return request;
    }

    /**
     * The adapter gets the tab's category, the message category that lists the tab's type among
     * its sub-types, once the categories arrive; its cards then show their sub-type's name and icon.
     */
    @Override
    public MessageListAdapter createAdapter() {
        MessageListAdapter adapter = new MessageListAdapter(null);
        // Compared with the sub-types' typeId below, so a tab's ordinal must equal its
        // second-level type id.
        int type = requireArguments().getInt(ARG_TYPE);
        viewModel.getRepository().getMessageConfig(new FragmentCallback<MessageCategoryResponse>() {
            @Override
            public void onSuccess(MessageCategoryResponse response) {
                for (MessageCategory category : response.getMessageCategoryList()) {
                    for (MessageCategoryItem subType : category.getSubTypes()) {
                        // No break: a type listed under several categories leaves the last one
                        // set, and every match redraws the list.
                        if (subType.getTypeId() == type) {
                            adapter.setCategory(category);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        return adapter;
    }
}
