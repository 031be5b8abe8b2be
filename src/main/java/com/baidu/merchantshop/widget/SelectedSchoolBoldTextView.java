/*
 * Text view that shows its selection state through its style: selected text is bold at 16sp,
 * unselected text is normal at 14sp. The style changes only inside setSelected, so text keeps its
 * inflated style until that is first called.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectedSchoolBoldTextView extends AppCompatTextView {

    public SelectedSchoolBoldTextView(@NonNull @nullness.NotNull Context context) {
        super(context);
    }

    public SelectedSchoolBoldTextView(@NonNull @nullness.NotNull Context context,
                                      @Nullable @nullness.MaybeNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // defaultFromStyle returns the default family, so any custom font set earlier is replaced
        // on each call.
        this.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        // The size is in SP units, so it still follows the user's font-scale setting.
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 14);
    }

    public SelectedSchoolBoldTextView(@NonNull @nullness.NotNull Context context,
                                      @Nullable @nullness.MaybeNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
