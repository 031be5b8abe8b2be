/*
 * Checks CouponVerificationActivity for the shop CurrentShop selects, with StandIn started once
 * for the class and the shop reselected before each test. A scanned unused code loads its details
 * and is redeemed through a confirm dialog. A used code shows its use time and hides the redeem
 * button. A typed code shorter than 12 digits is refused by toast, while an unknown 12-digit one
 * shows the empty view. A main shop stored under a multi-shop merchant sees the no-right view.
 */
package com.baidu.merchantshop.coupon;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.coupon.bean.QueryCouponDetailResponseBean;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.shopinfo.CurrentShop;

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
 * Job 2, vouchers of the stand-in's shop: a scanned unused one shows its details and is redeemed;
 * and the rules: a used one can't be redeemed, a typed code must have 12 digits, an unknown one is
 * told, and the main shop of a multi-shop merchant can't redeem at all.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponVerificationActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        // Reselected before each test so that a test storing a different shop, as
        // mainShopOfSeveralSeesNoRight does, does not carry over into the next.
        CurrentShop.select();
    }

    @Test
    public void scannedUnusedVoucherShowsDetailsAndIsRedeemed() throws Exception {
        CouponVerificationActivity activity = open("202400000001");
        TextView status = activity.findViewById(R.id.coupon_status);
        // Details load asynchronously; the status text turning to 未核销 marks the reply as bound, so
        // the rows below are read only after it.
        waitFor(() -> "未核销".equals(status.getText().toString()));
        // The 12-digit code is displayed in groups of four separated by spaces, and the bearer's
        // ID number and phone appear masked.
        assertEquals("2024 0000 0001", row(activity, R.id.coupon));
        assertEquals("王芳", row(activity, R.id.bearer));
        assertEquals("110************234", row(activity, R.id.id_num));
        assertEquals("*******7001", row(activity, R.id.tel));

        activity.findViewById(R.id.use_coupon).performClick();
        // Redeeming asks for confirmation first; the tap on the latest dialog's confirm button is
        // what carries the redemption on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "已核销".equals(status.getText().toString()));
        assertEquals("该券码核销成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvVerifyResult)).getText().toString());
        assertFalse(activity.findViewById(R.id.use_coupon).isShown());
        // Reads the voucher back through CouponApi, so status 3 is checked in what the query now
        // returns, not only on screen.
        assertEquals(3, stored("202400000001").status);
    }

    @Test
    public void usedVoucherCannotBeRedeemed() throws Exception {
        CouponVerificationActivity activity = open("202400000002");
        TextView status = activity.findViewById(R.id.coupon_status);
        waitFor(() -> "已核销".equals(status.getText().toString()));
        assertEquals("2024-03-02 10:20:00", row(activity, R.id.use_time));
        assertEquals(View.GONE, activity.findViewById(R.id.use_coupon).getVisibility());
    }

    @Test
    public void typedCodeNeedsTwelveDigitsAndAnUnknownOneIsTold() throws Exception {
        CouponVerificationActivity activity = open(null);
        EditText input = activity.findViewById(R.id.input);
        input.setText("20240000");
        // Search on the keyboard triggers the check; 8 digits fail the 12-digit rule, so the toast
        // is expected.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入12位数字券码", ShadowToast.getTextOfLatestToast());

        // Twelve digits pass the length check, so this code is queried and the not-found reply
        // shows the empty view.
        input.setText("999999999999");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView empty = activity.findViewById(R.id.empty_view);
        waitFor(empty::isShown);
        assertEquals("未找到符合条件的结果", empty.getText().toString());
    }

    @Test
    public void mainShopOfSeveralSeesNoRight() {
        // Stores the 5_1 merchant with saveOneShop false and the main shop as its sub shop, the
        // main-shop-of-several case the no-right view is checked for.
        MerchantNewDataManager.getInstance().saveOneShop("5_1", false);
        MerchantNewDataManager.getInstance().saveSubShop("5_1", SubShop.createMainShop());
        assertTrue(open(null).findViewById(R.id.no_right).isShown());
    }

    /**
     * Opened as the scanner opens it, with the code it read, or with none to type one.
     */
    private static CouponVerificationActivity open(String scanned) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponVerificationActivity.class);
        if (scanned != null) {
            intent.putExtra("qr_code", scanned);
        }
        return Robolectric.buildActivity(CouponVerificationActivity.class, intent).setup().get();
    }

    private static String row(CouponVerificationActivity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.content)).getText().toString();
    }

    private static QueryCouponDetailResponseBean.Coupon stored(String code) throws InterruptedException {
        StandIn.Recorder<QueryCouponDetailResponseBean> recorder = new StandIn.Recorder<>();
        // Recorder collects the callback and await blocks until the reply arrives; success holds
        // the parsed bean.
        new CouponApi().queryCouponDetail(code, recorder);
        return recorder.await().success.getCouponInfo();
    }
}
