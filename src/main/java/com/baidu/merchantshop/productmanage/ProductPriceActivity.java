/*
 * Lets a merchant edit the sale prices of one product, identified by the spuId intent extra.
 * initView binds the buttons, shows a loading dialog and requests the prices; PriceLoadCallback
 * then fills the rows and the original and current lists, and row listeners write each edit into
 * the current list. The done button compares the two lists and either sends the current one
 * through SkuUpdateCallback or finishes at once, while leaving asks for confirmation when edits
 * are unsaved. The package-private fields are the state shared with those callbacks.
 */
package com.baidu.merchantshop.productmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivityProductStockBinding;
import com.baidu.merchantshop.productmanage.bean.PricePackage;
import com.baidu.merchantshop.productmanage.bean.PriceSku;
import com.baidu.merchantshop.productmanage.bean.Sku;
import com.baidu.merchantshop.productmanage.bean.Spec;
import com.baidu.merchantshop.productmanage.widget.ProductPriceItem;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.ToastUtil;
import com.baidu.merchantshop.widget.DecimalEditDialog;
import com.baidu.merchantshop.widget.MessageDialog;

import java.util.List;

public class ProductPriceActivity extends BaseJmyActivity<ProductViewModel, ActivityProductStockBinding> implements ProductPriceItem.EditFocusListener {
    private static final String TAG = "ProductPriceActivity";

    /**
     * These values match the 0 and 1 that PriceLoadCallback writes into priceType.
     */
    private static final int TYPE_SKU = 0;
    private static final int TYPE_PACKAGE = 1;

    Context context = this;

    /**
     * Selects which list pair hasPriceChanged and savePrices use; it stays TYPE_SKU until a load
     * sets it.
     */
    int priceType = TYPE_SKU;

    /**
     * Filled by PriceLoadCallback as deep copies of the same response: the original lists keep the
     * loaded prices, the current lists receive edits, and a load fills only the pair for
     * priceType.
     */
    List<PriceSku> originalSkus;

    List<PriceSku> currentSkus;

    List<PricePackage> originalPackages;

    List<PricePackage> currentPackages;

    private String spuId;

    /**
     * Last field that reported focus, so the keyboard can be hidden before saving or leaving.
     */
    private EditText focusedEditText;

    /**
     * Without a spuId no request is made, so no callback fills the rows or closes the loading
     * dialog.
     */
    private void loadPrices() {
        if (!TextUtils.isEmpty(spuId)) {
            viewModel.getRepository().fetchProductSkus(spuId, new PriceLoadCallback(this));
        }
    }

    /**
     * Joins spec values with slashes: values Red and L become Red/L/, then the trailing slash is
     * cut to give Red/L. A null or empty array returns an empty string.
     */
    final String joinSpecValues(Spec[] specifications) {
        StringBuilder specValues = new StringBuilder();
        String result = "";
        if (specifications != null && specifications.length != 0) {
            for (Spec specification : specifications) {
                specValues.append(specification.value);
                specValues.append("/");
            }
            if (specValues.toString().endsWith("/")) {
                result = specValues.substring(0, specValues.length() - 1);
            }
        }
        return result;
    }

    /**
     * Sums restStock over every SKU of every package; a null or empty list returns 0.
     */
    private int countPackageStock(List<com.baidu.merchantshop.productmanage.bean.Package> packages) {
        int count = 0;
        if (packages != null && packages.size() > 0) {
            for (com.baidu.merchantshop.productmanage.bean.Package pkg : packages) {
                for (Sku sku : pkg.skus) {
                    count += sku.restStock;
                }
            }
        }

        return count;
    }

    /**
     * Sums restStock over the SKUs; a null or empty list returns 0.
     */
    private int countSkuStock(List<Sku> skus) {
        int count = 0;
        if (skus != null && skus.size() > 0) {
            for (Sku sku : skus) {
                count += sku.restStock;
            }
        }
        return count;
    }

    private void bindListeners() {
        setCustomBack(true);
        binding.updateStockBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element array lets the anonymous listener store the dialog's latest value;
                // it starts at 0 until the dialog reports one.
                final double[] batchPrice = {0};
                final DecimalEditDialog dialog = new DecimalEditDialog(context);
                dialog.setTitleText("批量设置")
                        .setMessageText("设置后您的所有价格均会被更改")
                        .setSpecText("价格")
                        .setRange(0, 999999)
                        .setSingle(false)
                        .setNumUpdateListener(new DecimalEditDialog.DoubleUpdateListener() {
                            @Override
                            public void onValueChanged(double num) {
                                batchPrice[0] = num;
                            }
                        })
                        .setClickListener(new DecimalEditDialog.DialogClickListener() {
                            @Override
                            public void onPositiveClick() {
                                // Only an exact 0 is refused, which includes the starting value
                                // when the dialog never reported one; the dialog itself was given
                                // the range 0 to 999999.
                                if (batchPrice[0] == 0) {
                                    Utils.showToast(context, "售价不能小于等于0");
                                    return;
                                }
                                // Sets the text of every ProductPriceItem row and skips package
                                // header rows; the current lists change only if a row forwards the
                                // new text to its PriceUpdateListener.
                                int count = binding.updateStockItemView.getChildCount();
                                for (int i = 0; i < count; i++) {
                                    if (binding.updateStockItemView.getChildAt(i) != null &&
                                            binding.updateStockItemView.getChildAt(i) instanceof ProductPriceItem) {
                                        ((ProductPriceItem) binding.updateStockItemView.getChildAt(i)).setSalePriceText(String.valueOf(batchPrice[0]));
                                    }
                                }

                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        binding.updateStockDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard of the last focused field before logging the click and
                // saving.
                if (focusedEditText != null) {
                    hideKeyboard(focusedEditText);
                }
                EventUtil.onEventWithOthers("6955", "19157__", "click", "click", "price_set", "function_dbar", "finish", "spu_id", spuId);
                savePrices();
            }
        });
    }

    /**
     * Compares salePrice pairwise with exact double inequality and returns true at the first
     * difference, e.g. original 9.9 against current 10.0. The pairs line up because both lists are
     * deep copies of one response; in SKU mode, missing lists count as unchanged.
     */
    private boolean hasPriceChanged() {
        if (priceType == TYPE_SKU) {
            if (originalSkus == null || currentSkus == null) {
                return false;
            }
            int count = originalSkus.size();
            for (int i = 0; i < count; i++) {
                if (originalSkus.get(i).salePrice != currentSkus.get(i).salePrice) {
                    return true;
                }
            }
        } else if (priceType == TYPE_PACKAGE) {
            if (originalPackages != null && currentPackages != null) {
                int count = originalPackages.size();
                for (int j = 0; j < count; j++) {
                    int skuSize = originalPackages.get(j).skus.length;
                    for (int i = 0; i < skuSize; i++) {
                        if (originalPackages.get(j).skus[i].salePrice != currentPackages.get(j).skus[i].salePrice) {
                            return true;
                        }
                    }
                }
            } else {
                onBackPressed();
            }
        }

        return false;
    }

    /**
     * Leaves spuId null when there is no intent or the extra is empty.
     */
    private void readSpuId() {
        Intent intent = getIntent();
        if (intent != null) {
            String intentSpuId = intent.getStringExtra("spuId");
            if (!TextUtils.isEmpty(intentSpuId)) {
                spuId = intentSpuId;
            }
        }
    }

    /**
     * Confirm leaves through onBackPressed; cancel only closes the dialog and keeps the edits on
     * screen.
     */
    private void confirmDiscard() {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setMessageText("价格修改未保存，确认退出？")
                .setSingle(false)
                .setClickListener(new MessageDialog.DialogClickListener() {
                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick() {
                        onBackPressed();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Unchanged prices finish with a success toast and no request. Otherwise the loading dialog is
     * shown and the current list for priceType is sent; both modes use SkuUpdateCallback, which
     * hides the dialog on completion and finishes on success.
     */
    private void savePrices() {
        if (hasPriceChanged()) {
            showLoadingDialog("修改中", false);
            if (priceType == TYPE_SKU) {
                viewModel.getRepository().updatePriceBySku(spuId, currentSkus,
                        new SkuUpdateCallback(this));
            } else if (priceType == TYPE_PACKAGE) {
                viewModel.getRepository().updatePriceByPackage(spuId, currentPackages,
                        new SkuUpdateCallback(this));
            }
        } else {
            ToastUtil.showSuccessToast(context, "修改成功");
            finish();
        }
    }

    @Override
    public void onEditFocused(EditText editText) {
        this.focusedEditText = editText;
    }

    /**
     * If no list was loaded there is nothing to lose, so it leaves at once; otherwise unsaved
     * changes go through confirmDiscard first.
     */
    @Override
    public void onBack(View view) {
        super.onBack(view);
        if (focusedEditText != null) {
            hideKeyboard(focusedEditText);
        }
        if (originalSkus == null && originalPackages == null) {
            onBackPressed();
        } else {
            if (hasPriceChanged()) {
                confirmDiscard();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit routed through here, including the confirm dialog and onBack, logs the cancel
        // event with the spuId.
        super.onBackPressed();
        EventUtil.onEventWithOthers("6955", "19157__", "click", "click", "price_set", "top_module", "cancel", "spu_id", spuId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so spuId is already set when the base class's onCreate runs
        // and when the page event below is logged.
        readSpuId();
        super.onCreate(savedInstanceState);
        EventUtil.onEventWithOthers("6956", "19157__", "show", "show", "price_set", "page", "pageinfo_show", "spu_id", spuId);
    }

    @Override
    protected void initView() {
        // Listeners are bound and the loading dialog shown before the request, whose callback's
        // onCompleted hides the dialog.
        bindListeners();
        showLoadingDialog("加载中", false);
        loadPrices();
    }

    @Override
    public String getTitleText() {
        return "价格设置";
    }

    @Override
    public boolean isBackHidden() {
        return false;
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_product_stock layout, which is why the binding type is
        // ActivityProductStockBinding.
        return R.layout.activity_product_stock;
    }
}
