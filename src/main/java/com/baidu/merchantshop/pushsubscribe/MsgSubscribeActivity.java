/*
 * Shows a list of message-subscription switches. initView builds the adapter and recycler, then
 * asks MessageRepository for the category settings, which CategoryCallback loads into the adapter.
 * Flipping a switch sends an update for that item's type id through UpdateCallback.
 */
package com.baidu.merchantshop.pushsubscribe;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.commonlib.util.LogUtil;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.MessageSubscribeBinding;
import com.baidu.merchantshop.message.MessageRepository;
import com.baidu.merchantshop.message.MessageViewModel;
import com.baidu.merchantshop.message.bean.MessageCategoryItem;
import com.baidu.wolf.sdk.common.util.DensityUtil;

import androidx.annotation.NonNull;

public class MsgSubscribeActivity extends BaseJmyActivity<MessageViewModel, MessageSubscribeBinding> {

    private static final String TAG = "MsgSubscribeActivity";

    /**
     * Package-visible because CategoryCallback writes the query result into it.
     */
    SubscribeAdapter adapter;

    @Override
    protected void initView() {
        //查询订阅设置
        adapter = new SubscribeAdapter();
        adapter.setOnSwitchChangeListener(new SubscribeAdapter.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(@NonNull MessageCategoryItem item, boolean on) {
                LogUtil.D(TAG, "onSwitchChange: " + item);
                // Each toggle sends its own request straight away, with no batching.
                updateSubscription(item.getTypeId(), on);
            }
        });
        binding.settingsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.settingsRecycler.setAdapter(adapter);

        // Called only after the adapter exists, since the callback fills that adapter.
        queryCategories();
    }

    private void queryCategories() {
        MessageRepository repository = (MessageRepository) viewModel.getRepository();
        repository.getMessageConfig(new CategoryCallback(this));
    }

    private void updateSubscription(int typeId, final boolean on) {
        MessageRepository repository = (MessageRepository) viewModel.getRepository();
        // The switch state is sent as 1 for on and 0 for off, so turning type 3 off calls
        // setMessageSubscription(3, 0, ...).
        repository.setMessageSubscription(typeId, on ? 1 : 0, new UpdateCallback(this));
    }

    @Override
    public int getTitleBarHeight() {
        // Converts 44 dp to pixels for the current screen density.
        return DensityUtil.dip2px(this, 44.0F);
    }

    @Override
    public String getTitleText() {
        return "消息订阅";
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_subscribe;
    }

}
