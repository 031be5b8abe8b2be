/*
 * Feeds links to PageRouter.route from a plain Activity and reads the next started Intent from the
 * application shadow to see what the router opened. The first test walks every entry of
 * PageRouter.pageMap. A Class value must start that activity with the link as its data. Any other
 * value must start CommonWebViewActivity with a url built from that value, the current shop's ids
 * and the link's query. The second test checks that rejected links start nothing.
 */
package com.baidu.merchantshop.pagerouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.activity.CommonWebViewActivity;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Job 6 and its rule: each page of the router's map opens its screen, with the link, or its web
 * page, with the current shop and the link's query; a trusted web link opens as asked, and an
 * untrusted one is refused, whether given bare or as a web page's url.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }
    /**
     * Started activities are recorded on the application shadow, and each getNextStartedActivity
     * call takes the next recorded Intent in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachPageOpensItsScreenOrWebPage() {
        // The shopId=10001 checked in the web urls below comes from the shop chosen here.
        CurrentShop.select();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        for (Map.Entry<String, Object> page : PageRouter.pageMap.entrySet()) {
            // Appending showTitle=true checks two things: that the link's query is carried to the
            // end of the web url, and that it sets the showTitleBar extra.
            String link = PageRouter.buildRouteUrl(page.getKey()) + "&showTitle=true";
            PageRouter.route(context, link);
            Intent opened = shadowOf(app).getNextStartedActivity();
            if (page.getValue() instanceof Class) {
                assertEquals(((Class<?>) page.getValue()).getName(), opened.getComponent().getClassName());
                assertEquals(link, opened.getDataString());
            } else {
                assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
                assertTrue(opened.getStringExtra("url").startsWith(page.getValue() + "?appId=5&subAppId=1&shopId=10001"));
                assertTrue(opened.getStringExtra("url").endsWith("&page=" + page.getKey() + "&showTitle=true"));
                assertTrue(opened.getBooleanExtra("showTitleBar", false));
            }
        }

        // The url parameter is percent-encoded. The startsWith check shows it is decoded and then
        // has the app's query appended.
        PageRouter.route(context, "bdmerchant://baidu.com/path?page=web&url=https%3A%2F%2Fschool.baidu.com%2Fcase%3Fid%3D3");
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").startsWith("https://school.baidu.com/case?id=3&appId=5"));
    }

    @Test
    public void untrustedLinkIsRefused() {
        CurrentShop.select();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // One link is bare and one is wrapped as a web page's url. After both calls, no activity
        // may have been started.
        PageRouter.route(context, "https://baidu.com.example/pay");
        PageRouter.route(context, "bdmerchant://baidu.com/path?page=web&url=https%3A%2F%2Fevilbaidu.com%2Fpay");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
