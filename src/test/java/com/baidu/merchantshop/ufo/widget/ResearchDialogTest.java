/*
 * Checks the survey dialog for page 2 against the StandIn server. The test fetches the survey
 * template through ShopStatRepository and shows it on a bare Activity. Picking the first option
 * adds no questions, while picking the third adds two. Confirming before the required question is
 * answered keeps the dialog open, and after the answer it submits and closes. A second fetch then
 * returns no survey data.
 */
package com.baidu.merchantshop.ufo.widget;

import static com.baidu.merchantshop.school.Screens.waitFor;
import static com.baidu.merchantshop.school.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.baidu.merchantshop.ufo.model.GetResearchResponseBean;
import com.baidu.merchantshop.ufo.model.ShopStatRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: the school's NPS survey (page 2) from the stand-in: a rating that asks nothing more, one
 * whose required question must be answered before it is sent, then sent, closed, and not asked
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class ResearchDialogTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void requiredAnswerThenSubmitAndClose() throws Exception {
        // With no @Before in this class, the shop is selected here, before the first fetch.
        CurrentShop.select();
        ShopStatRepository repository = new ShopStatRepository();
        GetResearchResponseBean survey = fetch(repository);
        ResearchDialog dialog = new ResearchDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // The listener is an inner-class instance bound to this dialog and holding the repository,
        // so the submit goes through the same repository.
        dialog.setDialogClickListener(dialog.new ResearchSubmitListener(repository));
        dialog.showResearch(2, survey.getData());
        assertTrue(dialog.isShowing());
        ViewGroup options = dialog.findViewById(R.id.fbOptions);
        ViewGroup questions = dialog.findViewById(R.id.llContent);

        // The first option adds no follow-up question; the third adds two, and the count is read
        // from llContent.
        options.getChildAt(0).performClick();
        assertEquals(0, questions.getChildCount());
        options.getChildAt(2).performClick();
        assertEquals(2, questions.getChildCount());

        dialog.findViewById(R.id.tvConfirm).performClick();
        // The sleep and idle give any posted close work time to run, so the still-showing check
        // proves the unanswered required question blocked the submit.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // Answers the required question by clicking the view whose text is 运营课程.
        withText(questions, View.NO_ID, "运营课程").performClick();
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> !dialog.isShowing());
        // After a submit the same fetch returns null data, so the survey is not offered again.
        assertNull(fetch(repository).getData());
    }

    /**
     * Fetches page 2 and fails the test if the reply has no success body; await fills template
     * before success is read.
     */
    private static GetResearchResponseBean fetch(ShopStatRepository repository) throws InterruptedException {
        StandIn.Recorder<GetResearchResponseBean> template = new StandIn.Recorder<>();
        repository.fetchResearch(2, template);
        assertFalse(template.await().success == null);
        return template.success;
    }
}
