package com.baidu.merchantshop.datacenter;

import static com.baidu.merchantshop.school.Screens.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.commonlib.common.widget.refresh.listview.MPtrRecyclerView;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.shopinfo.CurrentShop;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.robolectric.Robolectric;

/**
 * The data centre as the app starts it, for the seeded shop 10001 under a merchant type, its tabs
 * and the figures a card shows.
 */
public final class DataCenterScreens {
    private DataCenterScreens() {
    }

    /**
     * The order matters. Shop and merchant type are set before the build because setup() runs
     * create, start and resume, and whatever the activity reads then must already be in place.
     */
    public static DataCenterActivity open(long appId, long subAppId) {
        StandIn.start();
        CurrentShop.select();
        MerchantNewDataManager.getInstance().saveMerchantTypeName(appId, subAppId);
        return Robolectric.buildActivity(DataCenterActivity.class).setup().get();
    }

    /**
     * Turns to the tab of this fragment type, which loads it.
     */
    public static <F extends Fragment> F show(DataCenterActivity activity, Class<F> type) {
        // Finds the tab by fragment class, not by position, because which tabs exist and where
        // depends on the merchant type. Changing tab without smooth scroll switches at once. If
        // the type has no such tab, an AssertionError is thrown.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getPage(i))) {
                pager.setCurrentItem(i, false);
                return type.cast(adapter.getPage(i));
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * The list's rows once bound, laid out tall enough for every row.
     */
    public static RecyclerView rows(View list) {
        // A RecyclerView binds only the rows it has room for. Laying it out exactly 540 by 12000
        // pixels binds rows past the first screen, so getChildAt reaches them. Rows beyond 12000
        // pixels stay unbound.
        RecyclerView rows = ((MPtrRecyclerView) list).getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 540, 12000);
        return rows;
    }

    /**
     * The card's cell of the figure under this name, or null.
     */
    public static View cell(View card, String name) {
        // Every line is expected to hold all three cell ids and a prop_name text. A missing one
        // gives null and then a NullPointerException. Names must match exactly.
        ViewGroup props = card.findViewById(R.id.props_container);
        for (int line = 0; line < props.getChildCount(); line++) {
            for (int id : new int[]{R.id.line_item_one, R.id.line_item_two, R.id.line_item_three}) {
                View cell = props.getChildAt(line).findViewById(id);
                if (name.contentEquals(((TextView) cell.findViewById(R.id.prop_name)).getText())) {
                    return cell;
                }
            }
        }
        return null;
    }

    /**
     * The figure a card shows under this name (value and unit), or null.
     */
    public static String figure(View card, String name) {
        View cell = cell(card, name);
        if (cell == null) {
            return null;
        }
        // The unit is appended only while it is visible. For example, a value "98.5" with a shown
        // "%" gives "98.5%", and a hidden unit adds nothing.
        TextView unit = cell.findViewById(R.id.prop_unit);
        return ((TextView) cell.findViewById(R.id.prop_value)).getText()
                + (unit.getVisibility() == View.VISIBLE ? unit.getText().toString() : "");
    }

    /**
     * Waits for the list's card to show a figure under this name, and returns it.
     */
    public static String loadedFigure(View list, String name) throws InterruptedException {
        // Waits until refreshing has ended, a row is bound, and the first row's figure exists and
        // is not "--", which counts as not yet loaded.
        waitFor(() -> !((MPtrRecyclerView) list).isRefreshing() && rows(list).getChildCount() > 0
                && figure(rows(list).getChildAt(0), name) != null && !"--".equals(figure(rows(list).getChildAt(0), name)));
        return figure(rows(list).getChildAt(0), name);
    }
}
