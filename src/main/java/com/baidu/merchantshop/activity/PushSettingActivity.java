/*
 * Shows a notification settings screen whose three rows each open their own settings screen, and
 * shows whether voice notification is on. initView binds the rows and their click handlers and
 * reads which page launched this one. onResume rereads the stored voice switch each time the
 * screen comes to the front. onBackPressed uses the launch flag to decide whether the caller gets
 * RESULT_OK.
 */
package com.baidu.merchantshop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.AppBaseActivity;
import com.baidu.merchantshop.im.BeepSettingActivity;
import com.baidu.merchantshop.pushsubscribe.MsgSubscribeActivity;
import com.baidu.merchantshop.pushsubscribe.PushVoiceSettingActivity;

/**
 * 推送设置页面
 */
public class PushSettingActivity extends AppBaseActivity{

    private TextView pushSettingStatus;
    private View pushSettingItem;
    private View voiceSettingItem;
    private TextView voiceSettingStatus;
    private View beepSettingItem;

    @Override
    protected boolean isDark() {
        return true;
    }

    /**
     * Returns before any title bar styling when the title is null or empty, so the bar then keeps
     * the base class look.
     */
    private void setTitle(String title){
        if(TextUtils.isEmpty(title)){
            return;
        }
        setTitleText(title);
        setTitleBarBackground(R.color.color_white);
        setLeftButtonDrawable(R.mipmap.web_title_back);
        setLeftButtonVisibility(View.VISIBLE);
        setTitleColorId(R.color.color_1F1F1F);
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_push_setting_layout;
    }

    @Override
    protected void initView() {
        setTitle("通知设置");
        pushSettingStatus = findViewById(R.id.push_setting_status);
        pushSettingItem = findViewById(R.id.push_setting_item);
        beepSettingItem = findViewById(R.id.beep_setting_item);

        // Logs the tap as a stat event first, then opens the subscription screen.
        pushSettingItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 埋点： 通知栏消息设置
                StatWrapper.onEvent(PushSettingActivity.this, "into_notification", "消息通知");

                Intent intent = new Intent(getBaseContext(), MsgSubscribeActivity.class);
                startActivity(intent);
            }
        });

        voiceSettingStatus = findViewById(R.id.voice_setting_status);
        voiceSettingItem = findViewById(R.id.voice_setting_item);
        voiceSettingItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 埋点： 语音通知设置
                StatWrapper.onEvent(PushSettingActivity.this, "into_voice", "语音通知");
                Intent intent = new Intent(getBaseContext(), PushVoiceSettingActivity.class);
                startActivity(intent);
            }
        });

        beepSettingItem.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), BeepSettingActivity.class);
                startActivity(intent);
            }
        });

        // Only a "fromPage" extra equal to "message" sets the flag; a missing extra gives null,
        // which "message".equals treats as false, so the flag stays false.
        Intent intent = getIntent();
        if (intent != null) {
            fromMessageActivity = "message".equals(intent.getStringExtra("fromPage"));
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Set in initView and read only in onBackPressed.
     */
    private boolean fromMessageActivity = false;

    /**
     * setResult comes before super.onBackPressed, whose finish takes the result as it is then.
     */
    @Override
    public void onBackPressed() {
        // If the flag is false, no result is set and the caller gets the Android default,
        // RESULT_CANCELED.
        if (fromMessageActivity) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Defaults to true when the key was never stored, so a fresh install shows "已开启". Reading
        // it here rather than in initView refreshes the label whenever the user returns from a
        // screen this one opened.
        if(MMKVUtils.getBooleanSharedPreferencesValue(this, "voice_notification_switch", true)){
            voiceSettingStatus.setText("已开启");
        }else {
            voiceSettingStatus.setText("未开启");
        }


    }
}
