/*
 * Checks InformPhoneView in EDIT status: the order phone list starts with one row, grows by one
 * per add click up to five rows, and hides its add button at the cap. A form with an empty phone
 * row is not ready and shows the mobile-number error in that row.
 */
package com.baidu.merchantshop.shopinfo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.merchantshop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;

/**
 * The notification phone form being edited: at most five rows per list, and an empty row is not
 * ready to save.
 */
@RunWith(RobolectricTestRunner.class)
public class InformPhoneViewTest {

    /**
     * A new view is built before each test, so row counts and errors never carry over between
     * tests.
     */
    private InformPhoneView view;

    @Before
    public void editing() {
        view = new InformPhoneView(RuntimeEnvironment.getApplication());
        // Both tests run with the form in EDIT status.
        view.setStatus(EditStatus.EDIT);
    }

    @Test
    public void orderListStopsAtFiveRows() {
        ViewGroup rows = view.findViewById(R.id.order_container);
        View add = view.findViewById(R.id.order_add);
        assertEquals(1, rows.getChildCount());

        for (int i = 0; i < 4; i++) {
            add.performClick();
        }
        assertEquals(5, rows.getChildCount());
        // At five rows the add button is GONE.
        assertEquals(View.GONE, add.getVisibility());

        // performClick still runs the listener on a hidden button, so this shows the cap is also
        // enforced in the click handler.
        add.performClick();
        assertEquals(5, rows.getChildCount());
    }

    @Test
    public void emptyPhoneRowIsNotReady() {
        // isReady both returns false and shows the error, which is then found inside the order
        // container.
        assertFalse(view.isReady());

        TextView error = view.findViewById(R.id.order_container).findViewById(R.id.inform_notice_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("请输入正确的手机号码", error.getText().toString());
    }
}
