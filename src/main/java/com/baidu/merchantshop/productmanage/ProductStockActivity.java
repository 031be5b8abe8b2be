/*
 * Screen for editing the remaining stock of one product's skus, identified by the "spuId" intent
 * extra. On create it shows a loading dialog and requests the skus; the load callback sets
 * stockMode and fills the original and edited copies that the row listeners write into. The batch
 * button writes one value into every stock row. The done button compares edited totals with the
 * original ones and then either submits the edited list through the mode's update call or simply
 * finishes. Backing out with unsaved changes asks for confirmation, and the page-show, done and
 * cancel events are reported.
 */
package com.baidu.merchantshop.productmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivityProductStockBinding;
import com.baidu.merchantshop.productmanage.bean.Package;
import com.baidu.merchantshop.productmanage.bean.Sku;
import com.baidu.merchantshop.productmanage.bean.Spec;
import com.baidu.merchantshop.productmanage.widget.ProductStockItem;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.ToastUtil;
import com.baidu.merchantshop.widget.LongEditDialog;
import com.baidu.merchantshop.widget.MessageDialog;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ProductStockActivity extends BaseJmyActivity<ProductViewModel, ActivityProductStockBinding> implements ProductStockItem.EditFocusListener {

    private static final String LOG_TAG = "ProductStockActivity";

    private static final int MODE_SKU = 0;
    private static final int MODE_PACKAGE = 1;

    /**
     * Holds the activity itself; the callbacks and listeners use it for toasts, dialogs and views.
     */
    Context context;

    private String spuId;

    /**
     * Set by the load callback; it decides which pair of lists hasStockChanged and
     * submitStockChanges use.
     */
    int stockMode = MODE_SKU;
    /**
     * Deep copies filled by the load callback: the original lists stay as loaded, while the edited
     * ones take row edits and are what gets submitted.
     */
    List<Sku> originalSkus;
    List<Sku> editedSkus;

    List<Package> originalPackages;
    List<Package> editedPackages;

    /**
     * The last stock-row edit box to take focus, kept so the keyboard can be hidden before done or
     * back.
     */
    private EditText focusedEditText;

    public ProductStockActivity() {
        context = this;
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }


    @Override
    public boolean isBackHidden() {
        return false;
    }

    @Override
    public String getTitleText() {
        return "库存设置";
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_stock;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The spu id is read before super.onCreate, which is where initView and loadSkus run, so
        // the load request and the page-show event both see it.
        readSpuIdFromIntent();
        super.onCreate(savedInstanceState);
        EventUtil.onEventWithKeys("6954", "4029__",
                "show", "show", "inventory_settings", "page",
                "pageinfo_show", new String[]{"spuid"}, new String[]{spuId}, null, null);
    }

    @Override
    protected void initView() {
        bindClickListeners();

        // The load callback's onCompleted dismisses this dialog.
        showLoadingDialog("加载中", false);

        loadSkus();
    }

    /**
     * Joins spec values with slashes, e.g. values "Red" and "L" give "Red/L"; null or empty specs
     * give an empty string.
     */
    final String buildSpecText(Spec[] specs) {
        final StringBuilder sb = new StringBuilder();

        if (specs == null || specs.length == 0) {
            return "";
        }

        for (Spec skuSpec : specs) {
            sb.append(skuSpec.value);
            sb.append("/");
        }

        if (sb.toString().endsWith("/")) {
            // Drops the slash appended after the last value.
            return sb.substring(0, sb.length() - 1);
        }

        return "";
    }

    /**
     * Adds restStock over every sku of every package; the compound += narrows each long into the
     * int total. A null or empty list gives 0.
     */
    final int sumPackageStock(final List<Package> packages) {
        int sumRestStock = 0;

        if (packages == null || packages.size() <= 0) {
            return 0;
        }

        for (Package skuPackage : packages) {
            for (Sku sku : skuPackage.skus) {
                sumRestStock += sku.restStock;
            }
        }

        return sumRestStock;
    }

    /**
     * Same sum for sku mode, e.g. rest stocks 3, 5 and 0 give 8.
     */
    final int sumSkuStock(final List<Sku> skus) {
        int sumRestStock = 0;

        if (skus == null || skus.size() <= 0) {
            return 0;
        }

        for (Sku sku : skus) {
            sumRestStock += sku.restStock;
        }

        return sumRestStock;
    }

    private void bindClickListeners() {
        setCustomBack(true);
        binding.updateStockBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element array lets the anonymous listener store the value that the
                // positive click reads; it stays 0 if the input never reports a change.
                final long[] siblingRestStock = new long[1];
                siblingRestStock[0] = 0;
                final LongEditDialog dialog = new LongEditDialog(context);
                dialog
                        .setTitleText("批量设置")
                        .setMessageText("设置后您的所有库存均会被更改")
                        .setSpecText("库存")
                        .setRange(0L, 999999L)
                        .setSingle(false)
                        .setNumUpdateListener(new LongEditDialog.LongUpdateListener() {
                            @Override
                            public void onValueChanged(long value) {
                                siblingRestStock[0] = value;
                            }
                        })
                        .setClickListener(new LongEditDialog.DialogClickListener() {
                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick() {
                                // Package header rows share this container, so only
                                // ProductStockItem children get the value. The rows' text is set
                                // here and the dialog's range is 0 to 999999.
                                for (int i = 0; i < binding.updateStockItemView.getChildCount(); i++) {
                                    if (binding.updateStockItemView.getChildAt(i) == null) {
                                        continue;
                                    }

                                    if (!(binding.updateStockItemView.getChildAt(i) instanceof ProductStockItem)) {
                                        continue;
                                    }

                                    ((ProductStockItem) binding.updateStockItemView.getChildAt(i)).setRestStockText(String.valueOf(siblingRestStock[0]));
                                }
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        binding.updateStockDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (focusedEditText != null) {
                    // Hides the keyboard before submitting so it is not left open over the loading
                    // dialog or the next screen.
                    hideKeyboard(focusedEditText);
                }

                //Ubc reporter
                EventUtil.onEventWithKeys("6953", "4029__",
                        "click", "click", "inventory_settings", "function_dbar",
                        "finish", new String[]{"spuid"}, new String[]{spuId}, null, null);

                submitStockChanges();
            }
        });
    }

    private void loadSkus() {
        if (!TextUtils.isEmpty(spuId)) {
            // Nothing is loaded when there is no spu id, so the loading dialog shown in initView
            // stays up.
            viewModel.getRepository().fetchProductSkusCached(spuId, new ProductSkusLoadCallback(this));
        }
    }

    /**
     * Compares total stock index by index between the original and edited copies. Both come from
     * one response, so their shapes match. Sku mode with a list missing returns false. Package
     * mode with a list missing calls onBackPressed and then returns false.
     */
    private boolean hasStockChanged() {

        if (stockMode == MODE_SKU) {

            if (originalSkus == null || editedSkus == null) {
                return false;
            }

            int len = originalSkus.size();
            for (int i = 0; i < len; i++) {
                // E.g. original stock 7, then an edit to restStock 7 with 2 sales and 0 locked
                // recomputes stock to 9, so a change is reported.
                if (originalSkus.get(i).stock != editedSkus.get(i).stock) {
                    return true;
                }
            }
        } else if (stockMode == MODE_PACKAGE) {

            if (originalPackages == null || editedPackages == null) {
                // This leaves the page and also reports the cancel event through the override
                // below.
                onBackPressed();
                return false;
            }

            int len1 = originalPackages.size();
            for (int i = 0; i < len1; i++) {
                int len2 = originalPackages.get(i).skus.length;
                for (int j = 0; j < len2; j++) {

                    if (originalPackages.get(i).skus[j].stock != editedPackages.get(i).skus[j].stock) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * spuId stays null when the extra is absent or empty; loadSkus then requests nothing.
     */
    private void readSpuIdFromIntent() {
        final Intent intent = getIntent();
        if (intent != null) {
            final String str = intent.getStringExtra("spuId");
            if (!TextUtils.isEmpty(str)) {
                this.spuId = str;
            }
        }
    }


    /**
     * Only the positive button leaves the page, through onBackPressed; the negative button just
     * closes the dialog and keeps the edits.
     */
    private void confirmDiscardChanges() {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setMessageText("库存修改未保存，确认退出？")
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
                }).show();
    }

    /**
     * With no change, nothing is sent: the success toast is shown and the activity finishes
     * without setting a result. With changes, the loading dialog stays up until the update
     * callback's onCompleted, and its onSuccess sets the result and finishes.
     */
    private void submitStockChanges() {
        if (hasStockChanged()) {
            showLoadingDialog("修改中", false);

            if (stockMode == MODE_SKU) {
                viewModel.getRepository().updateStockBySku(spuId, editedSkus, new SkuStockUpdateCallback(this));
            } else if (stockMode == MODE_PACKAGE) {
                viewModel.getRepository().updateStockByPackage(spuId, editedPackages, new PackageStockUpdateCallback(this));
            }

        } else {
            ToastUtil.showSuccessToast(context, "修改成功");
            this.finish();
        }
    }

    @Override
    public void onEditFocused(EditText editText) {
        focusedEditText = editText;
    }

    @Override
    public void onBack(View v) {
        super.onBack(v);

        if (focusedEditText != null) {
            hideKeyboard(focusedEditText);
        }

        //判断是否修改
        if (originalSkus == null && originalPackages == null) {
            onBackPressed();
            return;
        }

        if (hasStockChanged()) {
            confirmDiscardChanges();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit through this method reports the cancel event, including the ones made by
        // onBack, the discard dialog and hasStockChanged.
        super.onBackPressed();

        EventUtil.onEventWithKeys("6953", "4029__",
                "click", "click", "inventory_settings", "top_module",
                "cancel", new String[]{"spuid"}, new String[]{spuId}, null, null);

    }
}
