/*
 * Checks the service-hours rule of PhoneAndServiceTimeView in EDIT status. The test loads contact
 * data built from JSON in which only the pre-sale start and end times change. With 09:00 to 18:00
 * the form is ready; with the times reversed it is not, and the before-sale time error shows its
 * message.
 */
package com.baidu.merchantshop.shopinfo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoResponseBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;

/**
 * The service hours the contact form checks before saving: the end must be later than the start.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndServiceTimeViewTest {

    @Test
    public void serviceHoursMustEndAfterTheyStart() {
        PhoneAndServiceTimeView view = new PhoneAndServiceTimeView(RuntimeEnvironment.getApplication());
        view.setStatus(EditStatus.EDIT);
        // With 09:00 to 18:00 and a valid mobile number, the form passes every check.
        view.setData(contactInfo("09:00", "18:00"));
        assertTrue(view.isReady());

        // Calling setData again replaces the times on the same view; 18:00 to 09:00 ends before it
        // starts and is refused.
        view.setData(contactInfo("18:00", "09:00"));
        assertFalse(view.isReady());
        TextView error = view.findViewById(R.id.time_error_before_sale);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("截止时间不能等于或早于开始时间", error.getText().toString());
    }

    /**
     * Builds the bean with Gson from a JSON reply body, so fields are filled as a server reply
     * would fill them. Only the pre-sale times vary; every other field is fixed.
     */
    private static GetContactInfoResponseBean contactInfo(String beforeSaleStart, String beforeSaleEnd) {
        return new Gson().fromJson("{\"data\":{"
                + "\"beforeSalePhoneVo\":{\"beforeSaleContactType\":\"1\",\"beforeSalePhoneType\":\"1\","
                + "\"beforeSalePhone\":\"13800138000\",\"beforeSaleStartTime\":\"" + beforeSaleStart + "\","
                + "\"beforeSaleEndTime\":\"" + beforeSaleEnd + "\"},"
                + "\"afterSalePhoneVo\":{\"afterSaleContactType\":\"1\",\"afterSalePhoneType\":\"2\","
                + "\"afterSalePhone\":\"4001234567\",\"afterSaleStartTime\":\"09:00\",\"afterSaleEndTime\":\"21:00\"}}}",
                GetContactInfoResponseBean.class);
    }
}
