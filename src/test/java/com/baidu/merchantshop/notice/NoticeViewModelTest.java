/*
 * Calls NoticeViewModel.getNoticeDetail with a StandIn.Recorder as the callback, blocks on await
 * until a reply arrives, and checks which of the recorder's two slots was filled. A stored notice
 * id fills success and leaves hairuoError null. An unknown id does the reverse and carries error
 * code 20001.
 */
package com.baidu.merchantshop.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.notice.bean.ShopNoticeDetailResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notice detail through RequestBuilder, BaseRepository and RetrofitClient2 to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeViewModelTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void signIn() {
        StandIn.signInUc(880001L);
    }

    @Test
    public void storedNoticeArrivesInOnSuccess() throws Exception {
        StandIn.Recorder<ShopNoticeDetailResponseBean> reply = new StandIn.Recorder<>();
        new NoticeViewModel().getNoticeDetail(reply, "50001");
        // Without await, the assertions would run before the reply arrives and would see both
        // slots empty.
        reply.await();

        assertNull(reply.hairuoError);
        assertEquals(50001L, reply.success.data.noticeId);
        assertEquals("春节期间物流安排通知", reply.success.data.title);
    }

    @Test
    public void unknownNoticeArrivesInOnHairuoError() throws Exception {
        StandIn.Recorder<ShopNoticeDetailResponseBean> reply = new StandIn.Recorder<>();
        new NoticeViewModel().getNoticeDetail(reply, "99999");
        reply.await();

        assertNull(reply.success);
        assertEquals("20001", reply.hairuoError.getErrorCode());
    }
}
