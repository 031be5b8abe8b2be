/*
 * Builds the price editing rows from the loaded price response and records the data they edit.
 * onSuccess picks SKU mode when data.skus has entries and package mode otherwise. It stores two
 * deep copies of the chosen list on the activity, an original for comparison and a current one for
 * editing, then adds one ProductPriceItem per SKU whose listener writes edits into the current
 * copy. onCompleted then shows the bottom bar and hides the loading dialog.
 */
package com.baidu.merchantshop.productmanage;

import android.view.View;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.databinding.ActivityProductStockBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.productmanage.bean.GetProductPriceSkusResponseBean;
import com.baidu.merchantshop.productmanage.bean.PricePackage;
import com.baidu.merchantshop.productmanage.bean.PriceSku;
import com.baidu.merchantshop.productmanage.widget.ProductPackageItem;
import com.baidu.merchantshop.productmanage.widget.ProductPriceItem;

import java.io.IOException;

class PriceLoadCallback extends BaseMVVMActivity<ProductViewModel, ActivityProductStockBinding>.ActivityCallback<GetProductPriceSkusResponseBean> {
    final ProductPriceActivity activity;

    PriceLoadCallback(final ProductPriceActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetProductPriceSkusResponseBean getProductStockSkusResponseBean) {
        if (getProductStockSkusResponseBean.isEmpty()) {
            return;
        }
        // Clearing first keeps a repeated load from stacking a second set of rows.
        activity.binding.updateStockItemView.removeAllViews();
        if (getProductStockSkusResponseBean.data.skus != null && getProductStockSkusResponseBean.data.skus.size() > 0) {
            // sku price mode
            activity.priceType = 0;
            try {
                // Two separate copies let row edits change currentSkus while originalSkus keeps
                // the loaded prices that hasPriceChanged compares against index by index.
                activity.originalSkus = Utils.deepCopy(getProductStockSkusResponseBean.data.skus);
                activity.currentSkus = Utils.deepCopy(getProductStockSkusResponseBean.data.skus);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // A failed copy only prints the exception, so a missing list stops here before any
            // rows are built.
            if (activity.currentSkus == null || activity.originalSkus == null) {
                return;
            }
            // Declared outside the loop so that afterwards it refers to the last row, whose
            // divider is then hidden.
            ProductPriceItem item = null;
            for (PriceSku sku : activity.currentSkus) {
                item = new ProductPriceItem(activity.context);
                item.setEditFocusListener(activity);
                item.setSpecText(activity.joinSpecValues(sku.specifications));
                item.setSalePriceText(String.valueOf(sku.salePrice));
                activity.binding.updateStockItemView.addView(item);
                // The listener holds the SKU from currentSkus, not from the response, so edits
                // land in the copy that is saved.
                item.setPriceUpdateListener(new SkuPriceListener(this, sku));
            }
            if (item != null) {
                item.setDividerVisible(false);
            }
        } else if (getProductStockSkusResponseBean.data.packages != null && getProductStockSkusResponseBean.data.packages.size() > 0) {
            // package price mode
            activity.priceType = 1;
            try {
                activity.originalPackages = Utils.deepCopy(getProductStockSkusResponseBean.data.packages);
                activity.currentPackages = Utils.deepCopy(getProductStockSkusResponseBean.data.packages);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (activity.currentPackages == null || activity.originalPackages == null) {
                return;
            }
            for (PricePackage pkg : activity.currentPackages) {
                // A header row for each package precedes its SKU rows; the batch price setter
                // skips it because it is not a ProductPriceItem.
                ProductPackageItem productPackageItem1 = new ProductPackageItem(activity.context);
                productPackageItem1.setPackageText(pkg.name);
                activity.binding.updateStockItemView.addView(productPackageItem1);
                ProductPriceItem item = null;
                for (PriceSku sku : pkg.skus) {
                    item = new ProductPriceItem(activity.context);
                    item.setEditFocusListener(activity);
                    item.setSpecText(activity.joinSpecValues(sku.specifications));
                    item.setSalePriceText(String.valueOf(sku.salePrice));
                    activity.binding.updateStockItemView.addView(item);
                    item.setPriceUpdateListener(new PackagePriceListener(this, sku));
                }
                // Hides the divider under each package's last SKU row; a package with an empty
                // skus array leaves item null and is skipped.
                if (item != null) {
                    item.setDividerVisible(false);
                }
                // Fills skuList and skuPackageId on the current copy only, which is the list
                // updatePriceByPackage receives.
                pkg.skuList = pkg.skus;
                pkg.skuPackageId = pkg.id;
            }
        }
    }


    @Override
    public void onCompleted() {
        super.onCompleted();
        // Runs after the load, showing the bottom bar and closing the loading dialog opened in
        // initView.
        activity.binding.updateStockBarView.setVisibility(View.VISIBLE);
        activity.dismissLoading();
    }
}
