/*
 * A RelativeLayout that inflates a layout resource, adds one Button into its root view and styles
 * that button from XML attributes for kind, state and text. Only the three-argument constructor
 * reads attributes: applyAttrs stores them and calls setUI, which builds the button, picks its
 * background by kind, then applies the state through setEnabled. Clicks on the inner button go to
 * the listener stored by the overridden setOnClickListener, which receives this wrapper as the
 * view.
 */
package com.baidu.commonlib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.commonlib.R;

public class CustomButton extends RelativeLayout {

    /**
     * Kind values matched against the type attribute. Any other value skips both switches, so no
     * button is added and btn stays null.
     */
    private static final int KIND_BUTTON1 = 0x001;
    private static final int KIND_BUTTON2 = 0x002;

    /**
     * State values. A state other than these two leaves the enabled flag untouched.
     */
    private static final int STATE_NORMAL = 0x001;
    private static final int STATE_DISABLE = 0x002;

    private static final String TAG = "CustomButton";

    private int type, state;
    private Context context;

    private Button btn;

    private String text;

    private OnClickListener listener;


    /**
     * No attributes are read here, so createBtn never runs and btn stays null. setText then only
     * stores the text, and setEnabled only affects the layout.
     */
    public CustomButton(Context context) {
        super(context);
        this.context = context;
    }

    public CustomButton(Context context, AttributeSet attrs) {
        // the three-argument constructor already applies the attributes
        this(context, attrs, 0);
        this.context = context;
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyAttrs(attrs);
    }

    private void applyAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomButtonStyle, 0, 0);
            // The fields must be set before setUI, because createBtn and setUI switch on type and
            // state and use text.
            type = ta.getInt(R.styleable.CustomButtonStyle_type, KIND_BUTTON1);
            state = ta.getInt(R.styleable.CustomButtonStyle_state, STATE_NORMAL);
            text = ta.getString(R.styleable.CustomButtonStyle_txt);
            setUI();
            ta.recycle();
        }
    }

    private void createBtn() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.self_button, this);

        RelativeLayout btnRoot = findViewById(R.id.self_btn_root);
        int h = getResources().getDimensionPixelSize(R.dimen.self_button_height);
        // The button fills the width at a fixed height from a dimension resource, with left and
        // right margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.self_button_left_margin), 0,
                getResources().getDimensionPixelSize(R.dimen.self_button_right_margin), 0);
        switch (type) {
            case KIND_BUTTON1:
            case KIND_BUTTON2:
                btn = new Button(context);
                btnRoot.addView(btn, params);
                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Passes the wrapper rather than the inner Button, so the listener
                            // sees the view it registered on.
                            listener.onClick(CustomButton.this);
                        }
                    }
                });
                btn.setText(text);
                btn.setGravity(Gravity.CENTER);
                // The pixel unit matches getDimensionPixelSize, which has already converted the
                // dimension to pixels.
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_size_20));
                btn.setClickable(true);
                break;
        }
    }

    private void setTextColor(TextView tv, int c) {
        // Context.getColor exists only from API 23. Older versions use Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextColor(context.getColor(c));
        } else {
            tv.setTextColor(context.getResources().getColor(c));
        }
    }

    private void setUI() {
        //1.创建button
        createBtn();
        //2.设置button的background
        switch (type) {
            case KIND_BUTTON1:
                btn.setBackgroundResource(R.drawable.button1_selector);
                break;
            case KIND_BUTTON2:
                btn.setBackgroundResource(R.drawable.button2_selector);
                break;
        }
        switch (state) {
            case STATE_NORMAL:
                setEnabled(true);
                break;
            case STATE_DISABLE:
                setEnabled(false);
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // The layout's own flag is still set above, even when no button exists yet.
        if (btn == null) {
            return;
        }
        btn.setEnabled(enabled);
        if (enabled) {
            setTextColor(btn, R.color.color5);
        } else {
            setTextColor(btn, R.color.color4);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setText(String s) {
        // The stored text is what createBtn puts on the button if the button is built later.
        text = s;
        if(btn!=null){
            btn.setText(s);
        }
    }
}
