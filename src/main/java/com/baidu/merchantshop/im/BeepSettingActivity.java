/*
 * Builds, for each event, a header and one row per sound option in a single container; tapping a
 * row stores that option's index under the event's key, moves the selection mark and previews the
 * sound. A single MediaPlayer field is shared by all rows and is released before each new preview
 * and when the screen is destroyed.
 */
package com.baidu.merchantshop.im;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.AppBaseActivity;
import com.baidu.merchantshop.databinding.BeepSelectItemBinding;
import com.baidu.merchantshop.utils.SettingKVUtils;

/**
 * 客服提示音设置: picks the sound of each event the customer-service list beeps on
 * (fragment/ConversationListFragment reads the choice through SettingKVUtils under the same keys):
 * 0 is the event's own sound, 1 to 3 one of the shared beeps. A pick is saved at once and played
 * as a preview.
 */
public class BeepSettingActivity extends AppBaseActivity {
    /**
     * KEYS, TITLES and OWN_SOUNDS are parallel arrays indexed by event, so all three must keep the
     * same length and order, since initView reads each of them by the same i.
     */
    private static final String[] KEYS = {"key_msg_beep_new_msg", "key_msg_beep_new_buyer",
            "key_msg_beep_msg_unreply", "key_msg_beep_msg_time_out"};
    private static final String[] TITLES = {"新消息提醒", "新买家提醒", "未回复提醒", "超时提醒"};
    private static final int[] OWN_SOUNDS = {R.raw.chat_notify, R.raw.new_buyer_remind,
            R.raw.msg_unreplied_remind, R.raw.msg_timeout_remind};
    /**
     * An option's sound is BEEPS[option - 1], so OPTIONS has one more entry than BEEPS, with
     * option 0 being the event's own sound.
     */
    private static final int[] BEEPS = {R.raw.msg_beep1, R.raw.msg_beep2, R.raw.msg_beep3};
    private static final String[] OPTIONS = {"默认提示音", "提示音1", "提示音2", "提示音3"};

    /**
     * The only player; play releases the previous one first, so two previews never sound at once.
     */
    private MediaPlayer player;

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_beep_setting;
    }

    @Override
    protected void initView() {
        setTitleText("客服提示音");
        setTitleBarBackground(R.color.color_white);
        setLeftButtonDrawable(R.mipmap.web_title_back);
        setLeftButtonVisibility(View.VISIBLE);
        setTitleColorId(R.color.color_1F1F1F);
        LinearLayout container = findViewById(R.id.beep_container);
        for (int i = 0; i < KEYS.length; i++) {
            TextView header = (TextView) getLayoutInflater().inflate(R.layout.item_msg_subscribe_category, container, false);
            header.setText(TITLES[i]);
            container.addView(header);
            BeepSelectItemBinding[] rows = new BeepSelectItemBinding[OPTIONS.length];
            for (int type = 0; type < OPTIONS.length; type++) {
                // Attaching straight to the container places each row right after its header, in
                // OPTIONS order.
                rows[type] = BeepSelectItemBinding.inflate(getLayoutInflater(), container, true);
                rows[type].title.setText(OPTIONS[type]);
                final String key = KEYS[i];
                final int chosen = type;
                // For example, event 2 with option 0 plays OWN_SOUNDS[2], and option 3 plays
                // BEEPS[2].
                final int sound = type == 0 ? OWN_SOUNDS[i] : BEEPS[type - 1];
                rows[type].container.setOnClickListener(v -> {
                    SettingKVUtils.INSTANCE.encodeInt(key, chosen);
                    showSelected(rows, chosen);
                    play(rows[chosen], sound);
                });
            }
            // With nothing stored yet the default 0 marks the event's own sound; a stored value
            // outside 0 to 3 would mark no row.
            showSelected(rows, SettingKVUtils.INSTANCE.decodeInt(KEYS[i], 0));
        }
    }

    @Override
    protected void initData() {
    }

    private static void showSelected(BeepSelectItemBinding[] rows, int selected) {
        for (int type = 0; type < rows.length; type++) {
            // INVISIBLE rather than GONE keeps each row's layout from shifting as the mark moves.
            rows[type].markSelected.setVisibility(type == selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Plays one sound at a time; the row shows its playing mark until the sound ends.
     */
    private void play(BeepSelectItemBinding row, int sound) {
        release();
        player = MediaPlayer.create(this, sound);
        // MediaPlayer.create returns null when the sound cannot be prepared; the preview is then
        // skipped and no playing mark is shown.
        if (player == null) {
            return;
        }
        row.ivPlaying.setVisibility(View.VISIBLE);
        player.setOnCompletionListener(mp -> row.ivPlaying.setVisibility(View.INVISIBLE));
        player.start();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing before super stops any preview together with the screen.
        release();
        super.onDestroy();
    }
}
