/*
 * Edits the sale price of one SKU row and reports each change as a double. Construction inflates
 * the price layout, attaches a DecimalInputFilter and wires three listeners. Tapping anywhere on
 * the row focuses the field and opens the keyboard. Text changes are parsed and pushed to the
 * PriceUpdateListener. Focus changes swap the placeholder "0" for an empty field and back. A
 * listener can be set at any time, but changes made before it is set are not replayed.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.utils.DecimalInputFilter;

/**
 * 商品售价item
 */
public class ProductPriceItem extends RelativeLayout {

    private Context context;
    private View stockItemView;
    private TextView skuText;
    private EditText priceEdit;
    private View divider;
    private PriceUpdateListener priceUpdateListener;
    private EditFocusListener editFocusListener;
    private int maxValue = 9999999;
    /**
     * Placeholder for an empty field. Its text form "0" is what focus gain clears and focus loss
     * writes back.
     */
    private int defaultValue = 0;


    public ProductPriceItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProductPriceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ProductPriceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void bindListeners() {
        stockItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting defers focus and keyboard until the click has finished dispatching. The
                // context must be a BaseJmyActivity, or the cast inside throws ClassCastException
                // when the row is tapped.
                priceEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        // A field that is already focused is left alone, so a repeat tap does not
                        // move a caret the user placed.
                        if (!priceEdit.hasFocus()) {
                            priceEdit.requestFocus();
                            ((BaseJmyActivity) context).showKeyboard(priceEdit);
                            // Puts the caret after the last character, e.g. "12.5" puts it at
                            // index 4.
                            int length = priceEdit.getText().length();
                            priceEdit.setSelection(length);
                        }
                    }
                });
            }
        });
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (priceUpdateListener != null) {
                    double price = 0;
                    // Empty text reports 0, including the moment the placeholder is cleared on
                    // focus.
                    if (editable == null || TextUtils.isEmpty(editable.toString())) {
                        priceUpdateListener.onPriceChanged(price);
                    } else {
                        try {
                            // Text that does not parse leaves price at 0, which is still reported:
                            // "." throws and gives 0, while "1." parses to 1.0.
                            price = Double.parseDouble(editable.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        priceUpdateListener.onPriceChanged(price);
                    }
                }
            }
        });

        priceEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Only the exact text "0" is cleared, so typing starts fresh; "0.0" or "00"
                    // are kept. Clearing fires afterTextChanged, so the listener hears 0 again.
                    if (String.valueOf(defaultValue).equals(priceEdit.getText().toString())) {
                        priceEdit.setText("");
                    }
                    // textLength is read after any clearing. When the caret sits at 0 it is moved
                    // to the end in a posted step, so the move lands after the focus change's own
                    // caret placement; e.g. "25" with the caret at 0 ends with the caret at 2.
                    int selectionStart = priceEdit.getSelectionStart();
                    int selectionEnd = priceEdit.getSelectionEnd();
                    int textLength = priceEdit.getText().length();
                    if (selectionStart == 0 && selectionEnd == 0) {
                        priceEdit.post(new Runnable() {
                            @Override
                            public void run() {
                                priceEdit.setSelection(textLength);
                            }
                        });

                    }
                    // Called on every focus gain, after the placeholder handling and caret move
                    // have been arranged.
                    if (editFocusListener != null) {
                        editFocusListener.onEditFocused(priceEdit);
                    }
                } else {
                    // Leaving the field empty writes "0" back, which fires afterTextChanged and
                    // reports 0.
                    if (TextUtils.isEmpty(priceEdit.getText())) {
                        priceEdit.setText(String.valueOf(defaultValue));
                    }
                }
            }
        });
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.product_price_item_layout, this);
        stockItemView = findViewById(R.id.product_stock_item_view);
        skuText = findViewById(R.id.product_sku_item_text);
        priceEdit = findViewById(R.id.product_stock_edit);
        divider = findViewById(R.id.product_stock_divider);
        // The filter acts on each edit before the text reaches the watcher set up in
        // bindListeners.
        priceEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        bindListeners();
    }

    public void setDividerVisible(boolean visible) {
        if (visible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden divider also frees its space.
            divider.setVisibility(View.GONE);
        }
    }

    public void setEditFocusListener(EditFocusListener listener) {
        this.editFocusListener = listener;
    }

    public void setPriceUpdateListener(PriceUpdateListener priceUpdateListener) {
        this.priceUpdateListener = priceUpdateListener;
    }

    public void setSalePriceText(String value) {
        if (priceEdit != null) {
            // Setting text here fires afterTextChanged, so a listener that is already set also
            // hears this value.
            priceEdit.setText(value);
        }
    }

    public void setSpecText(String specText) {
        if (skuText != null) {
            skuText.setText(specText);
        }
    }

    /**
     * Receives the parsed price: 0 for empty or unparsable text.
     */
    public interface PriceUpdateListener {
        void onPriceChanged(double price);
    }

    public interface EditFocusListener {
        void onEditFocused(EditText view);
    }
}
