/*
 * Checks read state through MessageRepository calls after StandIn has started and a shop is
 * selected. It lists the unread order messages, expecting two, and confirms the unread count
 * matches. It then marks them read one by one, expecting the count to drop to 1 and then 0, with
 * only the last call reporting all read.
 */
package com.baidu.merchantshop.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.message.bean.MessageListRequest;
import com.baidu.merchantshop.message.bean.MessageUnReadCountsResponseBean;
import com.baidu.merchantshop.message.bean.SetSingleMessageReadResponseBean;
import com.baidu.merchantshop.message.bean.ShopMessageResponseBean;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The read state the message centre rests on: reading a type's messages one by one lowers its
 * unread count, and only the last one reports the type all read; the list sent by type filters by
 * read state.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRepositoryTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void shop() {
        CurrentShop.select();
    }

    @Test
    public void readingLowersTheUnreadCountUntilAllAreRead() throws Exception {
        MessageRepository repository = new MessageRepository();
        MessageListRequest unread = new MessageListRequest();
        unread.type = MessageType.ORDER;
        // ifRead 0 limits the list to unread messages.
        unread.ifRead = 0;
        StandIn.Recorder<ShopMessageResponseBean> list = new StandIn.Recorder<>();
        repository.getShopMessageList(unread, list);
        // Two unread order messages, and the count map must agree.
        assertEquals(2, list.await().success.getTotalNum());
        assertEquals(2, unreadOrders(repository));

        StandIn.Recorder<SetSingleMessageReadResponseBean> first = new StandIn.Recorder<>();
        repository.setShopMessageRead(list.success.data.list.get(0).messageId, first);
        // One message is still unread, so isAllRead must be false.
        assertFalse(first.await().success.isAllRead());
        assertEquals(1, unreadOrders(repository));

        StandIn.Recorder<SetSingleMessageReadResponseBean> last = new StandIn.Recorder<>();
        // The list response is reused; its await already finished, so success is set.
        repository.setShopMessageRead(list.success.data.list.get(1).messageId, last);
        assertTrue(last.await().success.isAllRead());
        assertEquals(0, unreadOrders(repository));
    }

    private static int unreadOrders(MessageRepository repository) throws InterruptedException {
        StandIn.Recorder<MessageUnReadCountsResponseBean> counts = new StandIn.Recorder<>();
        repository.getUnreadCountMap(counts);
        // The unread count map is keyed by the type's ordinal written as a string.
        return counts.await().success.data.get(String.valueOf(MessageType.ORDER.ordinal()));
    }
}
