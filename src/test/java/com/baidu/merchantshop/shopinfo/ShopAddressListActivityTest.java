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
        added.await();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAddressListActivity.class)
                .setData(Uri.parse("bdmerchant://jump?page=shop_address"));
        ShopAddressListActivity activity = Robolectric.buildActivity(ShopAddressListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.shop_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("默认地址", ((TextView) row(list, 0).findViewById(R.id.default_address_btn)).getText().toString());
        String second = ((TextView) row(list, 1).findViewById(R.id.address_name)).getText().toString();

        row(list, 1).findViewById(R.id.default_address_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 0 && second.equals(((TextView) row(list, 0).findViewById(R.id.address_name)).getText().toString()));
        int count = list.getAdapter().getItemCount();
        assertEquals("临时仓", ((TextView) row(list, count - 1).findViewById(R.id.address_name)).getText().toString());
        row(list, count - 1).findViewById(R.id.delete_address_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == count - 1);

        StandIn.Recorder<GetShopAddressListResponseBean> stored = new StandIn.Recorder<>();
        new ShopAddressRequest().fetchAddressList(1, stored);
        assertEquals(count - 1, stored.await().success.data.list.size());

        row(list, 0).findViewById(R.id.edit_address_btn).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopAddressModifyActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(second, ((GetShopAddressListResponseBean.Address) editor.getSerializableExtra(ShopAddressModifyActivity.EXTRA_ADDRESS)).name);
    }

    /**
     * The row at an adapter position, after a layout pass at a tall size so every row is bound.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
