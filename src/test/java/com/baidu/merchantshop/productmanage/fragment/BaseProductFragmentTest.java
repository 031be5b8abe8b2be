/*
 * Drives the product management screen through the ProductScreens helpers. openList opens
 * ProductManageActivity from a link, tab picks its AllProductFragment, and each test then polls
 * with waitFor on adapter rows, dialogs, popups or started intents, because the lists load
 * asynchronously. Rows are addressed by spuId strings such as "200001", so the tests depend on
 * which products the server holds and in which states. Actions such as delete change that data,
 * and stored reads the changed record back directly, apart from what the row shows.
 */
package com.baidu.merchantshop.productmanage.fragment;

import static com.baidu.merchantshop.productmanage.ProductScreens.click;
import static com.baidu.merchantshop.productmanage.ProductScreens.clickDialog;
import static com.baidu.merchantshop.productmanage.ProductScreens.messageDialog;
import static com.baidu.merchantshop.productmanage.ProductScreens.openList;
import static com.baidu.merchantshop.productmanage.ProductScreens.row;
import static com.baidu.merchantshop.productmanage.ProductScreens.stored;
import static com.baidu.merchantshop.productmanage.ProductScreens.tab;
import static com.baidu.merchantshop.productmanage.ProductScreens.text;
import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.activity.CommonWebViewActivity;
import com.baidu.merchantshop.pagerouter.PageUrls;
import com.baidu.merchantshop.productmanage.ProductAppealActivity;
import com.baidu.merchantshop.productmanage.ProductManageActivity;
import com.baidu.merchantshop.productmanage.ProductManageModel;
import com.baidu.merchantshop.productmanage.ProductPriceActivity;
import com.baidu.merchantshop.productmanage.ProductStockActivity;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetProductNumResponseBean;
import com.github.jdsjlzx.view.LoadingFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 1: the product lists by state, started from the list's link as the app would.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseProductFragmentTest {

    /**
     * Checks three things in turn on the all-products tab: the on-shelf tab title against a count
     * fetched separately, the keyword search by id and by title text, and the type filter.
     */
    @Test
    public void countsSearchAndFilter() throws Exception {
        ProductManageActivity activity = openList("product_manage");
        AllProductFragment all = tab(activity, AllProductFragment.class);
        // Waiting for the first rows ensures the list has loaded before the title and search steps
        // read it.
        waitFor(() -> all.adapter.getItemCount() > 0);
        // The expected count comes from a direct ProductManageModel call rather than a fixed
        // number, so it follows whatever the server returns; nums.await() blocks until that
        // callback has delivered.
        StandIn.Recorder<GetProductNumResponseBean> nums = new StandIn.Recorder<>();
        new ProductManageModel().getProductNums(nums);
        int online = 0;
        // Adds spuCount only for entries whose spuStateStr is 已上架; for example, entries (已上架, 3)
        // and (已下架, 2) give online 3 and the expected title "已上架 3".
        for (GetProductNumResponseBean.ItemNum num : nums.await().success.data) {
            online += num.spuStateStr.equals("已上架") ? num.spuCount : 0;
        }
        String onlineTitle = "已上架 " + online;
        // Tab index 1 is taken to be the on-shelf tab, and its title is compared as full text,
        // including the space.
        waitFor(() -> activity.binding.viewpagertab.getTitleView(1).getText().toString().equals(onlineTitle));

        // Setting the text alone starts the search, with no button pressed; an exact id narrows
        // the list to that one product.
        activity.binding.input.setText("200004");
        waitFor(() -> all.adapter.getItemCount() == 1 && all.adapter.products.get(0).spuId.equals("200004"));
        // A fragment of a title also narrows the list to a single row, here 200006.
        activity.binding.input.setText("荧光");
        waitFor(() -> all.adapter.getItemCount() == 1 && all.adapter.products.get(0).spuId.equals("200006"));
        // Clearing the input must bring back the unfiltered list, which is more than one row.
        activity.binding.input.setText("");
        waitFor(() -> all.adapter.getItemCount() > 1);

        activity.binding.tvFilter.performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RadioGroup types = panel.findViewById(R.id.filter_type_group);
        // The type is picked by position, the third child of the group, so reordering the panel's
        // buttons changes which filter this test applies.
        types.getChildAt(2).performClick();
        panel.findViewById(R.id.filter_confirm).performClick();
        waitFor(() -> all.adapter.getItemCount() == 1 && all.adapter.products.get(0).spuId.equals("200010"));
        // The filter control stays in its selected state while a filter is in force.
        assertTrue(activity.binding.tvFilter.isSelected());
    }

    /**
     * The rule of the states: off and on the shelf (no stock gives the SKU error and its "商品编辑"
     * choice), withdrawn from audit back to pending, deleted.
     */
    @Test
    public void shelfWithdrawAndDelete() throws Exception {
        ProductManageActivity activity = openList("product_manage");
        AllProductFragment all = tab(activity, AllProductFragment.class);
        RecyclerView list = all.binding.recyclerView;
        // The test waits for 200008, the last row it acts on, before it clicks any row.
        waitFor(() -> row(list, "200008") != null);

        // Taking a product off the shelf goes through a confirm dialog; after the list reloads,
        // the row's status text must read 已下架.
        click(row(list, "200001"), "下架");
        clickDialog(R.id.positive);
        waitFor(() -> row(list, "200001") != null && text(row(list, "200001"), R.id.product_status).equals("已下架"));

        // 200003 has no stock, so 上架 opens the SKU error dialog, whose negative button offers
        // 商品编辑. Its positive button only dismisses it, and the stored record is then read directly
        // for its spuState.
        click(row(list, "200003"), "上架");
        assertEquals("商品编辑", text(messageDialog(), R.id.negative));
        clickDialog(R.id.positive);
        assertEquals(2, stored("200003").spuState);

        // Withdrawing a product from audit, once confirmed, returns its row to the 待发布 state.
        click(row(list, "200007"), "撤回");
        clickDialog(R.id.positive);
        waitFor(() -> row(list, "200007") != null && text(row(list, "200007"), R.id.product_status).equals("待发布"));

        click(row(list, "200008"), "删除");
        clickDialog(R.id.positive);
        // Deletion removes both the row and the stored product, for which stored returns null.
        waitFor(() -> row(list, "200008") == null);
        assertNull(stored("200008"));
    }

    /**
     * Edit is refused for a product in a promotion and opens the product page for another; stock,
     * price and appeal open their screens
     * for the row's product, and a product appealed once gets no second appeal.
     */
    @Test
    public void editGateAndEditors() throws Exception {
        ProductManageActivity activity = openList("product_manage");
        AllProductFragment all = tab(activity, AllProductFragment.class);
        RecyclerView list = all.binding.recyclerView;
        waitFor(() -> row(list, "200009") != null);

        // 200009 is in a promotion, so 编辑 shows only a message dialog, which must be dismissed
        // before the next row is clicked.
        click(row(list, "200009"), "编辑");
        assertEquals("商品正在参加活动中，不可编辑。", text(messageDialog(), R.id.message));
        clickDialog(R.id.positive);
        click(row(list, "200001"), "编辑");
        // The editor is started asynchronously, so the test peeks until an intent is queued before
        // taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), editor.getComponent().getClassName());
        // Only the prefix is checked, so further query parameters after ?spuId=200001 are allowed;
        // the message argument prints the actual URL if the check fails.
        assertTrue(editor.getStringExtra("url"), editor.getStringExtra("url").startsWith(PageUrls.PRODUCT_EDIT_URL + "?spuId=200001"));

        click(row(list, "200002"), "改库存");
        assertStarted(activity, ProductStockActivity.class, "200002");
        // Price is not a row button: it sits as action_1 in the popup opened from the row's more
        // button.
        row(list, "200001").findViewById(R.id.item_action_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.action_1).performClick();
        assertStarted(activity, ProductPriceActivity.class, "200001");
        click(row(list, "200005"), "申诉");
        assertStarted(activity, ProductAppealActivity.class, "200005");
        // 200006 has already been appealed once, so the button gives only a toast, and no screen
        // is started, which the null next intent confirms.
        click(row(list, "200006"), "申诉");
        assertEquals("审核拒绝后仅有一次申诉重审的机会", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Offset paging: the first page holds 20 rows; scrolled to its end, the list asks from row 20
     * on and adds the rest.
     */
    @Test
    public void loadsTheNextPageByOffset() throws Exception {
        ProductManageActivity activity = openList("product_manage");
        AllProductFragment all = tab(activity, AllProductFragment.class);
        // The first page is exactly 20 rows, the page size that the offset of the next request
        // follows.
        waitFor(() -> all.adapter.getItemCount() == 20);
        RecyclerView list = all.binding.recyclerView;
        // Robolectric does not lay the list out on its own, so the test scrolls to the last item,
        // measures and lays the list out at 540x960, and then reports an idle scroll state by
        // hand, which is what triggers the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 960);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> all.adapter.getItemCount() > 20);
        // Once the second page has been added, every product is listed, and the adapter count
        // equals totalCount.
        assertEquals(all.totalCount, all.adapter.getItemCount());
    }

    /**
     * Paging ends on an empty page: with exactly one full page of rows (sales up to 84), the page
     * after it is empty, the footer says no more and scrolling to the end again asks for nothing.
     */
    @Test
    public void anEmptyNextPageEndsPaging() throws Exception {
        ProductManageActivity activity = openList("product_manage");
        AllProductFragment all = tab(activity, AllProductFragment.class);
        waitFor(() -> all.adapter.getItemCount() > 0);
        activity.binding.tvFilter.performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) panel.findViewById(R.id.filter_max_sale)).setText("84");
        panel.findViewById(R.id.filter_confirm).performClick();
        waitFor(() -> all.totalCount == 20 && all.adapter.getItemCount() == 20);

        RecyclerView list = all.binding.recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 960);
        // After layout the footer is the list's last child; it is taken before the request so its
        // state can be watched.
        LoadingFooter footer = (LoadingFooter) list.getChildAt(list.getChildCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The test waits for the request to finish before reading the footer's final state.
        waitFor(() -> footer.getState() != LoadingFooter.State.Loading);
        assertEquals(LoadingFooter.State.NoMore, footer.getState());
        // A second idle scroll must start no new request: the footer stays NoMore and the row
        // count stays 20.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(LoadingFooter.State.NoMore, footer.getState());
        assertEquals(20, all.adapter.getItemCount());
    }

    /**
     * Without a deposit (type 1) a shop may create up to six products: with more listed, the new
     * product button explains the limit instead of opening the editor.
     */
    @Test
    public void sixProductLimitWithoutDeposit() throws Exception {
        ProductManageActivity activity = openList("product_manage");
        AllProductFragment all = tab(activity, AllProductFragment.class);
        // Six or more products must be listed before the button is pressed, so that the limit
        // applies.
        waitFor(() -> all.getTotalCount() >= 6);
        activity.binding.newProductBtn.performClick();
        assertEquals("未缴纳保证金前，您最多可创建6件商品。请前往电脑端商家后台，缴纳保证金后创建商品",
                text(messageDialog(), R.id.message));

        // the same from another tab, whose list keeps no total
        clickDialog(R.id.positive);
        // Tab 1 is shown before the button is pressed again; the earlier dialog has been
        // dismissed, so messageDialog reads the new one.
        activity.binding.viewpager.setCurrentItem(1);
        activity.binding.newProductBtn.performClick();
        assertEquals("未缴纳保证金前，您最多可创建6件商品。请前往电脑端商家后台，缴纳保证金后创建商品",
                text(messageDialog(), R.id.message));
    }

    /**
     * Takes the next started intent off the queue, so successive calls check launches in order; it
     * checks the target class and the spuId extra.
     */
    private static void assertStarted(ProductManageActivity activity, Class<?> screen, String spuId) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(spuId, started.getStringExtra("spuId"));
    }
}
