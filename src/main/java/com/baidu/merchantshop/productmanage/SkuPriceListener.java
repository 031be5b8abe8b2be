/*
 * Row listener for SKU price mode: each edit overwrites salePrice on one element of the activity's
 * currentSkus copy, so hasPriceChanged and savePrices see it without extra syncing.
 */
package com.baidu.merchantshop.productmanage;

import com.baidu.merchantshop.productmanage.bean.PriceSku;
import com.baidu.merchantshop.productmanage.widget.ProductPriceItem;

class SkuPriceListener implements ProductPriceItem.PriceUpdateListener {
    final PriceSku sku;

    final PriceLoadCallback loadCallback;

    SkuPriceListener(final PriceLoadCallback loadCallback, final PriceSku sku) {
        this.loadCallback = loadCallback;
        this.sku = sku;
    }

    @Override
    public void onPriceChanged(double price) {
        sku.salePrice = price;
    }
}
