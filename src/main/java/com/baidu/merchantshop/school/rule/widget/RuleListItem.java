/*
 * Renders one expandable rule menu row: a title, an arrow, and a container of rule rows below it.
 * The owner sets the menu id and title, passes loaded rules to setRuleItemList, and calls
 * setSubItemsVisibility to expand or collapse the row. Each rule row opens the rule content screen
 * for its rule id.
 */
package com.baidu.merchantshop.school.rule.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.school.RuleContentActivity;
import com.baidu.merchantshop.school.rule.bean.GetRuleListResponse;

import java.util.ArrayList;
import java.util.List;

public class RuleListItem extends RelativeLayout {
    private AppCompatImageView arrowIcon;
    private TextView titleText;
    private LinearLayout subItemsContainer;
    private long menuId;

    private Context context;

    private boolean subItemsVisible = false;
    /**
     * Starts empty with the one-argument constructor and null with the others; hasNoRuleItems
     * treats both as not loaded.
     */
    private List<GetRuleListResponse.RuleItem> ruleItems;

    public RuleListItem(Context context) {
        super(context);
        this.context= context;
        ruleItems = new ArrayList<>();
        initView();
    }

    public RuleListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RuleListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public boolean hasNoRuleItems() {
        return this.ruleItems == null || this.ruleItems.size() == 0;
    }

    public boolean isSubItemsVisible() {
        return subItemsVisible;
    }

    public long getMenuId() {
        return this.menuId;
    }

    /**
     * Inflates the row layout into this view, looks up its parts, then calls onViewInflated, which
     * does nothing here and can be overridden.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.school_rule_list_item_layout, this);
        titleText = findViewById(R.id.rule_list_item_text);
        arrowIcon = findViewById(R.id.rule_list_item_arrow_ic);
        subItemsContainer = findViewById(R.id.rule_list_item_sub_wrap);
        onViewInflated();
    }

    public void onViewInflated() {
    }

    /**
     * Does nothing when the arrow view was not found or no context was stored.
     */
    public void setImage(int id) {
        if (arrowIcon != null && context != null) {
            arrowIcon.setImageResource(id);
        }
    }

    public void setMenuId(long menuId) {
        this.menuId = menuId;
    }

    /**
     * Replaces the stored list and rebuilds every rule row from it, so calling it again does not
     * duplicate rows; it expects a non-null list.
     */
    public void setRuleItemList(List<GetRuleListResponse.RuleItem> list) {
        this.ruleItems = list;
        subItemsContainer.removeAllViews();
        int count = 0;
        int size = list.size();
        for (final GetRuleListResponse.RuleItem item : list) {
            final RuleSubListItem item1 = new RuleSubListItem(getContext());
            item1.setText(item.ruleName);
            item1.setRuleId(item.ruleId);
            item1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 为RuleContentActivity传递要显示的内容
                    Intent intent = new Intent();
                    intent.setClass(context, RuleContentActivity.class);
                    // The opened screen receives the rule id as a long under the key rule_id.
                    intent.putExtra("rule_id", item.ruleId);
                    context.startActivity(intent);
                }
            });
            // The last row hides its divider: with 3 rules, size - 1 is 2, so only the row added
            // at count 2 has none.
            if (count == size - 1) {
                item1.hideDivider();
            }
            count++;
            subItemsContainer.addView(item1);
        }
    }

    /**
     * Any value other than VISIBLE, such as GONE or INVISIBLE, counts as collapsed and shows the
     * down arrow; the flag read by isSubItemsVisible is kept in step with the container.
     */
    public void setSubItemsVisibility(int visibility) {
        subItemsContainer.setVisibility(visibility);
        this.subItemsVisible = visibility == View.VISIBLE;
        if (this.subItemsVisible) {
            arrowIcon.setImageResource(R.drawable.icon_up_arrow);
        } else {
            arrowIcon.setImageResource(R.drawable.icon_down_arrow);
        }
    }

    public void setText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }
}
