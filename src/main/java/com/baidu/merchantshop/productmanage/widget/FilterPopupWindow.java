/*
 * Builds the panel once, with one radio button per product type, two sales inputs and a date field
 * that opens a calendar. show copies a ProductFilter into these views and keeps its dates in
 * fields. The calendar callback updates those fields, and confirm reads everything back into a new
 * ProductFilter. Reset and confirm never close or clear the panel; both only call the listener,
 * and the caller closes the panel with dismissPopup.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.bean.ProductFilter;
import com.baidu.merchantshop.widget.calendar.CalendarPopup;

import java.util.Date;

/**
 * Drop-down panel under the product tabs for the list filter: product type, sales range and the
 * update date range picked in a calendar. Reset and confirm go to the FilterListener.
 */
public class FilterPopupWindow {

    private final PopupWindow popupWindow;
    private final RadioGroup typeGroup;
    private final EditText minSaleEdit;
    private final EditText maxSaleEdit;
    private final TextView dateText;
    /**
     * The date range picked between show and confirm. A null or empty startDate means no range is
     * set.
     */
    private String startDate;
    private String endDate;
    private FilterListener filterListener;

    public FilterPopupWindow(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_product_filter, null);
        typeGroup = contentView.findViewById(R.id.filter_type_group);
        // Buttons are added in TYPE_NAMES order and tagged with their index, so a button's child
        // position and its tag both equal the type index that show and readFilter use.
        for (int i = 0; i < ProductFilter.TYPE_NAMES.length; i++) {
            RadioButton typeButton = new RadioButton(activity);
            typeButton.setId(View.generateViewId());
            typeButton.setText(ProductFilter.TYPE_NAMES[i]);
            typeButton.setTag(i);
            typeGroup.addView(typeButton);
        }
        minSaleEdit = contentView.findViewById(R.id.filter_min_sale);
        maxSaleEdit = contentView.findViewById(R.id.filter_max_sale);
        dateText = contentView.findViewById(R.id.filter_date);
        dateText.setOnClickListener(v -> {
            CalendarPopup calendar = new CalendarPopup(v);
            // Today is passed as the last selectable date. An existing range is preselected only
            // when a start date is set.
            calendar.setLastSelectableDate(new Date());
            if (!TextUtils.isEmpty(startDate)) {
                calendar.setSelectedDates(new String[]{startDate, endDate});
            }
            calendar.setDateSelectListener((start, end) -> {
                startDate = start;
                endDate = end;
                showDates();
            });
            calendar.show();
        });
        contentView.findViewById(R.id.filter_reset).setOnClickListener(v -> {
            if (filterListener != null) {
                filterListener.onReset();
            }
        });
        contentView.findViewById(R.id.filter_confirm).setOnClickListener(v -> {
            if (filterListener != null) {
                filterListener.onConfirm(readFilter());
            }
        });
        // The fourth argument makes the window focusable, so the sales fields can take keyboard
        // input.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // With a background set, a touch outside the panel closes it, which also fires the dismiss
        // listener.
        popupWindow.setOutsideTouchable(true);
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Shows the panel under the anchor with the conditions of the current filter.
     */
    public void show(View anchor, ProductFilter current) {
        ((RadioButton) typeGroup.getChildAt(current.getTypeIndex())).setChecked(true);
        // The sales texts and dates overwrite whatever the previous showing left, so edits
        // dismissed without confirm are discarded.
        minSaleEdit.setText(current.getMinSale());
        maxSaleEdit.setText(current.getMaxSale());
        startDate = current.getStartDate();
        endDate = current.getEndDate();
        showDates();
        popupWindow.showAsDropDown(anchor);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    private void showDates() {
        // Shows the range as "start 至 end", or nothing when no start date is set.
        dateText.setText(TextUtils.isEmpty(startDate) ? "" : startDate + " 至 " + endDate);
    }

    private ProductFilter readFilter() {
        ProductFilter filter = new ProductFilter();
        View checked = typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
        // If no button is checked, the type reads as index 0, any type.
        filter.setTypeIndex(checked == null ? 0 : (Integer) checked.getTag());
        // Empty inputs become null rather than "". The text is kept as typed and is not parsed as
        // a number.
        filter.setMinSale(TextUtils.isEmpty(minSaleEdit.getText()) ? null : minSaleEdit.getText().toString());
        filter.setMaxSale(TextUtils.isEmpty(maxSaleEdit.getText()) ? null : maxSaleEdit.getText().toString());
        filter.setStartDate(startDate);
        filter.setEndDate(endDate);
        return filter;
    }

    public interface FilterListener {
        void onReset();

        void onConfirm(ProductFilter filter);
    }
}
