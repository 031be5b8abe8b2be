/*
 * Drives AutoRefundActivity against the StandIn server. CurrentShop.select sets the current shop
 * before each test; the second test then overwrites it with shop 10002 under key 5_2. Each change
 * is saved through save, which waits for the success toast, and then checked through stored, which
 * reads the rules back through AutoRefundRepository. The asserts therefore see what the server
 * holds, not what the screen shows.
 */
package com.baidu.merchantshop.autorefund;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.autorefund.bean.SelectAutoRefundRulesResponseBean;
import com.baidu.merchantshop.autorefund.widget.AutoRefundTurnOnConfirmDialog;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: the shop's auto-refund rules load; turning it on asks for the agreement first, then the
 * confirmation; saved, then turned off and saved again, as the server then holds them. A shop
 * with no rules yet adds its first ones, and updates them after that.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoRefundActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        // Runs before each test, so the second test's own shop choice replaces this one.
        CurrentShop.select();
    }

    @Test
    public void turnOnAfterAgreementAndConfirmationThenOff() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoRefundActivity.class)
                .setData(Uri.parse("bdmerchant://baidu.com/path?page=auto_refund"));
        AutoRefundActivity activity = Robolectric.buildActivity(AutoRefundActivity.class, intent).setup().get();
        CheckBox autoRefund = activity.findViewById(R.id.auto_refund_switch);
        EditText rules = activity.findViewById(R.id.refund_rule_input);
        // The rules load asynchronously; their text filling the input marks the load as done
        // before the switches are checked.
        waitFor(() -> "未发货订单".equals(rules.getText().toString()));
        assertFalse(autoRefund.isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.fast_refund_switch)).isChecked());

        // Without the agreement ticked, the click leaves the switch off and shows a popup window
        // rather than the turn-on confirm dialog.
        autoRefund.performClick();
        assertFalse(autoRefund.isChecked());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AutoRefundTurnOnConfirmDialog);

        // With the agreement ticked, a second click raises the confirm dialog, and only its agree
        // button turns the switch on.
        activity.findViewById(R.id.agree_check).performClick();
        autoRefund.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.agree_btn).performClick();
        assertTrue(autoRefund.isChecked());
        // The edited rule text is what stored() must read back after the save.
        rules.setText("未发货订单,拍错了");
        save(activity);
        SelectAutoRefundRulesResponseBean.Data stored = stored();
        assertEquals(1, stored.customRefundFlag);
        assertEquals("未发货订单,拍错了", stored.customRefundRule);

        // Turning the switch off and saving again must bring the flag back to 0.
        autoRefund.performClick();
        assertFalse(autoRefund.isChecked());
        save(activity);
        assertEquals(0, stored().customRefundFlag);
    }

    @Test
    public void shopWithoutRulesAddsThemThenUpdates() throws Exception {
        // Points the current merchant at key 5_2 with shop 10002, in place of the shop chosen by
        // CurrentShop.select.
        MerchantNewDataManager.getInstance().saveMerchantTypeName(5, 2);
        MerchantNewDataManager.getInstance().saveSelectedMerchantInfo("5_2",
                new Gson().fromJson("{\"appId\":5,\"subAppId\":2,\"shopInfo\":{\"shopId\":10002}}", MerchantItem.class));
        AutoRefundActivity activity = Robolectric.buildActivity(AutoRefundActivity.class).setup().get();
        // Waits for the loading dialog to close before touching the switch.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Each click flips the fast-refund switch, so the flag read back goes 1 and then 0 across
        // the two saves.
        activity.findViewById(R.id.fast_refund_switch).performClick();
        save(activity);
        assertEquals(1, stored().fastRefundFlag);
        activity.findViewById(R.id.fast_refund_switch).performClick();
        save(activity);
        assertEquals(0, stored().fastRefundFlag);
    }

    private static void save(AutoRefundActivity activity) throws InterruptedException {
        // Clears earlier toasts so the wait below needs a fresh 保存成功 from this save, not one left
        // from the previous save.
        ShadowToast.reset();
        activity.findViewById(R.id.save_btn).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static SelectAutoRefundRulesResponseBean.Data stored() throws InterruptedException {
        // The Recorder collects the repository's callback, and await blocks until it arrives;
        // success.data holds the rules as the server now returns them.
        StandIn.Recorder<SelectAutoRefundRulesResponseBean> recorder = new StandIn.Recorder<>();
        new AutoRefundRepository().selectRules(recorder);
        return recorder.await().success.data;
    }
}
