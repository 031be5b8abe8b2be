/*
 * Hosts a CourseListFragment on directory 2 through Screens and reads course titles from its
 * current RecyclerView. The steps go in order: choose a tag, go back to 全部, then use the filter.
 * The filter button starts CourseFilterDialog for a result; the test builds that dialog from the
 * started intent, confirms a type, and hands the dialog's result to the fragment itself. Each step
 * waits for the list to match, because the list changes some time after the tap, not at once.
 */
package com.baidu.merchantshop.school.coursecenter;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.school.SchoolIntentKeys;
import com.baidu.merchantshop.school.Screens;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Job 4, courses: the course centre tab lists the courses for the shop's kind, newest first; a
 * study tag narrows the list to the courses with that tag, and the filter dialog's course type
 * comes back to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListFragmentTest {

    @BeforeClass
    public static void server() {
        // StandIn is started once for the class.
        StandIn.start();
    }

    @Before
    public void shop() {
        // Shop 10001, of kind 5_1, decides which courses are listed.
        CurrentShop.select();
    }

    @Test
    public void tagsAndFilterNarrowTheList() throws Exception {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        // Both ids are set to 2, the directory whose courses the fragment lists.
        args.putInt(SchoolIntentKeys.DIRECTORY_ID_KEY, 2);
        args.putInt(SchoolIntentKeys.ROOT_DIRECTORY_ID_KEY, 2);
        fragment.setArguments(args);
        View root = Screens.host(fragment).requireView();
        // Waiting for exactly three rows makes sure the whole first list has arrived before its
        // order is compared.
        waitFor(() -> courses(fragment).size() == 3);
        assertEquals(Arrays.asList("用优惠券拉新客", "三分钟开通店铺", "差评回复技巧"), courses(fragment));

        // Choosing a study tag narrows the list; only one course carries this tag.
        withText(root, R.id.single_line_choice_item_text, "店铺装修").performClick();
        waitFor(() -> courses(fragment).equals(Arrays.asList("三分钟开通店铺")));

        // 全部 clears the tag first, so the filter below starts from the full list.
        withText(root, R.id.single_line_choice_item_text, "全部").performClick();
        root.findViewById(R.id.course_filter).performClick();
        // The filter is started for a result; its request code is kept and handed back below.
        ShadowActivity.IntentForResult filter = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        // The dialog is built from the started intent, so it opens with whatever the fragment
        // passed it.
        Activity dialog = Robolectric.buildActivity(CourseFilterDialog.class, filter.intent).setup().get();
        withText(dialog.getWindow().getDecorView(), R.id.single_line_choice_item_text, "图文").performClick();
        dialog.findViewById(R.id.filter_confirm).performClick();
        // Confirming finishes the dialog, with its result set.
        assertTrue(dialog.isFinishing());
        // the school screen hands the dialog's result to this tab
        fragment.onActivityResult(filter.requestCode, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // The 图文 type keeps two of the three courses, still in newest-first order.
        waitFor(() -> courses(fragment).equals(Arrays.asList("用优惠券拉新客", "差评回复技巧")));
        // The filter button stays selected while a filter is applied.
        assertTrue(root.findViewById(R.id.course_filter).isSelected());
    }

    private static List<String> courses(CourseListFragment fragment) {
        // Before the fragment has a current RecyclerView this returns an empty list, so the waits
        // above keep polling instead of failing on null.
        return fragment.getCurrentRecyclerView() == null ? Arrays.asList()
                : texts(fragment.getCurrentRecyclerView(), R.id.item_title);
    }
}
