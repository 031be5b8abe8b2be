/*
 * Opens ProductAppealActivity for a product id with the spuId and spuName extras, picks a reason
 * from the list dialog, types a description and submits. It then reads the product back with
 * ProductScreens.stored to see what the server recorded. StandIn is started and a shop is selected
 * before every test. The two tests use different products: one that can still be appealed and one
 * whose appeal is refused.
 */
package com.baidu.merchantshop.productmanage;

import static com.baidu.merchantshop.productmanage.ProductScreens.stored;
import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: the appeal of a rejected product, with a reason and a description, moves it to audit;
 * the server takes one appeal per product.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductAppealActivityTest {

    @Before
    public void shop() {
        StandIn.start();
        CurrentShop.select();
    }

    @Test
    public void appealMovesTheProductToAudit() throws Exception {
        ProductAppealActivity appeal = open("200005");
        // Submitting before a reason is chosen must show a toast asking for a reason.
        appeal.binding.tvDone.performClick();
        assertEquals("请选择申诉原因", ShadowToast.getTextOfLatestToast());

        appeal.binding.rlReasonItem.performClick();
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reasons come in an AlertDialog list. Clicking item 1 through the list view's shadow
        // selects a reason the way a tap would.
        shadowOf(reasons.getListView()).performItemClick(1);
        appeal.binding.etDesc.setText("标题已删除营销用语");
        appeal.binding.tvDone.performClick();
        waitFor(appeal::isFinishing);
        // After the appeal, the product's spuState is 5 and isRepeatAudit is 1. The second test
        // shows a refused appeal leaving spuState at 4.
        assertEquals(5, stored("200005").spuState);
        assertEquals(1, stored("200005").isRepeatAudit);
    }

    @Test
    public void secondAppealRefused() throws Exception {
        ProductAppealActivity appeal = open("200006");
        appeal.binding.rlReasonItem.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        appeal.binding.etDesc.setText("主图已更换");
        appeal.binding.tvDone.performClick();
        waitFor(() -> "审核拒绝后仅有一次申诉重审的机会".equals(ShadowToast.getTextOfLatestToast()));
        // A refused appeal keeps the screen open and reports the server's message as a toast.
        assertFalse(appeal.isFinishing());
        assertEquals(4, stored("200006").spuState);
    }

    private static ProductAppealActivity open(String spuId) {
        return Robolectric.buildActivity(ProductAppealActivity.class,
                new Intent().putExtra("spuId", spuId).putExtra("spuName", "商品")).setup().get();
    }
}
