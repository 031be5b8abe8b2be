/*
 * Calls ChooseMerchantApi directly against the StandIn server, with user 880001 signed in before
 * each test. Each call fills a StandIn.Recorder, and each test checks which of its success, error
 * and hairuoError slots the reply landed in, with the other two null.
 */
package com.baidu.merchantshop.choosemerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.choosemerchant.bean.MerchantInfoResponseBean;
import com.baidu.merchantshop.home.bean.InitResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ChooseMerchantApi through BaseRepository, RetrofitClient2 and the converter to the stand-in
 * server and back to the callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseMerchantApiTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void signIn() {
        // Signed in again before each test, so both calls run as user 880001.
        StandIn.signInUc(880001L);
    }

    @Test
    public void storedMerchantsArriveInOnSuccess() throws Exception {
        StandIn.Recorder<MerchantInfoResponseBean> reply = new StandIn.Recorder<>();
        new ChooseMerchantApi().requestAppInfoList(reply);
        // await blocks until the callback has filled the recorder.
        reply.await();

        assertNull(reply.hairuoError);
        assertNull(reply.error);
        // The stored list holds five merchants. The first is 晨光文具旗舰店, and the third has shop id
        // 10003.
        assertEquals(5, reply.success.getMerchantList().size());
        assertEquals("晨光文具旗舰店", reply.success.getMerchantList().get(0).getShopName());
        assertEquals(10003L, reply.success.getMerchantList().get(2).getShopId());
    }

    @Test
    public void unknownBusinessLineArrivesInOnHairuoError() throws Exception {
        StandIn.Recorder<InitResponseBean> reply = new StandIn.Recorder<>();
        // An init for app 7, sub-app 1 must come back in hairuoError with code "10001", not as a
        // success or a plain error.
        new ChooseMerchantApi().requestInit(7, 1, reply);
        reply.await();

        assertNull(reply.success);
        assertNull(reply.error);
        assertEquals("10001", reply.hairuoError.getErrorCode());
    }
}
