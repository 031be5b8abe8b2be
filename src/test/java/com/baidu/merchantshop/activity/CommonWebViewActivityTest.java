/*
 * Opens CommonWebViewActivity as the app does, through MerchantShopUtils.openWebViewWithTitleBar
 * from a bare host activity, then builds it from the intent that call started. The titled run
 * checks the URL recorded by Robolectric's WebView shadow, the title-bar flag, and that the shown
 * back button finishes the page. The untitled run checks only the flag.
 */
package com.baidu.merchantshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.utils.MerchantShopUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4: the web page loads the address it is opened with, under the title bar, whose back
 * button goes back, or without it as asked.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }
    /**
     * The URL is compared as an exact string, so the intent must carry it unchanged, query string
     * included.
     */
    private static final String URL = "https://school.baidu.com/mobile/school/detail?id=7";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loadsItsPageWithOrWithoutTheTitleBar() {
        // A plain Activity is enough as the starting context for the helper.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MerchantShopUtils.openWebViewWithTitleBar(host, URL, true);
        CommonWebViewActivity titled = open();
        assertEquals(URL, shadowOf((WebView) titled.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(titled.isTitleBarShow());
        View back = titled.findViewById(R.id.title_btn_left);
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(titled.isFinishing());

        MerchantShopUtils.openWebViewWithTitleBar(host, URL, false);
        assertFalse(open().isTitleBarShow());
    }

    /**
     * Each call takes the next started intent, so it must follow exactly one
     * openWebViewWithTitleBar call.
     */
    private CommonWebViewActivity open() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }
}
