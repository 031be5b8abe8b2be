/*
 * Keeps one package sku in step with its stock row: each edit stores the new remaining stock and
 * recomputes total stock as remaining plus sales plus locked stock, the value the activity
 * compares to detect changes.
 */
package com.baidu.merchantshop.productmanage;

import com.baidu.merchantshop.productmanage.bean.Sku;
import com.baidu.merchantshop.productmanage.widget.ProductStockItem;

class PackageSkuRestStockListener implements ProductStockItem.StockUpdateListener {

    final Sku sku;
    final ProductSkusLoadCallback loadCallback;

    PackageSkuRestStockListener(final ProductSkusLoadCallback loadCallback,
                                final Sku sku) {
        this.loadCallback = loadCallback;
        this.sku = sku;
    }

    @Override
    public void onStockChanged(long newRestStock) {
        sku.restStock = newRestStock;
        // E.g. restStock 7 with sales 2 and lockedStock 1 gives stock 10.
        sku.stock = sku.restStock + sku.sales + sku.lockedStock;
    }
}
