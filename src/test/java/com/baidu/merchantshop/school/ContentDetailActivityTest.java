/*
 * Opens ContentDetailActivity through a school_detail link for two content ids and checks the html
 * the activity hands its WebView, read through Robolectric's ShadowWebView. page() waits for the
 * content's title to appear first, and only then reads the WebView, so the html checked is the one
 * loaded for that content.
 */
package com.baidu.merchantshop.school;

import static com.baidu.merchantshop.school.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 1: a school content opened by PageRouter's school_detail link shows its page: a video
 * content as its videos, and a rich text content as its html.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailActivityTest {

    @BeforeClass
    public static void server() {
        // StandIn is started once for the class, before either page is opened.
        StandIn.start();
    }

    @Test
    public void videoAndRichTextContentsShowAsPages() throws Exception {
        // Content 7002 is the video content; both of its video sources must appear in the page.
        String video = page(7002, "店铺运营入门视频");
        // The page text is the assert's message, so a failure shows the html that was loaded.
        assertTrue(video, video.contains("src=\"https://video.example/lesson1.mp4\"")
                && video.contains("src=\"https://video.example/lesson2.mp4\""));

        // Content 7004 is the rich text content; its html is checked for one line of its text.
        assertTrue(page(7004, "如何回复店铺评价").contains("进入评价详情"));
    }

    private static String page(int contentId, String title) throws InterruptedException {
        // The id goes in the link's content_id query, the form a school_detail link carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class)
                .setData(Uri.parse("bdmerchant://jump?page=school_detail&content_id=" + contentId));
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        TextView titleView = activity.findViewById(R.id.content_title);
        // The title matching is the sign the content has loaded; an earlier read of the WebView
        // could see no data or old data.
        waitFor(() -> title.equals(titleView.getText().toString()));
        // Takes the last loadDataWithBaseURL call, so if the page is loaded more than once, only
        // the final html counts.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(R.id.content_web_view))
                .getLastLoadDataWithBaseURL();
        return page.data;
    }
}
