package com.caldanor.liaoyang.hushi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldanor.liaoyang.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** View lookups for the credit-query tests: texts shown, taps on what shows a text. */
final class Ui {

    private Ui() {
    }

    /** Scrolls every list under v one step down; true if any of them moved. */
    static boolean scrollDown(View v) {
        boolean moved = false;
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof RecyclerView && v.canScrollVertically(1)) {
            v.scrollBy(0, v.getHeight() / 2 + 1);
            moved = true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                moved |= scrollDown(g.getChildAt(i));
            }
        }
        return moved;
    }

    /** Waits until a TextView under v shows the text, scrolling its lists down as a user would. */
    static TextView waitText(View v, String text) {
        final TextView[] found = new TextView[1];
        TestSupport.waitFor(() -> {
            found[0] = TestSupport.findShownText(v, text);
            if (found[0] == null) {
                scrollDown(v);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until a TextView under v shows the text, then taps it or its clickable ancestor. */
    static void tapText(View v, String text) {
        View c = waitText(v, text);
        while (c != null && !c.isClickable()) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        assertNotNull("nothing clickable shows " + text, c);
        tap(c);
    }

    /** Taps a view after half a second and more (ButtonUtil drops taps closer than that). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list holds n rows; the failure names the count it had. */
    static void waitCount(RecyclerView rv, int n) {
        try {
            TestSupport.waitFor(() -> TestSupport.count(rv) == n);
        } catch (AssertionError e) {
            throw new AssertionError("expected " + n + " rows, had " + TestSupport.count(rv) + ": " + TestSupport.shownTexts(rv), e);
        }
    }

    /** The texts of the tabs of a TabLayout-like strip: its pager's titles. */
    static List<String> pageTitles(Activity a, int viewPagerId) {
        ViewPager vp = a.findViewById(viewPagerId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            out.add(String.valueOf(vp.getAdapter().getPageTitle(i)));
        }
        return out;
    }
}
