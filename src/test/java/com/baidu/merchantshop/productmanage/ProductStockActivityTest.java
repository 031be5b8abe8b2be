/*
 * Walks the stock change as a user makes it. The list is opened from its link, the row's "改库存"
 * action is clicked, and the Intent it started is taken from the list's shadow to build
 * ProductStockActivity by hand. After the batch value is saved, the test checks the result code,
 * the total in the result Intent and the stored stock. It then feeds that same result back to the
 * list with receiveResult and checks the updated row text.
 */
package com.baidu.merchantshop.productmanage;

import static com.baidu.merchantshop.productmanage.ProductScreens.click;
import static com.baidu.merchantshop.productmanage.ProductScreens.clickDialog;
import static com.baidu.merchantshop.productmanage.ProductScreens.openList;
import static com.baidu.merchantshop.productmanage.ProductScreens.row;
import static com.baidu.merchantshop.productmanage.ProductScreens.stored;
import static com.baidu.merchantshop.productmanage.ProductScreens.tab;
import static com.baidu.merchantshop.productmanage.ProductScreens.text;
import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.fragment.AllProductFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 2: stock of a product sold in packages, set for all its SKUs at once from the list's
 * "改库存"; the screen hands back the new total, which the list row then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductStockActivityTest {

    @Test
    public void batchStockByPackageAndTheListShowsTheTotal() throws Exception {
        ProductManageActivity list = openList("product_manage");
        RecyclerView rows = tab(list, AllProductFragment.class).binding.recyclerView;
        waitFor(() -> row(rows, "200002") != null);
        click(row(rows, "200002"), "改库存");
        // Robolectric records started activities instead of launching them, so the stock screen is
        // built from this recorded Intent to keep the extras the list supplied.
        Intent request = shadowOf(list).getNextStartedActivity();

        ProductStockActivity stock = Robolectric.buildActivity(ProductStockActivity.class, request).setup().get();
        // The item views appear only after the product loads, and five is the number built for
        // this product.
        waitFor(() -> stock.binding.updateStockItemView.getChildCount() == 5);
        stock.binding.updateStockBatch.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.num_edit)).setText("20");
        clickDialog(R.id.positive);
        stock.binding.updateStockDone.performClick();
        waitFor(stock::isFinishing);

        ShadowActivity shadow = shadowOf(stock);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The batch value of 20 becomes a total of 60, both in the result extra and on the server.
        assertEquals(60, shadow.getResultIntent().getIntExtra("total_stock", 0));
        assertEquals(60, stored("200002").restStock);

        // receiveResult delivers the result to the list as if the stock screen had returned it,
        // using the same request Intent the list started.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadow.getResultIntent());
        assertEquals("库存 60", text(row(rows, "200002"), R.id.product_stock));
    }
}
