/*
 * Opens a fresh SchoolSearchActivity before each test with from-page "2", searches by typing into
 * the input and sending the IME search action, and reads results from the pager's fragments, which
 * it finds by their arguments. The history is read from the text views in fb_labels, after focus
 * leaves the input and comes back to it.
 */
package com.baidu.merchantshop.school.search;

import static com.baidu.merchantshop.school.Screens.texts;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.school.ContentDetailActivity;
import com.baidu.merchantshop.school.SchoolDirectoryFragment;
import com.baidu.merchantshop.school.SchoolIntentKeys;
import com.baidu.merchantshop.school.vm.SchoolViewModel;
import com.baidu.merchantshop.shopinfo.CurrentShop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 5: the school search. A keyword's hits by category on the comprehensive tab; a category
 * header opens its own tab, a hit its content. The history: newest first, at most ten, cleared on
 * request; an empty search is no keyword to keep and finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolSearchActivityTest {
    /**
     * Rebuilt in open before each test, so each test starts from a newly set-up search screen.
     */
    private SchoolSearchActivity activity;

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void open() {
        CurrentShop.select();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolSearchActivity.class)
                .putExtra(SchoolIntentKeys.FROM_PAGE_KEY, "2");
        activity = Robolectric.buildActivity(SchoolSearchActivity.class, intent).setup().get();
    }

    @Test
    public void hitsByCategoryThenOneCategoryThenOneContent() throws Exception {
        search("评价");
        // The test waits until the comprehensive tab has any hits, then checks each category
        // header followed by its hits, in order.
        waitFor(() -> !results(0).isEmpty());
        assertEquals(Arrays.asList("功能", "店铺评价管理功能介绍", "规则", "店铺评价规则说明", "帮助", "如何回复店铺评价",
                "资讯", "平台评价新规解读"), results(0));
        // each category counts its own hits, 帮助 too
        assertEquals(1, new ViewModelProvider(fragment(0)).get(SchoolViewModel.class).getSearchContentLiveData().getValue().getTotal(6));

        // Clicking a category header switches the pager to that category's tab, index 2, and sets
        // its click type to "1".
        withText(page(0), R.id.item_title, "规则").performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("1", ((SchoolDirectoryFragment) fragment(2)).getClickType());
        waitFor(() -> results(2).equals(Arrays.asList("店铺评价规则说明")));

        withText(page(2), R.id.item_title, "店铺评价规则说明").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The hit's content id is passed as an int extra; 0 is only the default used when the
        // extra is absent.
        assertEquals(7001, next.getIntExtra(SchoolIntentKeys.CONTENT_ID_KEY, 0));
    }

    @Test
    public void historyNewestFirstAtMostTenAndCleared() throws Exception {
        // Eleven searches, with a 5 ms pause between them, so one more keyword is kept than the
        // history can hold; 词1 is the one that must drop out.
        for (int i = 1; i <= 11; i++) {
            search("词" + i);
            Thread.sleep(5);
        }
        // An empty search shows the empty view and adds no keyword, so the history must still hold
        // exactly ten.
        search("");
        waitFor(() -> activity.findViewById(R.id.empty_text_view).isShown());
        waitFor(() -> history(10));
        assertEquals(Arrays.asList("词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"), history());

        activity.findViewById(R.id.tv_clear_all).performClick();
        // Clearing empties the labels and also hides the whole history layout.
        waitFor(() -> history(0) && !activity.findViewById(R.id.history_layout).isShown());
    }

    private void search(String keyword) {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Maps a tab index to a directoryId through {0, 3, 1, 6, 2, 5}, so tab 2 is directory 1. Only
     * tab 0 has withSearchContent set, which separates it from any other fragment with directoryId
     * 0. It throws AssertionError when no fragment matches.
     */
    private Fragment fragment(int tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("directoryId", 0) == new int[]{0, 3, 1, 6, 2, 5}[tab]
                    && (tab == 0) == fragment.getArguments().getBoolean("withSearchContent")) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private View page(int tab) {
        // requireView throws if the tab's view has not been created yet.
        return fragment(tab).requireView().findViewById(R.id.result_list);
    }

    private List<String> results(int tab) {
        return texts(page(tab), R.id.item_title);
    }

    /**
     * Whether the history, as the database has it when read again on focus, holds that many keywords.
     */
    private boolean history(int size) {
        // Moving focus to the pager and back to the input makes the screen read the history again
        // before the labels are counted.
        activity.findViewById(R.id.view_pager).requestFocus();
        activity.findViewById(R.id.search_input).requestFocus();
        return history().size() == size;
    }

    private List<String> history() {
        ViewGroup labels = activity.findViewById(R.id.fb_labels);
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            keywords.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        return keywords;
    }
}
