package com.baidu.merchantshop.activity;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.adapter.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Job 2, the conversation lists in the console: the current and history sessions from the
 * stand-in, a tap opening the conversation page; polling brings in a buyer's new session; the unread total goes to the console's host.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @After
    public void close() {
        // Ends the consoles' polling so it does not carry into the next test.
        Console.closeAll();
    }

    @Test
    public void currentAndHistorySessionsAreListed() throws Exception {
        Console.select(880001L, 0L, 1L, 10001L);
        IMActivity console = Console.open(IMActivity.class);
        // The sessions arrive asynchronously, so wait until both rows are laid out.
        waitFor(() -> rows(console).size() == 2);
        assertEquals("[王女士 这款笔有黑色的吗？, 李先生 好的，谢谢]", rows(console).toString());

        rowViews(console).get(0).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), chat.getComponent().getClassName());
        // The URL is the failure message, so a mismatch shows it.
        assertTrue(chat.getStringExtra("url"), chat.getStringExtra("url").contains("shopid=10001"));

        console.findViewById(R.id.his_conversation_view).performClick();
        // The history view replaces the rows with the history sessions.
        waitFor(() -> rows(console).equals(List.of("赵同学 已收到货，谢谢")));
    }

    @Test
    public void pollingPicksUpANewSession() throws Exception {
        // Shop 10011 starts with no sessions, so a row can only come from polling after buyerSays.
        Console.select(880001L, 0L, 1L, 10011L);
        IMActivity console = Console.open(IMActivity.class);
        // Waiting for the shop info first means the empty list below is a loaded one, not one
        // still loading.
        waitFor(() -> console.getShopInfo(10011L) != null);
        assertEquals(List.of(), rows(console));

        buyerSays(10011L, "c2001", "孙先生", "请问周末发货吗？");
        waitFor(() -> rows(console).equals(List.of("孙先生 请问周末发货吗？")));
    }

    @Test
    public void unreadCountReachesTheHost() throws Exception {
        Console.select(880001L, 0L, 1L, 10001L);
        RecordingConsole console = Console.open(RecordingConsole.class);
        // Count, a space, then the ids, as RecordingConsole formats them.
        waitFor(() -> "2 60011,60012".equals(console.unread));
    }

    /**
     * A row's time for a session with no message time yet (the stand-in always stamps one, so the
     * row's status is asked directly): no date and no reply countdown, rather than a crashed list.
     */
    @Test
    public void aSessionWithNoMessageTimeShowsNoDate() {
        assertEquals(new Triple<>(0, "", -1L), TimeUtil.buildReplyStatus("", ""));
        // An empty time gives an empty date, while a null one keeps the date null. Both give -1
        // for the countdown.
        assertEquals(new Triple<>(0, null, -1L), TimeUtil.buildReplyStatus(null, null));
    }

    /**
     * Records what the console hands its host, the main tab's message badge.
     */
    public static class RecordingConsole extends IMActivity {
        /**
         * Null until the console first reports.
         */
        String unread;

        @Override
        public void updateUnreadNum(long allUnreadCount, String unReadMessageIds) {
            unread = allUnreadCount + " " + unReadMessageIds;
            // The super call keeps the host's badge update.
            super.updateUnreadNum(allUnreadCount, unReadMessageIds);
        }
    }

    /**
     * Name and last message of each row the shown list has laid out.
     */
    private static List<String> rows(IMActivity console) {
        // Only rows the list has laid out are read, not every session it holds.
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(console)) {
            rows.add(((TextView) row.findViewById(R.id.tv_conversation_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_conversation_sub_title)).getText());
        }
        return rows;
    }

    private static List<View> rowViews(IMActivity console) {
        List<View> rows = new ArrayList<>();
        collect(console.findViewById(R.id.layout_conversation_list), rows);
        return rows;
    }

    private static void collect(View view, List<View> rows) {
        // A hidden list falls through to the search below, which adds nothing unless a shown list
        // is nested in it.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /**
     * The buyer's side of the stand-in: a message to the shop.
     */
    private static void buyerSays(long shopId, String buyer, String nickName, String content) throws Exception {
        // Values go in unescaped, so they must hold no quote or backslash.
        String body = "{\"item\":{\"shopId\":" + shopId + ",\"costumerId\":\"" + buyer + "\",\"nickName\":\"" + nickName
                + "\",\"content\":\"" + content + "\"}}";
        // The base URL must end in a slash, because the path is appended without one.
        Request request = new Request.Builder().url(System.getProperty("merchantshop.server") + "quark/api/V1/buyerSendMessage")
                .post(RequestBody.create(MediaType.get("application/json"), body)).build();
        // A blocking call on the test thread. try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
