/*
 * Builds its rows afresh on each show call from the product's auto-fix records. It remembers the
 * product so the edit button can pass it to the SkuSelectListener. The close button only
 * dismisses, and the edit button leaves the sheet open.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.widget.BottomDialog;

/**
 * Bottom sheet with a rejected product's auto-fix details: each field the platform changed, its
 * text before and after and whether the change held. "去修改" hands the product on for editing.
 */
public class ProductSkuDialog extends BottomDialog {

    private LinearLayout detailView;
    private GetProductListResponseBean.Product product;
    private SkuSelectListener skuSelectListener;

    public ProductSkuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_product_sku;
    }

    @Override
    public void initViews() {
        detailView = findViewById(R.id.sku_detail_view);
        findViewById(R.id.sku_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.sku_edit).setOnClickListener(v -> {
            // Before the first show there is no product, so the button does nothing.
            if (skuSelectListener != null && product != null) {
                skuSelectListener.onSkuSelected(product);
            }
        });
    }

    public void setSkuSelectListener(SkuSelectListener skuSelectListener) {
        this.skuSelectListener = skuSelectListener;
    }

    public void show(GetProductListResponseBean.Product product) {
        this.product = product;
        // Clearing first stops rows from an earlier product piling up when the dialog is reused.
        detailView.removeAllViews();
        if (product.autoInformInfos != null) {
            for (GetProductListResponseBean.AutoInformInfo info : product.autoInformInfos) {
                TextView row = new TextView(getContext());
                row.setPadding(0, 12, 0, 12);
                // Status 2 marks the change as done, and every other value marks it as waiting for
                // a manual edit. Each row shows the field name with its mark, then the before and
                // after texts on their own lines. The padding is in pixels.
                row.setText(info.fieldName + (info.autoReformRecordStatus == 2 ? "（已整改）" : "（待手动修改）")
                        + "\n整改前：" + textOf(info.beforeReformText) + "\n整改后：" + textOf(info.afterReformText));
                detailView.addView(row);
            }
        }
        show();
    }

    private static String textOf(String text) {
        // Null or empty text shows as a dash, so neither side of a row is ever blank.
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    public interface SkuSelectListener {
        void onSkuSelected(@NonNull GetProductListResponseBean.Product product);
    }
}
