package com.baidu.merchantshop.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.activity.PushSettingActivity;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivityMessageBinding;
import com.baidu.merchantshop.message.bean.MessageUnReadCountsResponseBean;
import com.baidu.merchantshop.message.fragment.MessageListFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.Map;

/**
 * 消息中心: a tab per message type (at its MessageType.index), each a MessageListFragment. A tab's
 * title carries its unread count, which the lists clear as their messages are read. The title
 * bar's 设置 opens the notification settings; coming back from them reloads the counts.
 */
public class MessageActivity extends BaseJmyActivity<MessageViewModel, ActivityMessageBinding> {
    private static final int REQUEST_SETTINGS = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public String getTitleText() {
        return "消息中心";
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected void initView() {
        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (MessageType type : MessageType.values()) {
            if (type != MessageType.AGREE_POP) {
                Bundle args = new Bundle();
                args.putInt(MessageListFragment.ARG_TYPE, type.ordinal());
                pages.add(FragmentPagerItem.of(type.title, MessageListFragment.class, args));
            }
        }
        binding.viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        binding.viewPagerTab.setViewPager(binding.viewPager);
        loadUnreadCounts();
    }

    @Override
    protected void onRightButtonCreated(TextView right) {
        right.setText("设置");
        right.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRightBtnClicked(View view) {
        startActivityForResult(new Intent(this, PushSettingActivity.class).putExtra("fromPage", "message"),
                REQUEST_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && resultCode == RESULT_OK) {
            loadUnreadCounts();
        }
    }

    /**
     * The server counts by type ordinal.
     */
    private void loadUnreadCounts() {
        viewModel.getRepository().getUnreadCountMap(new ActivityCallback<MessageUnReadCountsResponseBean>() {
            @Override
            public void onSuccess(MessageUnReadCountsResponseBean response) {
                if (response == null || response.data == null) {
                    return;
                }
                for (Map.Entry<String, Integer> count : response.data.entrySet()) {
                    updateUnreadCount(MessageType.values()[Integer.parseInt(count.getKey())].index, count.getValue());
                }
            }
        });
    }

    /**
     * Shows the unread count in the tab's title, none at 0.
     */
    public void updateUnreadCount(int index, int count) {
        View tab = binding.viewPagerTab.getTabAt(index);
        if (tab instanceof TextView) {
            CharSequence title = binding.viewPager.getAdapter().getPageTitle(index);
            ((TextView) tab).setText(count > 0 ? title + " " + count : title);
        }
    }

    /**
     * The tab's type has no unread message left.
     */
    public void clearUnreadCount(int index) {
        updateUnreadCount(index, 0);
    }
}
