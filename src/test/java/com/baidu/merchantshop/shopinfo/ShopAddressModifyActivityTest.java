/*
 * Checks the add-address form under Robolectric. The test waits for the top-level regions to load
 * and then submits an empty form to see the name error. It fills the fields and picks province,
 * city and district in AddressSelectDialog through their rows. It then submits and waits for the
 * activity to finish with RESULT_OK, and the server list is fetched again to find the new address
 * by name. The regionRow and find helpers lay out the dialog and search its view tree, since the
 * picker's rows exist only after layout.
 */
package com.baidu.merchantshop.shopinfo;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;
import com.baidu.merchantshop.shopinfo.widget.AddressModifyView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 5: a new return address: an empty name is refused on the form; with name, mobile, a region
 * picked province, city, district in AddressSelectDialog and a detail, it is added on the
 * stand-in and the screen returns RESULT_OK to the list.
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
    public void newAddressWithPickedRegionIsAdded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAddressModifyActivity.class)
                .setData(Uri.parse("bdmerchant://jump?page=shop_address_add"));
        ShopAddressModifyActivity activity = Robolectric.buildActivity(ShopAddressModifyActivity.class, intent).setup().get();
        AddressModifyView form = activity.findViewById(R.id.address_view);
        // The picker can only offer provinces once level0Regions is loaded, so opening it earlier
        // would find no rows.
        waitFor(() -> form.level0Regions != null);

        activity.findViewById(R.id.shop_address_submit_btn).performClick();
        // Submitting with every field empty must show the name error, and the activity stays open.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.name_error_text).getVisibility());

        ((EditText) activity.findViewById(R.id.name_edit)).setText("周同");
        ((EditText) activity.findViewById(R.id.mobile_edit)).setText("13600136000");
        ((EditText) activity.findViewById(R.id.address_edit)).setText("南山大道9号");
        // The region row ignores a tap within 800 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opens the region picker dialog; the one-second idle above clears the 800 ms window so
        // this tap is not ignored.
        activity.findViewById(R.id.area_text).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each pick is made after a fresh layout in regionRow, because choosing a province or city
        // fills the next level's rows.
        for (String region : new String[]{"广东省", "深圳市", "南山区"}) {
            regionRow(picker, region).performClick();
        }
        // After the district is picked the row shows the three names joined with "-".
        assertEquals("广东省-深圳市-南山区", ((TextView) activity.findViewById(R.id.area_text)).getText().toString());

        activity.findViewById(R.id.shop_address_submit_btn).performClick();
        // Submitting posts the add and finishes the activity on success; waitFor idles the looper
        // until isFinishing turns true.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        StandIn.Recorder<GetShopAddressListResponseBean> stored = new StandIn.Recorder<>();
        new ShopAddressRequest().fetchAddressList(1, stored);
        GetShopAddressListResponseBean.Address added = null;
        // The loop does not break, so if several addresses share the name the last one in the list
        // is checked.
        for (GetShopAddressListResponseBean.Address address : stored.await().success.data.list) {
            if ("周同".equals(address.name)) {
                added = address;
            }
        }
        assertNotNull(added);
        // The district code reached the stored address, so the picker passed codes and not only
        // names.
        assertEquals("440305", added.areaCode);
    }

    /**
     * The picker's row of a region, once its pages are laid out.
     */
    private static View regionRow(View picker, String name) {
        // Two passes are run because idling after the first layout can run posted work that adds
        // or fills pages; those views are measured and laid out only by the second pass.
        for (int pass = 0; pass < 2; pass++) {
            picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            picker.layout(0, 0, 1080, 2000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = find(picker, name);
        // A missing row fails with the region's name in the message instead of a
        // NullPointerException at the click.
        assertNotNull("no region row " + name, row);
        return row;
    }

    /**
     * Searches depth-first and returns the first match in child order; a view matches only if its
     * id is title, it has a click listener and its text equals the name exactly, so title views
     * that cannot be clicked are skipped.
     */
    private static View find(View view, String name) {
        if (view.getId() == R.id.title && view.hasOnClickListeners()
                && name.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
