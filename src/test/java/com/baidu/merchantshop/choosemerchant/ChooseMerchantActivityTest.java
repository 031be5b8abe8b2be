/*
 * Signs in account 880077 on the StandIn server and builds ChooseMerchantActivity with no intent.
 * The test waits for the business lines to render, inits one through its open button, then enters
 * a line and picks a shop in the ShopSelectDialog. MerchantNewDataManager is the shared state each
 * step is checked against, from the merchant count to the stored key and shop id.
 */
package com.baidu.merchantshop.choosemerchant;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.home.widget.ShopSelectDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: an account with no shop chosen yet sees its business lines from the stand-in, inits an
 * unopened one, and picks the second shop of a two-shop line, which is stored as the current shop.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseMerchantActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void unopenedLineIsInitedAndAShopOfATwoShopLineIsStored() throws Exception {
        // An account with no shop chosen yet, so the activity lists lines instead of skipping
        // ahead.
        StandIn.signInUc(880077L);
        MerchantNewDataManager manager = MerchantNewDataManager.getInstance();
        // The manager gets the application context before the activity is built.
        manager.setContext(RuntimeEnvironment.getApplication());
        ChooseMerchantActivity activity = Robolectric.buildActivity(ChooseMerchantActivity.class).setup().get();
        View list = activity.binding.recyclerview.getRecyclerView();
        // Rows render asynchronously; 时尚 showing means the list has loaded.
        waitFor(() -> texts(list, R.id.merchant_type).contains("时尚"));
        // Three rows show while the manager holds four merchants.
        assertEquals(3, texts(list, R.id.merchant_type).size());
        assertEquals(4, manager.getAllMerchants().size());

        // The init is done once the manager holds account 100012_1 under this user's ucid, 880077.
        withText(list, R.id.open_merchant, "立即开通").performClick();
        waitFor(() -> manager.getAccountInfo("100012_1") != null && manager.getAccountInfo("100012_1").getUcId() == 880077L);

        // withText takes the first 进入店铺 button, which opens the shop dialog for a two-shop line.
        withText(list, R.id.enter, "进入店铺").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShopSelectDialog && dialog.isShowing());
        View shops = dialog.findViewById(R.id.recyclerview);
        ((View) withText(shops, R.id.tvShopName, "晨光文具社区店").getParent().getParent()).performClick();

        // Picking the second shop stores key 5_2 with shop 10002, and the activity finishes with
        // RESULT_OK.
        assertEquals("5_2", manager.getMerchantTypeName());
        assertEquals(10002L, manager.getMerchantByKey("5_2").getShopId());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
