/*
 * Checks the return-address list screen under Robolectric. Before the screen opens, the test adds
 * one spare address through ShopAddressRequest. The test then moves the default flag to the second
 * row and deletes the spare, and it confirms each change both on screen and through a fresh fetch.
 * Finally the edit button is checked to start ShopAddressModifyActivity with the chosen address as
 * an extra. The rows helper forces a layout pass before every read, because clicks change the
 * adapter and new rows exist only after layout.
 */
package com.baidu.merchantshop.shopinfo;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.bean.Address;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 4: the shop's return addresses, the default first; another set as default, one deleted, and
 * the editor opened with the address to edit.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressListActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void listSetDefaultDeleteAndOpenEditor() throws Exception {
        // The spare address gives the list a third row that is safe to delete; each field, region
        // codes included, is filled as the add request expects.
        Address spare = new Address();
        spare.name = "临时仓";
        spare.phone = "13700137000";
        spare.province = "广东省";
        spare.provinceCode = "440000";
        spare.city = "深圳市";
        spare.cityCode = "440300";
        spare.area = "南山区";
        spare.areaCode = "440305";
        spare.address = "科技园1号";
        StandIn.Recorder<Object> added = new StandIn.Recorder<>();
        new ShopAddressRequest().addShopAddress(spare, added);
        // await blocks until the add reply arrives, so the screen loads a list that already holds
        // the spare.
        added.await();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAddressListActivity.class)
                .setData(Uri.parse("bdmerchant://jump?page=shop_address"));
        ShopAddressListActivity activity = Robolectric.buildActivity(ShopAddressListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.shop_recyclerview);
        // The list needs at least the default, another address and the spare; fewer rows would
        // make the index reads below fail.
        waitFor(() -> rows(list).size() >= 3);
        assertEquals("默认地址", text(rows(list).get(0), R.id.default_address_btn));
        // The second row's name is kept so the reorder can be recognised by name, since row
        // positions change.
        String second = text(rows(list).get(1), R.id.address_name);

        // Making the second row the default must move it to the top; the wait ends when its name
        // appears in row 0.
        rows(list).get(1).findViewById(R.id.default_address_btn).performClick();
        waitFor(() -> second.equals(text(rows(list).get(0), R.id.address_name)));
        // The count is taken after the reorder, and the spare is expected as the last row of that
        // order.
        int count = rows(list).size();
        View last = rows(list).get(count - 1);
        assertEquals("临时仓", text(last, R.id.address_name));
        last.findViewById(R.id.delete_address_btn).performClick();
        // Deleting removes exactly one row; a count that never drops makes waitFor fail once its
        // deadline passes.
        waitFor(() -> rows(list).size() == count - 1);

        StandIn.Recorder<GetShopAddressListResponseBean> stored = new StandIn.Recorder<>();
        new ShopAddressRequest().fetchAddressList(1, stored);
        // Page 1 of a fresh fetch must hold the same reduced count, so the delete reached the
        // server and not only the adapter.
        assertEquals(count - 1, stored.await().success.data.list.size());

        rows(list).get(0).findViewById(R.id.edit_address_btn).performClick();
        // The click starts the editor instead of changing the list, so the next started activity
        // is read from the activity's shadow.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopAddressModifyActivity.class.getName(), editor.getComponent().getClassName());
        // Row 0 now holds the former second address, so the extra must carry that name.
        assertEquals(second, ((GetShopAddressListResponseBean.Address) editor.getSerializableExtra(ShopAddressModifyActivity.EXTRA_ADDRESS)).name);
    }

    /**
     * The address rows on screen, in order, after a layout pass at a tall size so every row is
     * bound; the list's own header and footer rows are left out.
     */
    private static List<View> rows(RecyclerView list) {
        // Exact measure specs of 1080 by 4000 are used because the tall height lets the
        // RecyclerView bind every address row instead of only the visible ones; getChildCount
        // reports only bound children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children containing an address_name view are kept, which drops the header and
            // footer; order follows the child order.
            if (list.getChildAt(i).findViewById(R.id.address_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Reads a TextView's text by id inside one row; an id missing from the row gives null and a
     * NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
