/*
 * Prepares an account and a selected merchant, then opens MineActivity and checks its header
 * texts. Clicking each row must start its screen, read off the application's started-activity
 * queue one at a time. Confirming sign-out must reset the account type and start MainTabActivity
 * with the EXIST extra. That intent is delivered to a new MainTabActivity, which must start
 * ChooseLoginTypeActivity and finish.
 */
package com.baidu.merchantshop.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.activity.AboutActivity;
import com.baidu.merchantshop.activity.ChooseLoginTypeActivity;
import com.baidu.merchantshop.activity.MainTabActivity;
import com.baidu.merchantshop.activity.PushSettingActivity;
import com.baidu.merchantshop.activity.WriteOffActivity;
import com.baidu.merchantshop.choosemerchant.ChooseMerchantActivity;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: the mine tab shows the account and the current business line and shop, its rows open
 * their screens, and 退出登录, confirmed, signs out and leaves through the main tab for the
 * sign-in chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for the class.
        StandIn.start();
    }
    /**
     * Started activities are read from the application's shadow, so intents started through any
     * context are seen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheAccountOpensItsRowsAndSignsOut() {
        CurrentShop.select();
        DataManager.getInstance().setUserName("chenguang_shop");
        // Stores the merchant under "5_1" so the business line can join its appName and shopName.
        MerchantNewDataManager.getInstance().saveSelectedMerchantInfo("5_1", new Gson().fromJson(
                "{\"appId\":5,\"appName\":\"电商\",\"subAppId\":1,\"shopInfo\":{\"shopId\":10001,\"shopName\":\"晨光文具旗舰店\"}}", MerchantItem.class));
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("chenguang_shop", text(mine, R.id.mine_name));
        // The expected id text uses a full-width colon.
        assertEquals("ID：880001", text(mine, R.id.mine_user_id));
        // The business line joins app name and shop name with " · ".
        assertEquals("电商 · 晨光文具旗舰店", text(mine, R.id.business_line));

        assertOpens(mine, R.id.mine_shop_info_view, ChooseMerchantActivity.class);
        assertOpens(mine, R.id.system_msg_sub_btn, PushSettingActivity.class);
        assertOpens(mine, R.id.account_manage_btn, WriteOffActivity.class);
        assertOpens(mine, R.id.about_jmy_btn, AboutActivity.class);

        mine.findViewById(R.id.logout_btn).performClick();
        // Sign-out asks first; exit_btn in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        // After confirming, the account type must read "account_type_none".
        assertEquals("account_type_none", DataManager.getInstance().getAccountType());
        Intent leave = shadowOf(app).getNextStartedActivity();
        assertTrue(leave.getBooleanExtra(MainTabActivity.EXIST, false));
        // The leaving intent is handed to a fresh MainTabActivity through newIntent, which must
        // then open the sign-in chooser and finish.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup().newIntent(leave);
        assertEquals(ChooseLoginTypeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    private static String text(MineActivity mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private void assertOpens(MineActivity mine, int row, Class<?> screen) {
        // Each click must start exactly the given screen; reading the intent removes it, so the
        // next row's check sees only its own.
        mine.findViewById(row).performClick();
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
