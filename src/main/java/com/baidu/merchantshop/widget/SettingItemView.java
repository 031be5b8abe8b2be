/*
 * A settings row made of a title and a toggle, inflated from setting_item_layout directly into
 * this RelativeLayout. Every constructor stores the context and runs initView. The checked state
 * and its listener are passed straight through to the toggle, and onInitialized is a hook that
 * runs once the child views exist.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.merchantshop.R;

public class SettingItemView extends RelativeLayout {
    private Context context;

    private TextView titleView;
    private ToggleButton toggleButton;

    public SettingItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        // Passing this as the root attaches the inflated children to this view, which is why
        // findViewById finds them right after.
        LayoutInflater.from(getContext()).inflate(R.layout.setting_item_layout, this);
        titleView = findViewById(R.id.setting_item_text);
        toggleButton = findViewById(R.id.setting_item_toggle);
        // This listener does nothing and stays in place until a caller sets its own through
        // setOnCheckedChangeListener.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // The hook runs inside the constructor, so a subclass override runs before that subclass's
        // own field initializers have run.
        onInitialized();
    }

    public boolean isChecked() {
        return toggleButton.isChecked();
    }

    public void setChecked(boolean status) {
        toggleButton.setChecked(status);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        toggleButton.setOnCheckedChangeListener(listener);
    }

    public void setText(String text) {
        // The text is set only if the layout supplied a view with the title id.
        if(titleView != null){
            titleView.setText(text);
        }
    }

    public void onInitialized(){}
}
