package com.baidu.merchantshop.shopinfo;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/**
 * Signs in the seeded account and picks its shop 10001 (merchant 5_1, consult account 770001) the
 * way the merchant chooser stores it, so BaseHairuoParams sends that shop.
 */
public final class CurrentShop {
    private CurrentShop() {
    }

    public static void select() {
        StandIn.signInUc(880001L);
        MerchantNewDataManager manager = MerchantNewDataManager.getInstance();
        // The manager is a shared instance and needs the application context before it can save.
        manager.setContext(RuntimeEnvironment.getApplication());
        manager.saveMerchantTypeName(5, 1);
        // The key "5_1" is this item's appId and subAppId, and shopId 10001 is the shop the
        // requests then send.
        manager.saveSelectedMerchantInfo("5_1", new Gson().fromJson(
                "{\"appId\":5,\"subAppId\":1,\"shopInfo\":{\"shopId\":10001,\"shopStatus\":1,\"showMenu\":1,\"existAfterPhone\":1},"
                        + "\"consultInfo\":{\"consumerId\":770001,\"switcher\":1}}", MerchantItem.class));
    }
}
