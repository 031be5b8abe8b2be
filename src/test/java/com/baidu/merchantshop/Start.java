/*
 * Walks the app in a single Robolectric run, building each screen from the intent the previous
 * screen started. next() takes that intent from the application's queue of started activities, so
 * every step must start an activity before next() runs, and an empty queue fails there. The main
 * looper is advanced by hand, by idleFor, settle() or waitFor, so that posted work and server
 * replies reach the screens. Screen text is gathered by a depth-first walk over the shown views.
 * The HostedTabs shadows in @Config let MainTabActivity's tab activities really start, which the
 * tab loop relies on.
 */
package com.baidu.merchantshop;

import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.baidu.merchantshop.activity.ChooseLoginTypeActivity;
import com.baidu.merchantshop.activity.HostedTabs;
import com.baidu.merchantshop.activity.MainTabActivity;
import com.baidu.merchantshop.activity.WelcomeActivity;
import com.baidu.merchantshop.choosemerchant.ChooseMerchantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test (surefire's default run leaves it out): it starts the
 * server stand-in, launches the app at WelcomeActivity as a fresh install does, follows the app's
 * own navigation (the splash, the sign-in chooser where a merchant account signs in, the merchant
 * chooser where its first shop is picked, the main tab and each of its tabs) and prints what each
 * screen shows, then stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostedTabs.class, HostedTabs.RealTabHost.class, HostedTabs.RealTabSpec.class})
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tour() throws Exception {
        // The server is started before WelcomeActivity is built, so the property read just below
        // is already set.
        StandIn.start();
        System.out.println("== server stand-in at " + System.getProperty("merchantshop.server"));
        // Built with the MAIN action and the LAUNCHER category, as a home-screen launch would be.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class);
        show("WelcomeActivity (splash)", Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get());
        // Advances the main looper's clock by one second, so work the splash posted with a delay
        // runs before next() looks for the activity it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ChooseLoginTypeActivity chooser = Robolectric.buildActivity(ChooseLoginTypeActivity.class, next()).setup().get();
        show("ChooseLoginTypeActivity (sign-in)", chooser);
        ((EditText) chooser.findViewById(R.id.login_account)).setText("chenguang_shop");
        ((EditText) chooser.findViewById(R.id.login_password)).setText("secret");
        ((CheckBox) chooser.findViewById(R.id.login_agree)).setChecked(true);
        // The agreement box is checked first, because without it the login_uc click shows a toast
        // and starts nothing.
        System.out.println("   signs in chenguang_shop with 商家账号登录");
        chooser.findViewById(R.id.login_uc).performClick();

        // This intent is kept because the merchant chooser's result is later delivered against
        // this same intent.
        Intent pickShop = next();
        ChooseMerchantActivity merchants = Robolectric.buildActivity(ChooseMerchantActivity.class, pickShop).setup().get();
        View list = merchants.binding.recyclerview.getRecyclerView();
        // The list has child rows only once the server's merchant list has arrived and been laid
        // out.
        waitFor(() -> ((ViewGroup) list).getChildCount() > 0);
        show("ChooseMerchantActivity (my shops)", merchants);
        withText(list, R.id.enter, "进入店铺").performClick();
        // The most recent dialog is the shop picker that the 进入店铺 click opened.
        Dialog shops = ShadowDialog.getLatestDialog();
        System.out.println("   ShopSelectDialog " + texts(shops.getWindow().getDecorView()) + ": picks 晨光文具旗舰店");
        ((View) withText(shops.findViewById(R.id.recyclerview), R.id.tvShopName, "晨光文具旗舰店").getParent().getParent()).performClick();
        // Robolectric does not pass results between separately built activities, so the merchant
        // chooser's result code and intent are handed to the sign-in chooser, which then starts
        // MainTabActivity.
        shadowOf(chooser).receiveResult(pickShop, shadowOf(merchants).getResultCode(), shadowOf(merchants).getResultIntent());

        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, next()).setup();
        TabWidget tabs = main.get().findViewById(android.R.id.tabs);
        // The order matters, because tab i is clicked by its index in the TabWidget.
        String[] tags = {MainTabActivity.HOME, MainTabActivity.MESSAGE, MainTabActivity.SCHOOL, MainTabActivity.MINE};
        for (int i = 0; i < tags.length; i++) {
            tabs.getChildTabViewAt(i).performClick();
            settle();
            // getActivity goes through the HostedTabs shadow and returns null for a tab that never
            // started, which would fail on getClass.
            Activity tab = main.get().getLocalActivityManager().getActivity(tags[i]);
            show("MainTabActivity, tab " + tags[i] + ": " + tab.getClass().getSimpleName(), tab);
        }
        System.out.println("== MainTabActivity tab bar (the message tab's unread count): " + texts(tabs));
        // Destroying the main tab also lets HostedTabs' dispatchDestroy end each tab activity it
        // started.
        main.pause().stop().destroy();
        System.out.println("== done");
    }

    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Prints the short class name and, when there is one, the data URI, such as a launch link.
        System.out.println("-> " + intent.getComponent().getShortClassName() + (intent.getData() != null ? " " + intent.getData() : ""));
        return intent;
    }

    /** Lets the stand-in's replies arrive and the screen take them in. */
    private static void settle() throws InterruptedException {
        // One hundred rounds of 20 ms looper time plus 20 ms of real sleep, about two seconds in
        // all: the sleep lets network threads answer, and the idle runs the callbacks they post.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void show(String screen, Activity activity) {
        System.out.println("== " + screen + ": " + texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // WebView is tested before ViewGroup because a WebView is itself a ViewGroup and would
        // otherwise be walked as one.
        if (view instanceof WebView) {
            texts.add("[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field with no hint turns into the string "null", which is then dropped. For
            // example, an empty EditText with no hint adds nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!"null".equals(shown)) {
                texts.add(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
