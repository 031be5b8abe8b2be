/*
 * A single rating choice made of a description and an emoji image. The image swaps between a
 * checked and an unchecked drawable. bind must be called before setChecked, since the drawable ids
 * start unset.
 */
package com.baidu.merchantshop.ufo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class RateOptionView extends FrameLayout implements Checkable {

    private TextView descView;
    private ImageView emojiView;
    private boolean checked;
    /**
     * Both ids stay -1 until bind runs, so earlier setChecked calls would pass an invalid resource
     * id.
     */
    private int checkedEmojiRes = -1;
    private int uncheckedEmojiRes = -1;

    public RateOptionView(Context context) {
        this(context, null);
    }

    public RateOptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RateOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_ufo_rate_view, this, true);
        descView = findViewById(R.id.tvRateDesc);
        emojiView = findViewById(R.id.ivRateEmoji);
    }

    public void bind(String desc, Integer checkedEmojiRes, Integer uncheckedEmojiRes) {
        setDesc(desc);
        // A null id, such as one from an unknown face key in a map lookup, falls back to the
        // satisfied emoji pair.
        this.checkedEmojiRes = checkedEmojiRes == null ? R.drawable.ic_emoji_satisfied : checkedEmojiRes;
        this.uncheckedEmojiRes = uncheckedEmojiRes == null ? R.drawable.ic_emoji_satisfied_unchecked : uncheckedEmojiRes;
        // A freshly bound option always shows the unchecked image, whatever the checked flag
        // holds.
        emojiView.setImageResource(this.uncheckedEmojiRes);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Only the image changes; the description text keeps its look.
        emojiView.setImageResource(this.checked ? checkedEmojiRes : uncheckedEmojiRes);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
