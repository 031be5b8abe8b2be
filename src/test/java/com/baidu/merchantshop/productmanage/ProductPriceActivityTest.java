/*
 * Starts ProductPriceActivity for product 200001, waits for its two SKU price rows, edits prices,
 * presses done and reads the saved price back with ProductScreens.stored. The first test checks
 * that a price outside the allowed range keeps the screen open with a toast, and that a batch
 * price then saves. The second checks that replacing part of a price field's text gives the price
 * that is saved.
 */
package com.baidu.merchantshop.productmanage;

import static com.baidu.merchantshop.productmanage.ProductScreens.clickDialog;
import static com.baidu.merchantshop.productmanage.ProductScreens.stored;
import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.productmanage.widget.ProductPriceItem;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3: sale prices per SKU, started as the list's "改价格" starts it. A price past the allowed
 * range is refused with the server's word and the screen stays; a batch price is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPriceActivityTest {

    @Test
    public void priceOutOfRangeRefusedThenBatchPriceSaved() throws Exception {
        StandIn.start();
        CurrentShop.select();
        ProductPriceActivity price = Robolectric.buildActivity(ProductPriceActivity.class,
                new Intent().putExtra("spuId", "200001")).setup().get();
        // The rows are added only after the product loads, so two children mean both SKUs are on
        // screen.
        waitFor(() -> price.binding.updateStockItemView.getChildCount() == 2);

        ProductPriceItem first = (ProductPriceItem) price.binding.updateStockItemView.getChildAt(0);
        ((EditText) first.findViewById(R.id.product_stock_edit)).setText("1000000");
        price.binding.updateStockDone.performClick();
        waitFor(() -> "售价需在0.01~999999元之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(price.isFinishing());

        price.binding.updateStockBatch.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.num_edit)).setText("3.5");
        clickDialog(R.id.positive);
        price.binding.updateStockDone.performClick();
        waitFor(price::isFinishing);
        // The 0.001 delta absorbs floating-point error in the stored double.
        assertEquals(3.5, stored("200001").price, 0.001);
    }

    /**
     * Typing over a selected part of a price replaces it: "12" of "12.50" typed over with "1"
     * gives "1.50", and that is the price saved.
     */
    @Test
    public void typingOverSelectedDigitsReplacesThem() throws Exception {
        StandIn.start();
        CurrentShop.select();
        ProductPriceActivity price = Robolectric.buildActivity(ProductPriceActivity.class,
                new Intent().putExtra("spuId", "200001")).setup().get();
        waitFor(() -> price.binding.updateStockItemView.getChildCount() == 2);

        EditText first = price.binding.updateStockItemView.getChildAt(0).findViewById(R.id.product_stock_edit);
        first.setText("12.50");
        // The edit goes through the Editable, so the field's input filters see it as they would
        // see typing. The assertion below shows the result was kept.
        first.getText().replace(0, 2, "1");
        assertEquals("1.50", first.getText().toString());
        price.binding.updateStockDone.performClick();
        waitFor(price::isFinishing);
        assertEquals(1.5, stored("200001").price, 0.001);
    }
}
