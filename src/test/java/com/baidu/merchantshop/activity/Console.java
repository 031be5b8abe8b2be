package com.baidu.merchantshop.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service console as the main tab hosts it, for an account and shop of the stand-in's
 * "im" seed: the shop is picked and the account's init info kept the way the merchant chooser
 * stores them, then IMActivity starts.
 */
final class Console {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Console() {
    }

    static void select(long ucId, long sonUcId, long subAppId, long shopId) {
        StandIn.start();
        StandIn.signInUc(ucId);
        MerchantNewDataManager manager = MerchantNewDataManager.getInstance();
        manager.setContext(RuntimeEnvironment.getApplication());
        // The storage key comes from the saved type, so it is saved first and then read back for
        // the two saves below.
        manager.saveMerchantTypeName(5, subAppId);
        String key = manager.getMerchantTypeName();
        // Parsed with Gson so the beans are filled as from a server reply.
        manager.saveSelectedMerchantInfo(key, new Gson().fromJson("{\"appId\":5,\"subAppId\":" + subAppId
                + ",\"shopInfo\":{\"shopId\":" + shopId + ",\"shopStatus\":1,\"showMenu\":1}}", MerchantItem.class));
        manager.saveAccountInfo(key, new Gson().fromJson("{\"status\":0,\"data\":{\"ucId\":" + ucId
                + ",\"sonUcId\":" + sonUcId + ",\"isSonAccount\":" + (sonUcId != 0 ? 1 : 0) + "}}", InitResponseBean.class));
    }

    /**
     * Started with the plain intent MainTabActivity gives its message tab, the main tab its host.
     */
    static <T extends IMActivity> T open(Class<T> console) {
        // The main tab is built first, so the console can have it as parent and report its unread
        // count to it.
        ActivityController<MainTabActivity> host = Robolectric.buildActivity(MainTabActivity.class).setup();
        ActivityController<T> controller = Robolectric.buildActivity(console,
                new Intent(RuntimeEnvironment.getApplication(), console));
        // The parent is set before setup() so the console's lifecycle already sees its host.
        shadowOf(controller.get()).setParent(host.get());
        OPENED.add(controller.setup());
        // The host goes in after the console, so closeAll() ends the console before its host.
        OPENED.add(host);
        return controller.get();
    }

    /**
     * Ends the consoles opened, and with them their polling.
     */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }
}
