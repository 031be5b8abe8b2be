/*
 * Drives HomeActivity under Robolectric after StandIn has been started once for the class, calling
 * CurrentShop.select() before each activity is built. One case waits for the feed's figures,
 * shortcuts, notices and score, then follows each click through the next started activity or a
 * toast. Another picks a sub-shop from the popup and waits for the shortcut list to be replaced. A
 * third checks that an unread pop-up shows once and leaves no unread pop-ups behind. The last
 * builds a PolicyDialog2 directly. Most reads sit inside waitFor because the feed fills in after
 * the activity is set up.
 */
package com.baidu.merchantshop.home;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.KingkongBean;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.widget.PolicyDialog2;
import com.baidu.merchantshop.model.pop.PopBean;
import com.baidu.merchantshop.model.response.GetPopResponseBean;
import com.baidu.merchantshop.notice.NoticeActivity;
import com.baidu.merchantshop.zxing.activity.ContinuousCaptureActivity;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 1, 3 and 4: the home feed from the stand-in as the main tab starts it (a notice opens
 * NoticeActivity, a shortcut opens its page through PageRouter, one without a link says 暂无权限), the sub-shop switch reloading the feed,
 * and an unread pop-up shown once.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before any case in the class, so all four cases share the same StandIn.
        StandIn.start();
    }

    private static HomeActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // setup() takes the activity through create, start and resume, so the feed's first load
        // has begun by the time it returns.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static View feed(HomeActivity activity) {
        // Lookups by view id run over this inner RecyclerView of the binding's list widget.
        return activity.binding.recyclerview.getRecyclerView();
    }

    @Test
    public void feedShowsTheShopsFiguresShortcutsNoticesTodosAndScore() throws Exception {
        CurrentShop.select();
        HomeActivity activity = start();
        View feed = feed(activity);
        waitFor(() -> texts(feed, R.id.middle).contains("1280"));
        // The 浏览量 cell is found by its label; its parent row also holds R.id.bottom, which must
        // read "昨日 1102".
        assertEquals("昨日 1102", ((TextView) ((View) withText(feed, R.id.up, "浏览量").getParent())
                .findViewById(R.id.bottom)).getText().toString());
        waitFor(() -> texts(feed, R.id.count).contains("12"));
        waitFor(() -> texts(feed, R.id.experience_score_text).contains("86.5"));
        waitFor(() -> texts(feed, R.id.notice_text).contains("春节期间物流安排通知"));

        withText(feed, R.id.notice_text, "春节期间物流安排通知").performClick();
        // getNextStartedActivity removes the intent it returns, so each click's check sees only
        // that click's start, and the later null proves 极速退款 started nothing.
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(50001L, notice.getLongExtra("notice_id", 0));

        ((View) withText(feed, R.id.title, "券码核销").getParent()).performClick();
        assertEquals(ContinuousCaptureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((View) withText(feed, R.id.title, "订单").getParent()).performClick();
        // Linked shortcuts open a screen whose "url" extra carries the page path, so only the path
        // part is matched.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("mobile/message/list"));
        ((View) withText(feed, R.id.title, "待回评价").getParent()).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("mobile/evaluate/list"));
        ((View) withText(feed, R.id.title, "极速退款").getParent()).performClick();
        assertEquals("暂无权限，请联系管理员", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void choosingASubShopStoresItAndReloadsTheFeed() throws Exception {
        CurrentShop.select();
        HomeActivity activity = start();
        waitFor(() -> activity.binding.subShop.getVisibility() == View.VISIBLE);
        // The shortcut item is expected at index 2 of the adapter; any other item type there makes
        // the cast throw.
        KingkongBean kingkong = (KingkongBean) activity.adapter.getItems().get(2);
        waitFor(() -> kingkong.getItemSize() == 5);
        // The reload is detected by reference: the wait below ends only when kingkongs points to a
        // different list, so refilling the same list in place would never end it.
        List<?> before = kingkong.kingkongs;

        activity.binding.subShop.performClick();
        // The sub-shop chooser is a PopupWindow, taken as the most recent one the application
        // showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View list = popup.getContentView().findViewById(R.id.recyclerview);
        waitFor(() -> texts(list, R.id.title).contains("晨光文具(海淀店)"));
        ((View) withText(list, R.id.title, "晨光文具(海淀店)").getParent()).performClick();

        assertFalse(popup.isShowing());
        // The pick must close the popup and store sub-shop 20012 under the "5_1" key.
        assertEquals(20012L, MerchantNewDataManager.getInstance().getSubShop("5_1").subShopId);
        waitFor(() -> kingkong.kingkongs != before);
        assertEquals("晨光文具(海淀店)", activity.binding.subShop.getText().toString());
    }

    @Test
    public void unreadPopUpIsShownOnce() throws Exception {
        CurrentShop.select();
        MerchantNewDataManager.getInstance().saveMerchantTypeName(5, 2);
        // The merchant is switched to 5_2 (shop 10002) before the activity starts, so the feed
        // loads that shop and its unread pop-up.
        MerchantNewDataManager.getInstance().saveSelectedMerchantInfo("5_2", new Gson().fromJson(
                "{\"appId\":5,\"subAppId\":2,\"shopInfo\":{\"shopId\":10002,\"shopStatus\":1}}", MerchantItem.class));
        HomeActivity activity = start();
        // Both conditions are needed: a PolicyDialog2 must exist and be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PolicyDialog2 && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("平台规则更新", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        GetPopResponseBean pops = unreadPops();
        // Polls the unread list up to 50 more times after the first call, stopping as soon as it
        // comes back empty.
        for (int i = 0; i < 50 && !pops.data.isEmpty(); i++) {
            pops = unreadPops();
        }
        assertTrue(pops.data.isEmpty());

        ((TextView) dialog.findViewById(R.id.positive)).performClick();
        assertFalse(dialog.isShowing());
        KingkongBean kingkong = (KingkongBean) activity.adapter.getItems().get(2);
        // This shop has two shortcuts, and the reload below is again detected by a new list
        // reference.
        waitFor(() -> kingkong.getItemSize() == 2);
        List<?> before = kingkong.kingkongs;
        activity.loadFeed();
        waitFor(() -> kingkong.kingkongs != before);
        // Advances the main looper by 500 ms so any pop-up posted with a delay after the reload
        // would have shown; exactly one dialog overall proves it was not shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getShownDialogs().size() == 1);
    }

    /**
     * A type 2 pop-up without a protocol shows no agree box, so its button closes it as the home
     * tab's listener does, without asking for agreement first. The stand-in's seed has no such
     * pop-up, so the dialog is built and shown as HomeActivity.showPopup does.
     */
    @Test
    public void agreementPopUpWithoutAProtocolClosesOnItsButton() throws Exception {
        CurrentShop.select();
        HomeActivity activity = start();
        // Built and wired by hand, with both buttons simply dismissing the dialog.
        PolicyDialog2 dialog = new PolicyDialog2(activity);
        dialog.setListener(new PolicyDialog2.ActionListener() {
            @Override
            public void onNegativeAction(PopBean pop, PopBean.Button button) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveAction(PopBean pop, PopBean.Button button) {
                dialog.dismiss();
            }

            @Override
            public void onLinkClick(PopBean pop, String link) {
            }
        });
        dialog.showPopup(new Gson().fromJson("{\"id\":502,\"type\":2,\"title\":\"隐私政策更新\",\"content\":{\"type\":1,"
                + "\"body\":\"<p>隐私政策已更新。</p>\",\"button\":[{\"name\":\"我知道了\",\"buttonType\":1}]}}", PopBean.class));
        // With no protocol in the pop-up, the agree radio stays GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_radio).getVisibility());

        dialog.findViewById(R.id.positive).performClick();
        // The positive button must not raise the agree-first toast and must close the dialog.
        assertNotEquals(activity.getString(R.string.policy_agree_first), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    private static GetPopResponseBean unreadPops() throws InterruptedException {
        // The Recorder collects the callback's result; await() blocks until it arrives, and
        // success holds the response body.
        StandIn.Recorder<GetPopResponseBean> pops = new StandIn.Recorder<>();
        new HomeModel().loadUnreadPopList(pops);
        return pops.await().success;
    }
}
