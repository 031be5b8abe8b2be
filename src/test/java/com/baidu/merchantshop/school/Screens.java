package com.baidu.merchantshop.school;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The school screens as a person sees them: a tab fragment hosted as the school's pager hosts it,
 * laid out at phone size, and the texts a view shows.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper, its clock going on (the lists refresh after a delay), until the screen
     * shows what the stand-in's reply should make it show.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 s of wall time, not looper time. It is checked after every 100 ms
        // looper step.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // idleFor moves the paused clock on, so posts made with a delay, such as the lists'
            // refresh, get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > deadline) {
                fail("the screen did not get there");
            }
            // The 10 ms real sleep gives replies from other threads time to arrive between checks.
            Thread.sleep(10);
        }
    }

    public static <F extends Fragment> F host(F fragment) {
        // A plain FragmentActivity, set up, hosts the fragment in its content view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes sure the fragment's view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Without this pass a RecyclerView has no row views yet, and nothing could be found.
        layout(activity.getWindow().getDecorView());
        return fragment;
    }

    /**
     * A layout pass at the screen's size now, as the window's first one would do.
     */
    private static void layout(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    /**
     * The shown text views with this id under root, in order; a list shows all its rows, as if
     * scrolled through.
     */
    public static List<TextView> shown(View root, int id) {
        if (root instanceof RecyclerView) {
            // A RecyclerView is laid out again at its own width but 20000 px tall, so every row
            // gets a view at once. Rows past 20000 px would still be missed.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getTop() + 20000);
        }
        List<TextView> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shown(root, id)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Returns the first match in child order. A missing text fails the test with that text named.
     */
    public static TextView withText(View root, int id, String text) {
        for (TextView view : shown(root, id)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no " + text + " on the screen");
    }

    private static void collect(View view, int id, List<TextView> found) {
        // isShown() leaves out views that sit under any hidden ancestor.
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            found.add((TextView) view);
        }
        // The tree is walked depth first, so matches keep child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
