/*
 * A RelativeLayout that inflates a layout holding one TextView and forwards text and selection to
 * it, showing the selected state with a bold typeface so a group of these can act as toggle-style
 * date buttons.
 */
package com.baidu.merchantshop.datacenter.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;

import androidx.annotation.Nullable;

public class DateButtonView extends RelativeLayout {

    private TextView dateText;

    public DateButtonView(Context _context) {
        super(_context);
        init(_context);
    }

    public DateButtonView(Context _context, @Nullable AttributeSet _attrs) {
        super(_context, _attrs);
        init(_context);
    }

    public DateButtonView(Context _context, @Nullable AttributeSet _attrs, int _defStyleAttr) {
        super(_context, _attrs, _defStyleAttr);
        init(_context);
    }

    private void init(Context _context) {
        inflate(_context, R.layout.data_center_date_button_layout, this);
        dateText = findViewById(R.id.date_text);
        // Starts unselected, so a new button shows the normal typeface until a caller selects it.
        setSelected(false);
    }

    /**
     * Selection is set on the inner TextView rather than on this layout, and the typeface switches
     * to bold when selected and to normal otherwise.
     */
    @Override
    public void setSelected(boolean _selected) {
        dateText.setSelected(_selected);
        if (_selected) {
            dateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            dateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setText(int _resid) {
        dateText.setText(_resid);
    }

    public void setText(CharSequence _text) {
        dateText.setText(_text);
    }
}
