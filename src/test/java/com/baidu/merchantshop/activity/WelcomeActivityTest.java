/*
 * Runs WelcomeActivity against the StandIn server, which is started once for the class. The stored
 * sign-in state is either set up first by store or left untouched. start() launches the activity
 * with LINK so the tests can check that the link is passed on. Each test then pops the next
 * started intent and checks the account type DataManager holds afterwards.
 */
package com.baidu.merchantshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.AccountUtils;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.merchantshop.StandIn;
import com.baidu.ucopen.UcOpenSdk;
import com.baidu.ucopen.bean.net.BdLoginResponse;
import com.baidu.ucopen.i.BdLoginCallBack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Job 1 and its three routes: a fresh install shows the splash, then the sign-in chooser; a stored
 * unified account whose session is still valid goes straight to the main tab with the launch
 * link; one whose session is not is signed out and goes to the chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for every test in the class.
        StandIn.start();
    }
    /**
     * The launch link that every route must pass on unchanged.
     */
    private static final Uri LINK = Uri.parse("bdmerchant://baidu.com/path?page=im_index");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallGoesToTheChooserAfterTheSplash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Nothing starts during setup; the splash holds first.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Moving the main looper clock on by one second lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ChooseLoginTypeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void validUnifiedAccountGoesToTheMainTabWithTheLink() {
        BdLoginResponse[] signedIn = new BdLoginResponse[1];
        // signedIn[0] is read right after login returns, so the callback must have run by then for
        // store to get the account.
        UcOpenSdk.login("chenguang_shop", "secret", new BdLoginCallBack() {
            @Override
            public void onSuccess(BdLoginResponse response) {
                signedIn[0] = response;
            }

            @Override
            public void onFailure(int code, Exception e) {
            }
        });
        store(signedIn[0]);

        start();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(LINK, main.getData());
        assertEquals("account_type_uc", DataManager.getInstance().getAccountType());
    }

    @Test
    public void invalidUnifiedAccountIsSignedOutAndGoesToTheChooser() {
        // An account built by hand rather than returned by login, with only ucid and username set.
        BdLoginResponse stale = new BdLoginResponse();
        stale.ucid = 990001;
        stale.username = "left_elsewhere";
        store(stale);

        start();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseLoginTypeActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(LINK, chooser.getData());
        // Signing out resets the account type to account_type_none and writes islogout as "true".
        assertEquals("account_type_none", DataManager.getInstance().getAccountType());
        assertEquals("true", MMKVUtils.getSharedPreferencesValue(app, "islogout"));
    }

    /**
     * What the sign-in chooser keeps for an account it signed in.
     */
    private void store(BdLoginResponse account) {
        // Sets the agreement flag and clears islogout before setting the account type and saving
        // the login data, so WelcomeActivity starts as if the account had signed in.
        MMKVUtils.saveSharedPreferencesValue(app, "union_agree_key", "1");
        MMKVUtils.saveSharedPreferencesValue(app, "islogout", "false");
        DataManager.getInstance().setAccountType("account_type_uc");
        AccountUtils.saveLoginData(account);
    }

    private void start() {
        // Every route is entered with the same ACTION_VIEW intent carrying LINK.
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_VIEW, LINK, app, WelcomeActivity.class)).setup();
    }
}
