/*
 * Edits the remaining stock of one SKU row and reports each change as a long. Construction
 * inflates the stock layout and wires three listeners. A tap on the row focuses the field and
 * opens the keyboard. Every text change is parsed and passed to the StockUpdateListener. Focus
 * gain clears the placeholder "0", and focus loss restores it when the field is left empty. No
 * input filter is attached here, so any characters the field's layout permits reach the parser.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.content.Context;
import android.text.Editable;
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

/**
 * 商品库存item
 */
public class ProductStockItem extends RelativeLayout {

    private Context context;
    private View stockItemView;
    private TextView skuText;
    private EditText stockEdit;
    private View divider;
    private StockUpdateListener stockUpdateListener;
    private EditFocusListener editFocusListener;
    private int maxValue = 9999999;
    /**
     * Empty-field placeholder. Its text form "0" is matched on focus gain and written back on
     * focus loss.
     */
    private int defaultValue = 0;


    public ProductStockItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProductStockItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ProductStockItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    public void bindListeners() {
        stockItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus and keyboard wait until the click has finished dispatching. The view's
                // context must be a BaseJmyActivity, or the cast throws ClassCastException on tap.
                stockEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        // A second tap on an already-focused field does nothing, keeping the
                        // user's caret where it is.
                        if (!stockEdit.hasFocus()) {
                            stockEdit.requestFocus();
                            ((BaseJmyActivity) context).showKeyboard(stockEdit);
                            // Caret goes after the last digit, e.g. "300" puts it at index 3.
                            int length = stockEdit.getText().length();
                            stockEdit.setSelection(length);
                        }
                    }
                });
            }
        });
        stockEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (stockUpdateListener != null) {
                    long stockNum = 0;
                    // An empty field reports 0, including when focus has just cleared the
                    // placeholder.
                    if (editable == null || TextUtils.isEmpty(editable.toString())) {
                        stockUpdateListener.onStockChanged(stockNum);
                    } else {
                        try {
                            // Unparsable or oversized input keeps stockNum at 0, which is still
                            // reported: "12a" or a value beyond the long range both throw and
                            // report 0, while "42" reports 42.
                            stockNum = Long.parseLong(editable.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        stockUpdateListener.onStockChanged(stockNum);
                    }
                }
            }
        });

        stockEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Exact match only: "0" is cleared but "00" stays. The clear fires
                    // afterTextChanged, so the listener receives 0.
                    if (String.valueOf(defaultValue).equals(stockEdit.getText().toString())) {
                        stockEdit.setText("");
                    }
                    // The caret moves to the end only if it sits at 0. textLength is captured
                    // after any clearing, and the move is posted so it wins over the focus
                    // change's own caret placement; e.g. "15" with the caret at 0 ends with the
                    // caret at 2.
                    int selectionStart = stockEdit.getSelectionStart();
                    int selectionEnd = stockEdit.getSelectionEnd();
                    int textLength = stockEdit.getText().length();
                    if (selectionStart == 0 && selectionEnd == 0) {
                        stockEdit.post(new Runnable() {
                            @Override
                            public void run() {
                                stockEdit.setSelection(textLength);
                            }
                        });

                    }
                    // Called on each focus gain, after the placeholder handling.
                    if (editFocusListener != null) {
                        editFocusListener.onEditFocused(stockEdit);
                    }
                } else {
                    // An empty field on focus loss gets "0" back, which also reports 0 through the
                    // watcher.
                    if (TextUtils.isEmpty(stockEdit.getText())) {
                        stockEdit.setText(String.valueOf(defaultValue));
                    }
                }
            }
        });
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.product_stock_item_layout, this);
        stockItemView = findViewById(R.id.product_stock_item_view);
        skuText = findViewById(R.id.product_sku_item_text);
        stockEdit = findViewById(R.id.product_stock_edit);
        divider = findViewById(R.id.product_stock_divider);
        // Must follow the lookups above, since every listener is attached to a view found there.
        bindListeners();
    }

    public void setDividerVisible(boolean visible) {
        if (visible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so no space is kept for a hidden divider.
            divider.setVisibility(View.GONE);
        }
    }

    public void setEditFocusListener(EditFocusListener listener) {
        this.editFocusListener = listener;
    }

    public void setRestStockText(String value) {
        if (stockEdit != null) {
            // Programmatic text also fires afterTextChanged, so an already-set listener hears it.
            stockEdit.setText(value);
        }
    }

    public void setSpecText(String specText) {
        if (skuText != null) {
            skuText.setText(specText);
        }
    }

    public void setStockUpdateListener(StockUpdateListener stockUpdateListener) {
        this.stockUpdateListener = stockUpdateListener;
    }

    /**
     * Receives the parsed stock: 0 for empty, unparsable or out-of-range text.
     */
    public interface StockUpdateListener {
        void onStockChanged(long stock);
    }

    public interface EditFocusListener {
        void onEditFocused(EditText view);
    }


}
