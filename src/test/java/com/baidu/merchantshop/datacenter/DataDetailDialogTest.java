/*
 * Opens the goods tab of the data centre for merchant type 5_1 and waits until its overview card
 * and more than three rows are bound. It then clicks the row at index 2 and checks the detail
 * dialog that opens. The dialog's list must hold twelve lines whose labels match at positions 0, 1
 * and 11. Their values must equal the clicked row's name, ID and prop_4 figure, and the close
 * button dismisses the dialog.
 */
package com.baidu.merchantshop.datacenter;

import static com.baidu.merchantshop.datacenter.DataCenterScreens.loadedFigure;
import static com.baidu.merchantshop.datacenter.DataCenterScreens.rows;
import static com.baidu.merchantshop.school.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.datacenter.fragment.GoodsDataFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 3: a goods row opens the product's detail sheet, its twelve figures by name.
 */
@RunWith(RobolectricTestRunner.class)
public class DataDetailDialogTest {

    @Test
    public void aGoodsRowOpensItsDetail() throws Exception {
        DataCenterActivity center = DataCenterScreens.open(5, 1);
        MPtrRecyclerView list = DataCenterScreens.show(center, GoodsDataFragment.class).binding.recyclerView;
        // Waiting on an overview figure makes sure the first load has finished before rows are
        // counted.
        loadedFigure(list, "商品访客量");
        // Index 0 is the overview card and index 1 the list's title item, so index 2 is the first
        // product row.
        waitFor(() -> rows(list).getChildCount() > 3);
        View row = rows(list).getChildAt(2);
        String name = ((TextView) row.findViewById(R.id.product_name)).getText().toString();
        String id = ((TextView) row.findViewById(R.id.product_id)).getText().toString();
        row.performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof DataDetailDialog);
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        assertEquals(12, sheet.getAdapter().getCount());
        assertEquals(name, value(sheet, 0, "商品名称"));
        // The row shows its ID with a 商品ID: prefix while the sheet shows the bare ID, so the
        // prefix is added before comparing.
        assertEquals(id, "商品ID: " + value(sheet, 1, "商品ID"));
        assertEquals(((TextView) row.findViewById(R.id.prop_4).findViewById(R.id.prop_value)).getText().toString(),
                value(sheet, 11, "下单转化率"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    private static String value(ListView sheet, int position, String name) {
        // Builds each line straight from the adapter with no recycled view, so lines off screen
        // can be read too; the label check guards that position and name still line up.
        View line = sheet.getAdapter().getView(position, null, sheet);
        assertEquals(name, ((TextView) line.findViewById(R.id.name)).getText().toString());
        return ((TextView) line.findViewById(R.id.value)).getText().toString();
    }
}
