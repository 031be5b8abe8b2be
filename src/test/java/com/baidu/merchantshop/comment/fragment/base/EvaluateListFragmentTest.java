/*
 * Exercises CommentActivity's review tabs through the Reviews helpers, which open the screen from
 * its link, wait for a tab's first page, read the adapter's review ids, lay out a row, and read a
 * view's text only while it is visible. Wait and dialog helpers come from ProductScreens. Each
 * test opens a new activity and then checks one area: paging, chips, search and its type, what
 * happens when the search field loses focus, the link's preset with the filter dialog, which
 * buttons each review state offers, deleting a reply with a check against the server, and the
 * survey dialog.
 */
package com.baidu.merchantshop.comment.fragment.base;

import static com.baidu.merchantshop.comment.fragment.base.Reviews.ids;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.open;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.row;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.shown;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.stored;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.tab;
import static com.baidu.merchantshop.productmanage.ProductScreens.clickDialog;
import static com.baidu.merchantshop.productmanage.ProductScreens.messageDialog;
import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.comment.CommentActivity;
import com.baidu.merchantshop.comment.bean.EvaluateInfo;
import com.baidu.merchantshop.comment.fragment.BadEvaluateFragment;
import com.baidu.merchantshop.comment.fragment.MiddleEvaluateFragment;
import com.baidu.merchantshop.comment.widget.FilterDialog;
import com.baidu.merchantshop.ufo.widget.ResearchDialog;
import com.baidu.merchantshop.widget.BottomDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 1, the review list opened from its link: the tabs' pages, the chips, the search, the filter
 * dialog and the link's preset; job 4, deleting a reply; job 5, the survey; and the rule of which
 * buttons a review offers by its reply and appeal state.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateListFragmentTest {

    @Test
    public void pagesChipsAndSearch() throws Exception {
        CommentActivity activity = open("page=evaluate_bad");
        EvaluateListFragment<?, ?> bad = tab(activity, BadEvaluateFragment.class);
        // tab() has already waited for a non-empty first page; the bad tab's first page holds 10
        // reviews.
        assertEquals(10, bad.adapter.getItemCount());
        RecyclerView list = bad.binding.recyclerView;
        // Scrolling to the last position only takes effect after the measure and layout at
        // 540x960. Reporting the idle state afterwards makes the list act as though a fling has
        // settled at the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 960);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page adds one review, giving 11 in all.
        waitFor(() -> bad.adapter.getItemCount() == 11);
        assertFalse(ids(bad).contains(300016L));

        // Chip index 1 keeps 300003 and drops 300002, and no remaining review may have
        // complaintStatus 1.
        chip(bad, 1);
        waitFor(() -> ids(bad).contains(300003L) && !ids(bad).contains(300002L));
        for (EvaluateInfo info : bad.adapter.dataList) {
            assertNotEquals(1, info.complaintStatus);
        }
        // Chip index 2 narrows the list to 300005 alone. Chip 0 then clears the filter so that the
        // search below runs over every review.
        chip(bad, 2);
        waitFor(() -> ids(bad).equals(List.of(300005L)));
        chip(bad, 0);

        // With the default search type, this number keyword matches review 300003 alone.
        search(activity, "5100300003");
        waitFor(() -> ids(bad).equals(List.of(300003L)));
        activity.binding.searchType.performClick();
        // The search-type popup is the latest popup window; its third child switches the type to
        // 商品名称, after which the keyword 耳机 matches four reviews.
        ViewGroup types = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        types.getChildAt(2).performClick();
        assertEquals("商品名称", activity.binding.searchType.getText().toString());
        search(activity, "耳机");
        waitFor(() -> ids(bad).equals(List.of(300001L, 300004L, 300007L, 300010L)));
    }

    /**
     * Text typed after a search but not searched is dropped when a touch outside closes the
     * search: the field shows the keyword again and the list stays filtered by it (a chip then
     * still narrows the 耳机 rows).
     */
    @Test
    public void unsearchedTextKeepsTheSearchOnBlur() throws Exception {
        CommentActivity activity = open("page=evaluate_bad");
        EvaluateListFragment<?, ?> bad = tab(activity, BadEvaluateFragment.class);
        activity.binding.searchType.performClick();
        ViewGroup types = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        types.getChildAt(2).performClick();
        search(activity, "耳机");
        waitFor(() -> ids(bad).equals(List.of(300001L, 300004L, 300007L, 300010L)));

        // Typing an extra x without searching and then touching the mask at (10,10) must clear
        // focus and put the searched keyword back in the field.
        activity.binding.input.requestFocus();
        activity.binding.input.append("x");
        activity.binding.mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(activity.binding.input.isFocused());
        assertEquals("耳机", activity.binding.input.getText().toString());
        // Chip 1 narrows the 耳机 result to 300004 and 300007, which proves the keyword filter still
        // applies after the blur.
        chip(bad, 1);
        waitFor(() -> ids(bad).contains(300004L) && !ids(bad).contains(300001L));
        assertEquals(List.of(300004L, 300007L), ids(bad));
    }

    /**
     * The link's preset (the last 7 days, not replied) marks the filter; the filter dialog's 已回复
     * asks for reply status 1.
     */
    @Test
    public void linkPresetAndFilterDialog() throws Exception {
        // The data parameter carries URL-encoded JSON for a 7-day range and replyStatus 2. That
        // preset yields exactly these four reviews and marks the filter button as selected.
        CommentActivity activity = open("page=evaluate_bad&data=" + Uri.encode("{\"days\":7,\"replyStatus\":2}"));
        EvaluateListFragment<?, ?> bad = tab(activity, BadEvaluateFragment.class);
        waitFor(() -> ids(bad).equals(List.of(300001L, 300004L, 300005L, 300006L)));
        assertTrue(activity.binding.filter.isSelected());

        activity.binding.filter.performClick();
        // The filter button starts FilterDialog for a result; the test builds the dialog from that
        // same intent, resets it, and picks the third reply choice before confirming.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        FilterDialog dialog = Robolectric.buildActivity(FilterDialog.class, request).setup().get();
        dialog.findViewById(R.id.filter_reset).performClick();
        ((ViewGroup) dialog.findViewById(R.id.filter_reply_choice)).getChildAt(2)
                .findViewById(R.id.single_line_choice_item_text).performClick();
        dialog.findViewById(R.id.filter_confirm).performClick();
        ShadowActivity result = shadowOf(dialog);
        // Hands the dialog's result code and intent back to the activity as the answer to the
        // original request, which reloads the list.
        shadowOf(activity).receiveResult(request, result.getResultCode(), result.getResultIntent());
        waitFor(() -> ids(bad).containsAll(List.of(300002L, 300003L)) && !ids(bad).contains(300001L));
        for (EvaluateInfo info : bad.adapter.dataList) {
            // Every review returned must have replyStatus 1, and the filter button stays selected.
            assertEquals(1, info.replyStatus);
        }
        assertTrue(activity.binding.filter.isSelected());
    }

    @Test
    public void buttonsByReplyAndAppealState() throws Exception {
        CommentActivity activity = open("page=evaluate_bad");
        EvaluateListFragment<?, ?> bad = tab(activity, BadEvaluateFragment.class);
        // 300002 offers an appeal and reply deletion but has no right-hand button.
        View approved = row(bad, 300002L);
        assertEquals("评价申诉", shown(approved, R.id.button_middle));
        assertNull(shown(approved, R.id.button_right));
        assertEquals("删除", shown(approved, R.id.reply_del));

        // 300003 offers an edit of the reply and a failure-reason button, shows the rejection
        // text, and cannot delete its reply.
        View rejected = row(bad, 300003L);
        assertEquals("修改回复", shown(rejected, R.id.button_middle));
        assertEquals("失败原因", shown(rejected, R.id.button_right));
        assertEquals("申诉失败", shown(rejected, R.id.comment_tag));
        assertTrue(shown(rejected, R.id.replay_audit).startsWith("审核驳回含联系方式"));
        assertNull(shown(rejected, R.id.reply_del));
        rejected.findViewById(R.id.button_right).performClick();
        Intent reason = shadowOf(activity).getNextStartedActivity();
        // The failure reason opens BottomDialog2 as an activity, carrying the reason in its
        // "content" extra.
        assertEquals(BottomDialog2.class.getName(), reason.getComponent().getClassName());
        assertEquals("未提供有效凭证", reason.getStringExtra("content"));

        // 300004 has an appeal under review, so its only button offers a new reply.
        View replyDeleted = row(bad, 300004L);
        assertNull(shown(replyDeleted, R.id.button_middle));
        assertEquals("回复评价", shown(replyDeleted, R.id.button_right));
        assertEquals("申诉审核中", shown(replyDeleted, R.id.comment_tag));

        // 300005, deleted by the buyer, offers neither button.
        View buyerDeleted = row(bad, 300005L);
        assertNull(shown(buyerDeleted, R.id.button_middle));
        assertNull(shown(buyerDeleted, R.id.button_right));
        assertEquals("买家已删除", shown(buyerDeleted, R.id.comment_tag));

        View hidden = row(bad, 300007L);
        assertNull(shown(hidden, R.id.button_right));
        assertEquals("已隐藏", shown(hidden, R.id.comment_tag));
        assertEquals("审核中", shown(hidden, R.id.replay_audit));

        // 300006 is past the appeal deadline: tapping the button shows a toast and starts no
        // activity.
        row(bad, 300006L).findViewById(R.id.button_middle).performClick();
        assertEquals("已超过申诉时效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deletesAnApprovedReply() throws Exception {
        CommentActivity activity = open("page=evaluate_middle");
        EvaluateListFragment<?, ?> middle = tab(activity, MiddleEvaluateFragment.class);
        // Deleting asks for confirmation in a message dialog; its positive button sends the delete
        // request.
        row(middle, 300012L).findViewById(R.id.reply_del).performClick();
        messageDialog();
        clickDialog(R.id.positive);
        // The row can be null while the list reloads, so the wait checks that it exists before
        // reading its button.
        waitFor(() -> row(middle, 300012L) != null && "回复评价".equals(shown(row(middle, 300012L), R.id.button_right)));
        assertEquals(View.GONE, row(middle, 300012L).findViewById(R.id.reply_container).getVisibility());
        // The server's stored copy now has replyStatus 3, so the change went beyond the list.
        assertEquals(3, stored(300012L).replyStatus);
    }

    @Test
    public void offersTheSurvey() throws Exception {
        // The survey dialog appears asynchronously on the all tab. Choosing its first option and
        // confirming must close it.
        open("page=evaluate_all");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ResearchDialog && ShadowDialog.getLatestDialog().isShowing());
        ResearchDialog survey = (ResearchDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) survey.findViewById(R.id.fbOptions)).getChildAt(0).performClick();
        survey.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> !survey.isShowing());
    }

    /**
     * Clicks the chip at the given position by its label view, which is where the click listener
     * is attached.
     */
    private static void chip(EvaluateListFragment<?, ?> tab, int index) {
        ((ViewGroup) tab.binding.singleLineChoiceView).getChildAt(index)
                .findViewById(R.id.single_line_choice_item_text).performClick();
    }

    /**
     * Focuses the field, sets the keyword, and fires the IME search action as the keyboard's
     * search key would.
     */
    private static void search(CommentActivity activity, String keyword) {
        activity.binding.input.requestFocus();
        activity.binding.input.setText(keyword);
        activity.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
