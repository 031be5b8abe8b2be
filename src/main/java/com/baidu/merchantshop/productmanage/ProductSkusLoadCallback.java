/*
 * Fills the stock screen from the loaded sku data and picks the editing mode: sku mode when the
 * response has skus, otherwise package mode when it has packages. In either mode it stores two
 * deep copies, an untouched original and an edited copy, and adds one stock row per sku, wired to
 * a listener that writes edits into the edited copy. The activity later compares the two copies
 * and submits the edited one. On completion the stock bar is shown and the loading dialog is
 * dismissed.
 */
package com.baidu.merchantshop.productmanage;

import android.view.View;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.databinding.ActivityProductStockBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.productmanage.bean.GetProductSkusResponseBean;
import com.baidu.merchantshop.productmanage.bean.Package;
import com.baidu.merchantshop.productmanage.bean.Sku;
import com.baidu.merchantshop.productmanage.widget.ProductPackageItem;
import com.baidu.merchantshop.productmanage.widget.ProductStockItem;

import java.io.IOException;

class ProductSkusLoadCallback extends BaseMVVMActivity<ProductViewModel, ActivityProductStockBinding>.ActivityCallback<GetProductSkusResponseBean> {

    final ProductStockActivity owner;

    ProductSkusLoadCallback(final ProductStockActivity owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(GetProductSkusResponseBean getProductSkusResponseBean) {

        // When isEmpty reports true, no rows are touched and the mode and lists keep their earlier
        // values.
        if (getProductSkusResponseBean.isEmpty()) {
            return;
        }

        // Clearing first keeps rows from an earlier load from piling up in the container.
        owner.binding.updateStockItemView.removeAllViews();

        if ((getProductSkusResponseBean.data.skus != null) &&
                getProductSkusResponseBean.data.skus.size() > 0) {

            // sku mode
            owner.stockMode = 0;

            try {
                // Two separate copies let edits to editedSkus leave originalSkus as loaded;
                // hasStockChanged depends on that difference.
                owner.originalSkus = Utils.deepCopy(getProductSkusResponseBean.data.skus);
                owner.editedSkus = Utils.deepCopy(getProductSkusResponseBean.data.skus);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // A failed copy is only printed, so a list that was never set is still null here and
            // no rows are built.
            if (owner.editedSkus == null || owner.originalSkus == null) {
                return;
            }

            ProductStockItem stockItem = null;
            for (Sku sku : owner.editedSkus) {
                stockItem = new ProductStockItem(owner.context);
                stockItem.setEditFocusListener(owner);
                stockItem.setSpecText(owner.buildSpecText(sku.specifications));
                stockItem.setRestStockText(String.valueOf(sku.restStock));
                owner.binding.updateStockItemView.addView(stockItem);

                // The listener holds a sku from editedSkus, so typing in this row changes only the
                // edited copy.
                stockItem.setStockUpdateListener(new SkuRestStockListener(this, sku));
            }
            // The list is non-empty in this branch, so stockItem is the last row, and only its
            // divider is hidden.
            stockItem.setDividerVisible(false);


        } else if (getProductSkusResponseBean.data.packages != null && getProductSkusResponseBean.data.packages.size() > 0) {
            // package mode
            owner.stockMode = 1;

            try {
                owner.originalPackages = Utils.deepCopy(getProductSkusResponseBean.data.packages);
                owner.editedPackages = Utils.deepCopy(getProductSkusResponseBean.data.packages);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            if (owner.editedPackages == null || owner.originalPackages == null) {
                return;
            }

            // Each package adds a header row followed by one stock row per sku, all in the same
            // flat container.
            for (Package aPackage : owner.editedPackages) {
                ProductPackageItem packageItem = new ProductPackageItem(owner.context);
                packageItem.setPackageText(aPackage.name);
                owner.binding.updateStockItemView.addView(packageItem);
                ProductStockItem stockItem = null;
                for (Sku sku : aPackage.skus) {
                    stockItem = new ProductStockItem(owner.context);
                    stockItem.setEditFocusListener(owner);
                    stockItem.setSpecText(owner.buildSpecText(sku.specifications));
                    stockItem.setRestStockText(String.valueOf(sku.restStock));
                    owner.binding.updateStockItemView.addView(stockItem);

                    stockItem.setStockUpdateListener(new PackageSkuRestStockListener(this, sku));
                }
                // A package with no skus leaves stockItem null, hence the check before hiding the
                // last divider.
                if (stockItem != null) {
                    stockItem.setDividerVisible(false);
                }

                // mirror skus and id into skuList and skuPackageId
                aPackage.skuList = aPackage.skus;
                // These fields are set on the edited copy, which is the list passed to
                // updateStockByPackage.
                aPackage.skuPackageId = aPackage.id;
            }

        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();

        // The stock bar stays hidden until the load request completes.
        owner.binding.updateStockBarView.setVisibility(View.VISIBLE);
        owner.dismissLoading();
    }
}
