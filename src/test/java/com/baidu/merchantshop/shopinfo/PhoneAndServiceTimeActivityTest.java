/*
 * Checks the contact screen end to end under Robolectric. It starts the StandIn server once for
 * the class and selects the shop before each test. It then opens the activity from a deep-link
 * intent and waits for the loaded pre-sale phone. It switches the form to editing, submits a new
 * number and reads the contact info back through ContactInfoRequest, so the saved value is checked
 * and not only the one on screen.
 */
package com.baidu.merchantshop.shopinfo;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: the shop's phones and service hours load from the stand-in; 修改, a new pre-sale number,
 * 提交 saves it, and the reload shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndServiceTimeActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once in @BeforeClass, so the server is up before any test of the class builds the
        // activity.
        StandIn.start();
    }

    @Before
    public void shop() {
        // Runs before each test, ahead of the first request the activity makes during setup().
        CurrentShop.select();
    }

    @Test
    public void editedPhoneIsSavedAndShownAgain() throws Exception {
        // The page=shop_service_info link is set as the intent's data, the form in which the
        // activity receives it from a link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneAndServiceTimeActivity.class)
                .setData(Uri.parse("bdmerchant://jump?page=shop_service_info"));
        PhoneAndServiceTimeActivity activity = Robolectric.buildActivity(PhoneAndServiceTimeActivity.class, intent).setup().get();
        EditText phone = activity.findViewById(R.id.phone_number_before_sale);
        TextView positive = activity.findViewById(R.id.btn_positive);
        // Loading is asynchronous; waitFor idles the main looper until the number from the reply
        // reaches the field, and only then is the after-sale type label read.
        waitFor(() -> "13800138000".equals(phone.getText().toString()));
        assertEquals("400电话", ((TextView) activity.findViewById(R.id.phone_type_after_sale)).getText().toString());

        // The first click only switches the form to editing, which relabels the same button 提交;
        // the second click, after the new number is typed, submits.
        positive.performClick();
        assertEquals("提交", positive.getText().toString());
        phone.setText("13900139000");
        positive.performClick();

        // Saving is complete when the label is back to 修改 and the field shows the new number once
        // the screen reloads.
        waitFor(() -> "修改".equals(positive.getText().toString()));
        waitFor(() -> "13900139000".equals(phone.getText().toString()));

        StandIn.Recorder<GetContactInfoResponseBean> stored = new StandIn.Recorder<>();
        // Fetches straight from ContactInfoRequest, so the assertion reads what the server stored,
        // not what the EditText holds.
        new ContactInfoRequest().fetchContactInfo(stored);
        assertEquals("13900139000", stored.await().success.getBeforeSalePhoneVo().beforeSalePhone);
    }
}
