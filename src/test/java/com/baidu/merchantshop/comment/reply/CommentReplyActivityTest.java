/*
 * Drives the bad-review tab of CommentActivity through a full reply round trip. It clicks a row's
 * right button and builds CommentReplyActivity from the intent that click started for a result. On
 * that screen it checks that an empty submit is refused, then types a reply and submits it.
 * Finally it hands the reply's result code back to the list activity and waits for the row to
 * redraw with the reply under audit.
 */
package com.baidu.merchantshop.comment.reply;

import static com.baidu.merchantshop.comment.fragment.base.Reviews.open;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.row;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.shown;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.tab;
import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.comment.CommentActivity;
import com.baidu.merchantshop.comment.fragment.BadEvaluateFragment;
import com.baidu.merchantshop.comment.fragment.base.EvaluateListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2: a reply written from the list's 回复评价 (an empty one refused first) goes to audit, and the
 * list shows it under audit without the reply button.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyActivityTest {

    @Test
    public void replyShowsUnderAudit() throws Exception {
        CommentActivity activity = open("page=evaluate_bad");
        EvaluateListFragment<?, ?> bad = tab(activity, BadEvaluateFragment.class);
        row(bad, 300009L).findViewById(R.id.button_right).performClick();
        // The row click must start the reply screen for a result; its intent is reused both to
        // build the reply activity and later as the request passed to receiveResult.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        CommentReplyActivity reply = Robolectric.buildActivity(CommentReplyActivity.class, request).setup().get();

        reply.binding.commentReplyBtn.performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        reply.binding.commentReplyContent.setText("已为您补发杯盖");
        // The counter shows typed length over the limit: the seven characters of 已为您补发杯盖 give
        // 7/800.
        assertEquals("7/800", reply.binding.commentReplyNum.getText().toString());
        reply.binding.commentReplyBtn.performClick();
        waitFor(reply::isFinishing);

        // Robolectric does not hand the result back on its own, so the reply's result code is fed
        // to the list activity by hand before its refresh is awaited.
        shadowOf(activity).receiveResult(request, shadowOf(reply).getResultCode(), null);
        waitFor(() -> row(bad, 300009L) != null && "已为您补发杯盖".equals(shown(row(bad, 300009L), R.id.reply_content)));
        assertEquals("审核中", shown(row(bad, 300009L), R.id.replay_audit));
        // shown is expected to give null for the reply button once the row's reply is under audit.
        assertEquals(null, shown(row(bad, 300009L), R.id.button_right));
    }
}
