/*
 * Hosts a RuleFragment through Screens with directory and root directory 1, then walks from the
 * menus to a rule list to one rule. Each step waits until its list shows on screen, taps a row and
 * checks what follows. The last step takes the intent the fragment started and builds
 * RuleContentActivity from it, then reads the html its WebView got.
 */
package com.baidu.merchantshop.school;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.school.rule.RuleFragment;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Job 3: the rule centre tab lists the rule menus of the shop's kind (a 5_1 shop: the local and
 * the common rules), a menu shows its published rules on tap, and a rule opens in
 * RuleContentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleFragmentTest {

    @BeforeClass
    public static void server() {
        // StandIn is started once for the class.
        StandIn.start();
    }

    @Before
    public void shop() {
        // Each test starts with shop 10001 selected, the 5_1 kind whose menus are expected below.
        CurrentShop.select();
    }

    @Test
    public void menusRulesAndOneRule() throws Exception {
        RuleFragment fragment = new RuleFragment();
        Bundle args = new Bundle();
        // Directory and root directory are both 1; these arguments decide which menus the fragment
        // shows.
        args.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 1);
        args.putInt(SchoolIntentKeys.ROOT_DIRECTORY_ID_KEY, 1);
        fragment.setArguments(args);
        // host() adds the fragment to a plain activity and lays it out at screen size, so the list
        // rows are shown and can be found.
        View root = Screens.host(fragment).requireView();
        // Waiting for exactly 3 rows makes sure the list has filled before its order is compared.
        waitFor(() -> texts(root, R.id.rule_list_item_text).size() == 3);
        assertEquals(Arrays.asList("到店核销规范", "评价管理规范", "违规处理"), texts(root, R.id.rule_list_item_text));

        // a tap on a row's title goes to the row
        ((View) withText(root, R.id.rule_list_item_text, "评价管理规范").getParent()).performClick();
        // The sub list shows up only some time after the tap, so it is awaited rather than read at
        // once.
        waitFor(() -> !texts(root, R.id.rule_sub_list_item_text).isEmpty());
        assertEquals(Arrays.asList("评价展示规则"), texts(root, R.id.rule_sub_list_item_text));

        ((View) withText(root, R.id.rule_sub_list_item_text, "评价展示规则").getParent()).performClick();
        // The tap starts the next screen through the host activity; that intent is reused so the
        // rule opens with the extras the fragment gave it.
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        RuleContentActivity rule = Robolectric.buildActivity(RuleContentActivity.class, next).setup().get();
        TextView title = rule.findViewById(R.id.rule_title);
        // The title being set is the sign the rule has loaded, so the WebView's html is read only
        // after it.
        waitFor(() -> "评价展示规则".equals(title.getText().toString()));
        String page = shadowOf((WebView) rule.findViewById(R.id.rule_content_web_view)).getLastLoadDataWithBaseURL().data;
        // The page is the failure message, so the loaded html shows if the text is missing.
        assertTrue(page, page.contains("商家可回复一次"));
    }
}
