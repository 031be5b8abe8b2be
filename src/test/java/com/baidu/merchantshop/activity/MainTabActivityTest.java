/*
 * Drives MainTabActivity under Robolectric with the HostedTabs shadows registered for the tab host
 * and its tab specs, so each tab's activity can be fetched by tag from the LocalActivityManager. A
 * test either starts the main tab with no intent after Console.select, or builds it from the
 * intent that signInAndPickTheFirstShop returns after going through the sign-in chooser and then
 * the merchant chooser. After that, open feeds further links to the running activity through
 * newIntent. Whichever path a test takes sets the shared controller field, and close tears it
 * down. The started-intent queue on shadowOf(app) is popped in order by each assertion.
 */
package com.baidu.merchantshop.activity;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.withText;
import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.choosemerchant.ChooseMerchantActivity;
import com.baidu.merchantshop.clue.ClueActivity;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.HomeActivity;
import com.baidu.merchantshop.mine.MineActivity;
import com.baidu.merchantshop.pagerouter.PageUrls;
import com.baidu.merchantshop.shopinfo.InformPhoneActivity;
import com.baidu.merchantshop.shopinfo.ShopAddressListActivity;
import com.baidu.merchantshop.widget.HomeAIButton;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3, the main tabs as the app hosts them: each tab opens its screen, the message tab counts
 * the unread messages the console reports, the AI button opens the assistant and back twice
 * leaves; after an ordinary sign-in a link is handled by its page, and one for another shop asks
 * before switching to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostedTabs.class, HostedTabs.RealTabHost.class, HostedTabs.RealTabSpec.class})
public class MainTabActivityTest {
    // Started activities are read through shadowOf(app), so starts made from the tab activities
    // and from the choosers land in one queue. getNextStartedActivity pops from that queue, while
    // peekNextStartedActivity only looks.
    private final Application app = RuntimeEnvironment.getApplication();
    // Set by start() or by a test's own buildActivity call before close runs. open also sends its
    // intents through this controller, so one of those must come first.
    private ActivityController<MainTabActivity> controller;

    @After
    public void close() {
        // Runs the activity down through pause, stop and destroy, in that lifecycle order, so it
        // does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void tabsOpenTheirScreensAndTheMessageTabCountsUnread() throws Exception {
        // Called before start() so the main tab is built with this console selection. The 10001
        // passed last reappears as shopId=10001 in the assistant link checked below.
        Console.select(880001L, 0L, 1L, 10001L);
        MainTabActivity main = start();
        // Tab views sit in the widget as home 0, message 1, school 2 and mine 3, as the asserts
        // below pair each index with its tag.
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Setup alone leaves the home tab's activity in place, before any click.
        assertTrue(main.getLocalActivityManager().getActivity(MainTabActivity.HOME) instanceof HomeActivity);

        tabs.getChildTabViewAt(1).performClick();
        assertTrue(main.getLocalActivityManager().getActivity(MainTabActivity.MESSAGE) instanceof IMActivity);
        TextView badge = tabs.getChildTabViewAt(1).findViewById(R.id.red_dot);
        // The unread count arrives asynchronously, so the badge is polled until it shows; "2" is
        // the count for this console selection.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        tabs.getChildTabViewAt(2).performClick();
        CommonWebViewActivity school = (CommonWebViewActivity) main.getLocalActivityManager().getActivity(MainTabActivity.SCHOOL);
        // The school tab hosts CommonWebViewActivity, and the last URL its web view loaded must be
        // the school list page.
        assertEquals(PageUrls.schoolListUrl, shadowOf((WebView) school.findViewById(R.id.web_view)).getLastLoadedUrl());
        tabs.getChildTabViewAt(3).performClick();
        assertTrue(main.getLocalActivityManager().getActivity(MainTabActivity.MINE) instanceof MineActivity);

        ViewGroup content = main.findViewById(android.R.id.content);
        // Clicks whatever view is last in the content view; the type check after it confirms that
        // view is the AI button.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof HomeAIButton);
        // Pops the intent the click started. The url extra must carry appId, subAppId and shopId,
        // and startsWith leaves room for anything appended after them.
        Intent assistant = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), assistant.getComponent().getClassName());
        assertTrue(assistant.getStringExtra("url").startsWith(PageUrls.aiAssistantUrl + "&appId=5&subAppId=1&shopId=10001"));

        // The two back presses come with no clock advance between them. The first only shows the
        // main_retry_logout toast and keeps the activity alive; the second finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.main_retry_logout), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * A slow drag of the AI button, 4 px a move, moves it and does not count as a tap that opens
     * the assistant.
     */
    @Test
    public void aSlowDragMovesTheAIButtonWithoutOpeningTheAssistant() throws Exception {
        Console.select(880001L, 0L, 1L, 10001L);
        MainTabActivity main = start();
        // Idles the main looper so work posted during setup has run before the button's Y is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The AI button is found as the last child of the content view, as in the test above.
        HomeAIButton button = (HomeAIButton) content.getChildAt(content.getChildCount() - 1);
        float y = button.getY();
        // Empties the started-activity queue, so the null at the end shows that the drag itself
        // opened nothing.
        shadowOf(app).clearNextStartedActivities();

        // the finger goes 40 px down the button, 4 px a move
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 5, 0));
        // Ten moves, 20 ms apart, put the finger at y 9, 13, and so on up to 45, each 4 px below
        // the last.
        for (int i = 1; i <= 10; i++) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, MotionEvent.ACTION_MOVE, 20, 5 + 4 * i, 0));
        }
        // The up comes at 220 ms, still at y 45, which is 40 px below the down at y 5, so the
        // button must end 40 px lower.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, 20, 45, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Half a pixel of slack for float rounding in the moved position.
        assertEquals(y + 40, button.getY(), 0.5f);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * After an ordinary sign-in and shop pick the home tab stores the shop's account from the
     * stand-in, and the launch link opens; a link for another shop asks before switching to it.
     */
    @Test
    public void linksOpenAfterAnOrdinarySignIn() throws Exception {
        // The main tab is built from the intent the sign-in helper returns, carrying a
        // shop_notice_phone link for shop 10001, the shop picked during sign-in.
        controller = Robolectric.buildActivity(MainTabActivity.class,
                signInAndPickTheFirstShop(Uri.parse("bdmerchant://baidu.com/path?page=shop_notice_phone&shopId=10001"))).setup();
        // The page opens some time after setup, so the queue is peeked until something is there,
        // then popped.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(InformPhoneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        TabHost tabHost = controller.get().findViewById(android.R.id.tabhost);

        // An im_index link starts no activity; it only switches the tab host to the message tab.
        open("bdmerchant://baidu.com/path?page=im_index");
        assertEquals(MainTabActivity.MESSAGE, tabHost.getCurrentTabTag());

        // Shop 10004 is not the shop picked at sign-in, so the link first raises the switch
        // dialog.
        open("bdmerchant://baidu.com/path?page=shop_address&shopId=10004");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("操作后将切换店铺浏览，确认是否继续？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        // Nothing may start before the switch is confirmed.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Confirming restarts the main tab on home_index. After the looper idles, the current
        // merchant type is 100020_1 and the address page the link asked for opens.
        confirm.findViewById(R.id.positive).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home_index", home.getData().getQueryParameter("page"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100020_1", MerchantNewDataManager.getInstance().getMerchantTypeName());
        assertEquals(ShopAddressListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 我的 → 我的店铺 → 图书 进入店铺: every tab hears of it, so the home tab shows 晨光书店 and
     * fetches that shop's account, its link opens, and the console re-inits for its service.
     */
    @Test
    public void aShopChosenOnTheMineTabIsTakenUpByTheOtherTabs() throws Exception {
        // Built from a plain home_index link, so no page opens on top of the tabs.
        controller = Robolectric.buildActivity(MainTabActivity.class,
                signInAndPickTheFirstShop(Uri.parse("bdmerchant://baidu.com/path?page=home_index"))).setup();
        MainTabActivity main = controller.get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        TextView shopName = main.getLocalActivityManager().getActivity(MainTabActivity.HOME).findViewById(R.id.shop_name);
        // The home tab first shows the shop picked at sign-in.
        waitFor(() -> "晨光文具旗舰店".equals(shopName.getText().toString()));
        tabs.getChildTabViewAt(1).performClick();
        // Opening the message tab inits the console, which shows up as service id 9010001.
        waitFor(() -> "9010001".equals(DataManager.getInstance().serviceId));
        tabs.getChildTabViewAt(3).performClick();

        Activity mine = main.getLocalActivityManager().getActivity(MainTabActivity.MINE);
        // The shop info row starts the merchant chooser. The chooser is built from that same
        // intent so its result can be routed back below.
        mine.findViewById(R.id.mine_shop_info_view).performClick();
        Intent pickShop = shadowOf(app).getNextStartedActivity();
        ChooseMerchantActivity merchants = Robolectric.buildActivity(ChooseMerchantActivity.class, pickShop).setup().get();
        ViewGroup list = merchants.binding.recyclerview.getRecyclerView();
        waitFor(() -> texts(list, R.id.merchant_type).contains("图书"));
        // The enter button is clicked on every row whose type reads 图书.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), R.id.merchant_type).contains("图书")) {
                list.getChildAt(i).findViewById(R.id.enter).performClick();
            }
        }
        // The chooser was built apart from the mine tab, so its result code and intent are handed
        // to the mine tab by hand, against the intent the mine tab started.
        shadowOf(mine).receiveResult(pickShop, shadowOf(merchants).getResultCode(), shadowOf(merchants).getResultIntent());
        tabs.getChildTabViewAt(0).performClick();
        // Both the new shop name and the account stored under 100020_1 must appear before going
        // on.
        waitFor(() -> "晨光书店".equals(shopName.getText().toString())
                && MerchantNewDataManager.getInstance().getAccountInfo("100020_1") != null);
        // Advances the main looper clock by 500 ms so delayed work posted after the switch can run
        // before waiting for the new service id 9010003.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> "9010003".equals(DataManager.getInstance().serviceId));

        // Clears earlier starts so the next pop is the one this link causes.
        shadowOf(app).clearNextStartedActivities();
        // With the shop chosen above now current, the clue_form link for 10004 starts ClueActivity
        // at once, with no switch dialog in between.
        open("bdmerchant://baidu.com/path?page=clue_form&shopId=10004");
        assertEquals(ClueActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signs chenguang_shop in from the sign-in chooser opened with the link, as after a fresh
     * start, and picks 晨光文具旗舰店 in the merchant chooser; the main tab's intent that follows.
     */
    private Intent signInAndPickTheFirstShop(Uri link) throws Exception {
        // Starts the StandIn server and clears the merchant cache, so no shop picked by an earlier
        // test is taken as current.
        StandIn.start();
        MerchantNewDataManager.getInstance().clearCache();
        // The chooser gets the link as an ACTION_VIEW intent, so the link is still on the main tab
        // intent this helper returns.
        ChooseLoginTypeActivity chooser = Robolectric.buildActivity(ChooseLoginTypeActivity.class,
                new Intent(Intent.ACTION_VIEW, link, app, ChooseLoginTypeActivity.class)).setup().get();
        ((EditText) chooser.findViewById(R.id.login_account)).setText("chenguang_shop");
        ((EditText) chooser.findViewById(R.id.login_password)).setText("secret");
        ((CheckBox) chooser.findViewById(R.id.login_agree)).setChecked(true);
        // With the account, the password and the agreement box all set, signing in starts the
        // merchant chooser.
        chooser.findViewById(R.id.login_uc).performClick();
        Intent pickShop = shadowOf(app).getNextStartedActivity();
        ChooseMerchantActivity merchants = Robolectric.buildActivity(ChooseMerchantActivity.class, pickShop).setup().get();
        View list = merchants.binding.recyclerview.getRecyclerView();
        // Rows render asynchronously; the 电商 line showing means the list has loaded.
        waitFor(() -> texts(list, R.id.merchant_type).contains("电商"));
        // withText takes the first enter button labelled 进入店铺, which opens the shop dialog read
        // next.
        withText(list, R.id.enter, "进入店铺").performClick();
        View shops = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        ((View) withText(shops, R.id.tvShopName, "晨光文具旗舰店").getParent().getParent()).performClick();
        // The merchant chooser's result is handed back to the sign-in chooser by hand. The sign-in
        // chooser then starts the main tab, whose intent is popped and returned.
        shadowOf(chooser).receiveResult(pickShop, shadowOf(merchants).getResultCode(), shadowOf(merchants).getResultIntent());
        return shadowOf(app).getNextStartedActivity();
    }

    // Builds the main tab with no intent and keeps its controller for open and close.
    private MainTabActivity start() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        return controller.get();
    }

    // Sends a link to the running main tab as a new intent, then idles the main looper so whatever
    // the tab posts has run before the caller asserts.
    private void open(String link) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link), app, MainTabActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
