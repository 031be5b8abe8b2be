/*
 * Gives the product tests one path through the screens. A test opens the list from its link, finds
 * the tab fragment, lays out its RecyclerView to find a product's row by its id text, and clicks a
 * row action or dialog button. It then polls the main looper until the screen reacts and finally
 * reads the product back through ProductManageModel to check what was saved. The dialog helpers
 * read Robolectric's latest dialog, so they must be called right after the step that shows the
 * dialog meant.
 */
package com.baidu.merchantshop.productmanage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.productmanage.bean.GetProductListRequest;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.baidu.merchantshop.widget.MessageDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The product screens as the app starts them (the list from its link), the rows they show and the
 * stored product as the stand-in server returns it.
 */
public final class ProductScreens {
    private ProductScreens() {
    }

    public static ProductManageActivity openList(String page) {
        // openList starts StandIn and selects the shop itself, so the list tests need no setup of
        // their own.
        StandIn.start();
        CurrentShop.select();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductManageActivity.class)
                .setData(Uri.parse("bdmerchant://baidu.com/path?page=" + page));
        return Robolectric.buildActivity(ProductManageActivity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the requested class among those the activity's fragment
     * manager holds. When none matches, it fails with an AssertionError rather than returning
     * null.
     */
    public static <F extends Fragment> F tab(ProductManageActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * The list's row of a product once it is bound, laid out tall enough for every row, or null.
     */
    public static View row(RecyclerView list, String spuId) {
        // Measuring and laying out by hand is what makes the RecyclerView create and bind the
        // child views searched below. Rows are matched by their id label text, so a change in that
        // label's format breaks every lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 12000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.tv_id);
            if (id != null && id.getText().toString().equals("商品ID：" + spuId)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row's action button or "更多" entry with this word.
     */
    public static void click(View row, String word) {
        ViewGroup actions = row.findViewById(R.id.item_action_view);
        for (int i = 0; i < actions.getChildCount(); i++) {
            // Every child of item_action_view is cast to TextView, so a child of another kind
            // would throw ClassCastException.
            if (((TextView) actions.getChildAt(i)).getText().toString().equals(word)) {
                actions.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    /**
     * The message dialog on screen, once it shows.
     */
    public static View messageDialog() throws InterruptedException {
        // Both checks are needed: the latest dialog may be of another kind, or may be a
        // MessageDialog that is not yet showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static void clickDialog(int id) {
        // Acts on the most recently created dialog, so it must follow the step that shows the
        // dialog meant.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * The product as stored on the server now.
     */
    public static GetProductListResponseBean.Product stored(String spuId) throws InterruptedException {
        GetProductListRequest request = new GetProductListRequest();
        // The ALL state and type -1 widen the query so the product is found whatever its state,
        // and the spuId filter narrows it to the product asked for.
        request.spuState = ProductListType.ALL;
        request.type = -1;
        request.spuId = spuId;
        StandIn.Recorder<GetProductListResponseBean> reply = new StandIn.Recorder<>();
        new ProductManageModel().getProductList(request, reply);
        GetProductListResponseBean data = reply.await().success;
        // An empty result gives null, so a test that reads a field of a missing product fails with
        // a NullPointerException.
        return data.isEmpty() ? null : data.data.list.get(0);
    }

    /**
     * Runs the main looper, its delayed messages included, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 15-second deadline is wall-clock time, while idleFor advances the looper's clock by
        // 100 ms on each turn, so delayed messages come due without real waiting.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > deadline) {
                fail("the screen did not get there");
            }
            // The short real sleep lets other threads make progress between turns.
            Thread.sleep(10);
        }
    }
}
