/*
 * Checks the default return address through ShopAddressRequest against the StandIn server. The
 * test lists page 1, takes the first entry as the current default and the last entry as a
 * non-default. It sets the last entry as the default and lists again to confirm it is first and
 * flagged 1, and that the old default has dropped to 0.
 */
package com.baidu.merchantshop.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.bean.GetShopAddressListResponseBean;
import com.baidu.merchantshop.shopinfo.bean.SetDefaultShopAddressResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The default return address moves through ShopAddressRequest and the stand-in: one default per
 * shop, listed first.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressRequestTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void settingAnotherDefaultClearsTheOldOne() throws Exception {
        ShopAddressRequest request = new ShopAddressRequest();
        // The list must start with the default (defaultType 1) and end with a non-default (0); a
        // list with a single address would fail the second check.
        GetShopAddressListResponseBean before = list(request);
        GetShopAddressListResponseBean.Address oldDefault = before.data.list.get(0);
        assertEquals(1, oldDefault.defaultType);
        GetShopAddressListResponseBean.Address other = before.data.list.get(before.data.list.size() - 1);
        assertEquals(0, other.defaultType);

        StandIn.Recorder<SetDefaultShopAddressResponseBean> set = new StandIn.Recorder<>();
        // await waits for the reply; a null hairuoError means the server accepted the change.
        request.setDefaultShopAddress(other.id, set);
        set.await();
        assertNull(set.hairuoError);

        GetShopAddressListResponseBean after = list(request);
        // The new default must now be listed first with defaultType 1.
        assertEquals(other.id, after.data.list.get(0).id);
        assertEquals(1, after.data.list.get(0).defaultType);
        // The old default is found by id wherever it now sits, and it must have lost its flag.
        for (GetShopAddressListResponseBean.Address address : after.data.list) {
            if (address.id == oldDefault.id) {
                assertEquals(0, address.defaultType);
            }
        }
    }

    /**
     * Fetches page 1 and blocks until its reply arrives, returning the success body.
     */
    private static GetShopAddressListResponseBean list(ShopAddressRequest request) throws Exception {
        StandIn.Recorder<GetShopAddressListResponseBean> reply = new StandIn.Recorder<>();
        request.fetchAddressList(1, reply);
        return reply.await().success;
    }
}
