/*
 * Opens the list on its refused-products tab and follows the auto-fix feature in a single test,
 * because each step starts from the state the previous one left on the server and in the hint
 * text. The guide dialog turns the feature on. The hint's clickable span leads through a message
 * dialog to the questionnaire, which turns it off. A row's fix status opens a ProductSkuDialog. A
 * second opening of the list then checks that the guide was shown once.
 */
package com.baidu.merchantshop.productmanage.fragment;

import static com.baidu.merchantshop.productmanage.ProductScreens.clickDialog;
import static com.baidu.merchantshop.productmanage.ProductScreens.messageDialog;
import static com.baidu.merchantshop.productmanage.ProductScreens.openList;
import static com.baidu.merchantshop.productmanage.ProductScreens.row;
import static com.baidu.merchantshop.productmanage.ProductScreens.tab;
import static com.baidu.merchantshop.productmanage.ProductScreens.text;
import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.ProductManageActivity;
import com.baidu.merchantshop.productmanage.widget.AutoReformGuideDialog;
import com.baidu.merchantshop.productmanage.widget.ProductSkuDialog;
import com.baidu.merchantshop.productmanage.widget.QuestionnaireDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: the auto-fix of rejected products on the "审核拒绝" tab: the guide turns it on (once a
 * day), closing asks a reason, and a row's fix status opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuseProductFragmentTest {

    @Test
    public void guideSwitchQuestionnaireAndFixDetails() throws Exception {
        ProductManageActivity activity = openList("product_refuse");
        RefuseProductFragment refuse = tab(activity, RefuseProductFragment.class);
        TextView hint = refuse.binding.tvAutomaticRectification;
        // The guide appears without any click once the tab loads, and the hint ends with the
        // turn-on wording until the guide is confirmed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AutoReformGuideDialog);
        assertTrue(hint.getText().toString().endsWith("一键开启"));
        clickDialog(R.id.guide_confirm);
        waitFor(() -> hint.getText().toString().equals("已开启自动整改。关闭服务"));

        // The turn-off link is a ClickableSpan inside the hint text, so it is reached through the
        // spans rather than by a view click.
        clickSpan(hint);
        messageDialog();
        clickDialog(R.id.positive);
        Dialog questionnaire = ShadowDialog.getLatestDialog();
        assertTrue(questionnaire instanceof QuestionnaireDialog);
        RecyclerView reasons = questionnaire.findViewById(R.id.recyclerview);
        // The questionnaire's list must be measured and laid out before it has children to click,
        // and AT_MOST lets it take only the height its rows need.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 540, 960);
        // Picks the first reason and confirms. The wait below shows the feature is off again.
        reasons.getChildAt(0).performClick();
        clickDialog(R.id.btn_confirm);
        waitFor(() -> hint.getText().toString().endsWith("一键开启"));

        RecyclerView list = refuse.binding.recyclerView;
        waitFor(() -> row(list, "200006") != null);
        assertEquals("已整改：1项驳回待手动修改", text(row(list, "200006"), R.id.tv_auto_reform_status));
        row(list, "200006").findViewById(R.id.tv_auto_reform_status).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof ProductSkuDialog);
        ViewGroup fields = details.findViewById(R.id.sku_detail_view);
        // The first line of sku_detail_view must name the title as fixed.
        assertTrue(((TextView) fields.getChildAt(0)).getText().toString().startsWith("商品标题（已整改）"));
        clickDialog(R.id.sku_edit);
        // Pressing sku_edit must close the details dialog.
        assertFalse(details.isShowing());

        ProductManageActivity again = openList("product_refuse");
        RefuseProductFragment refuseAgain = tab(again, RefuseProductFragment.class);
        waitFor(() -> refuseAgain.binding.tvAutomaticRectification.getText().toString().endsWith("一键开启"));
        // ShadowDialog.getShownDialogs covers both openings, so a count of one means the second
        // opening did not show the guide again.
        int guides = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            guides += dialog instanceof AutoReformGuideDialog ? 1 : 0;
        }
        assertEquals(1, guides);
    }

    private static void clickSpan(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Takes the first ClickableSpan in the text, so the turn-off link must be the first span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }
}
