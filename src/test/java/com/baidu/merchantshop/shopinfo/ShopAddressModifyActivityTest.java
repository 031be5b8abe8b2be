package com.baidu.merchantshop.shopinfo;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5: editing a return address: an empty name is refused on the form, a filled one is updated on
 * the stand-in and the screen returns RESULT_OK to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressModifyActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void editedAddressIsUpdated() throws Exception {
        StandIn.Recorder<GetShopAddressListResponseBean> before = new StandIn.Recorder<>();
        new ShopAddressRequest().fetchAddressList(1, before);
        GetShopAddressListResponseBean.Address address = before.await().success.data.list.get(0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAddressModifyActivity.class)
                .putExtra(ShopAddressModifyActivity.EXTRA_ADDRESS, address);
        ShopAddressModifyActivity activity = Robolectric.buildActivity(ShopAddressModifyActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.name_edit);
        assertEquals(address.name, name.getText().toString());

        name.setText("");
        activity.findViewById(R.id.shop_address_submit_btn).performClick();
        TextView nameError = activity.findViewById(R.id.name_error_text);
        assertEquals(View.VISIBLE, nameError.getVisibility());

        name.setText("赵新");
        ((EditText) activity.findViewById(R.id.address_edit)).setText("新地址1号");
        activity.findViewById(R.id.shop_address_submit_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        StandIn.Recorder<GetShopAddressListResponseBean> after = new StandIn.Recorder<>();
        new ShopAddressRequest().fetchAddressList(1, after);
        boolean found = false;
        for (GetShopAddressListResponseBean.Address a : after.await().success.data.list) {
            if (a.id == address.id) {
                found = true;
                assertEquals("赵新", a.name);
                assertEquals("新地址1号", a.address);
            }
        }
        assertTrue(found);
    }
}
