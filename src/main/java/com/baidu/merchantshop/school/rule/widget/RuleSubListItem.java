/*
 * Renders one rule row inside an expanded menu: a title, an arrow icon and a bottom divider,
 * inflated from its own layout in every constructor. The owner sets the text and the rule id, and
 * may hide the divider.
 */
package com.baidu.merchantshop.school.rule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.merchantshop.R;

public class RuleSubListItem extends RelativeLayout {

    private AppCompatImageView arrowIcon;
    private TextView titleText;
    private long ruleId;
    private View divider;

    private Context context;

    public RuleSubListItem(Context context) {
        super(context);
        this.context= context;
        initView();
    }

    public RuleSubListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RuleSubListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public long getRuleId() {
        return this.ruleId;
    }

    /**
     * Relies on the inflated layout containing the divider view; the owning menu row calls this
     * for its last rule.
     */
    public void hideDivider() {
        this.divider.setVisibility(View.GONE);
    }

    /**
     * After inflating, looks up the title, arrow and divider, then calls onViewInflated, which is
     * empty here and can be overridden.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.school_rule_sub_list_item_layout, this);
        titleText = findViewById(R.id.rule_sub_list_item_text);
        arrowIcon = findViewById(R.id.rule_sub_list_item_arrow_ic);
        divider = findViewById(R.id.rule_sub_list_divider);
        onViewInflated();
    }

    public void onViewInflated() {
    }

    /**
     * Skipped when the arrow view is missing or no context was stored.
     */
    public void setImage(int id) {
        if (arrowIcon != null && context != null) {
            arrowIcon.setImageResource(id);
        }
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public void setText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }
}
