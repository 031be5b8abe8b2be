/*
 * Row listener for package price mode: each edit overwrites salePrice on one SKU inside the
 * activity's currentPackages copy, which is the list savePrices later sends.
 */
package com.baidu.merchantshop.productmanage;

import com.baidu.merchantshop.productmanage.bean.PriceSku;
import com.baidu.merchantshop.productmanage.widget.ProductPriceItem;

class PackagePriceListener implements ProductPriceItem.PriceUpdateListener {
    final PriceSku sku;

    final PriceLoadCallback loadCallback;

    PackagePriceListener(final PriceLoadCallback loadCallback, final PriceSku sku) {
        this.loadCallback = loadCallback;
        this.sku = sku;
    }

    @Override
    public void onPriceChanged(double price) {
        sku.salePrice = price;
    }
}
