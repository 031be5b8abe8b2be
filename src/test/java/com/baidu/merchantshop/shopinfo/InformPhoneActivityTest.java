/*
 * Opens InformPhoneActivity through its shop_notice_phone link with shop 10001 selected, switches
 * it to one shared phone and saves. It checks the stored result twice: once through a fresh fetch
 * with InformPhoneViewModel, and once on the activity's own reload. btn_save works as both the
 * edit and the submit button, so its clicks must alternate: first to edit, then to submit, after
 * which its text returns to 修改.
 */
package com.baidu.merchantshop.shopinfo;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.bean.GetInformPhoneResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Job 3: the notification phones load per list; 修改, "use the same phone" with one number and 提交
 * store that number for all three lists, and the reload opens in same-phone mode.
 */
@RunWith(RobolectricTestRunner.class)
public class InformPhoneActivityTest {

    @BeforeClass
    public static void server() {
        // StandIn is started once for the class.
        StandIn.start();
    }

    @Before
    public void shop() {
        // The phones loaded and saved are those of the shop selected here.
        CurrentShop.select();
    }

    @Test
    public void samePhoneForAllListsIsSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformPhoneActivity.class)
                .setData(Uri.parse("bdmerchant://jump?page=shop_notice_phone"));
        InformPhoneActivity activity = Robolectric.buildActivity(InformPhoneActivity.class, intent).setup().get();
        ViewGroup orderRows = activity.findViewById(R.id.order_container);
        TextView save = activity.findViewById(R.id.btn_save);
        // Two rows in the order list mean the loaded phones are on screen; the number checked sits
        // in the second row.
        waitFor(() -> orderRows.getChildCount() == 2);
        assertEquals("13800138001", ((EditText) orderRows.getChildAt(1).findViewById(R.id.inform_notice_edit)).getText().toString());

        // This first click enters edit mode; the second click below submits.
        save.performClick();
        // Turning same-phone on switches entry to uni_container's rows instead of the per-list
        // ones.
        activity.findViewById(R.id.use_same_phone_toggle).performClick();
        ViewGroup uniRows = activity.findViewById(R.id.uni_container);
        ((EditText) uniRows.getChildAt(0).findViewById(R.id.inform_notice_edit)).setText("13700137000");
        save.performClick();
        // The text going back to 修改 marks the submit as finished.
        waitFor(() -> "修改".equals(save.getText().toString()));

        StandIn.Recorder<GetInformPhoneResponseBean> stored = new StandIn.Recorder<>();
        // Fetches the stored phones again, apart from the screen, to see what the save actually
        // stored.
        new InformPhoneViewModel().fetchInformPhone(stored);
        stored.await();
        // Both lists checked hold only the shared number.
        assertEquals(Arrays.asList("13700137000"), stored.success.getOrderInform().phone);
        assertEquals(Arrays.asList("13700137000"), stored.success.getStockWarningInform().phone);
        TextView same = activity.findViewById(R.id.use_same_phone_text);
        // The activity's reload shows same-phone mode as 是.
        waitFor(() -> "是".equals(same.getText().toString()));
    }
}
