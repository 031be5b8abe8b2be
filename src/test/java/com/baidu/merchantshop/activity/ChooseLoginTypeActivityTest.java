/*
 * Follows one account's sign-in through the chooser, reading each step off the application's queue
 * of started activities. A null from getNextStartedActivity means the click started nothing. The
 * merchant chooser is never built: its RESULT_OK is faked, and that alone must make the chooser
 * start MainTabActivity. A later bare WelcomeActivity stands for the next app start and has to
 * find the account from what the sign-in stored.
 */
package com.baidu.merchantshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.choosemerchant.ChooseMerchantActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2: the chooser signs in a unified account only once the agreement is accepted; the shop is
 * then picked and the main tab opens with the launch link, and the next start signs the account
 * in by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseLoginTypeActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any screen reads the server's base URL.
        StandIn.start();
    }
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signedInAccountOpensTheMainTabAndStaysSignedIn() {
        // The link arrives as the data of an ACTION_VIEW intent, and the same Uri must reach
        // MainTabActivity unchanged.
        Uri link = Uri.parse("bdmerchant://baidu.com/path?page=shop_address");
        ChooseLoginTypeActivity chooser = Robolectric.buildActivity(ChooseLoginTypeActivity.class,
                new Intent(Intent.ACTION_VIEW, link, app, ChooseLoginTypeActivity.class)).setup().get();
        ((EditText) chooser.findViewById(R.id.login_account)).setText("chenguang_shop");
        ((EditText) chooser.findViewById(R.id.login_password)).setText("secret");
        chooser.findViewById(R.id.login_uc).performClick();
        assertEquals(chooser.getString(R.string.policy_agree_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((CheckBox) chooser.findViewById(R.id.login_agree)).setChecked(true);
        chooser.findViewById(R.id.login_uc).performClick();
        Intent pickShop = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseMerchantActivity.class.getName(), pickShop.getComponent().getClassName());
        assertEquals("chenguang_shop", DataManager.getInstance().getUserName());

        // A RESULT_OK with an empty intent is enough for the chooser to continue to the main tab.
        shadowOf(chooser).receiveResult(pickShop, Activity.RESULT_OK, new Intent());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(link, main.getData());

        // Built with no intent, like a fresh launch, so only stored sign-in state can send it
        // straight to MainTabActivity.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
