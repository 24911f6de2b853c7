package com.caldanor.liaoyang.credit;

import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.city.activity.StartVideoPlayerActivity;
import com.caldanor.liaoyang.city.fragment.ConsultFragment;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.fragment.CreditFragment;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.standin.Credit;
import com.caldanor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The credit tab (probe_bar): information columns as tabs, each a ConsultFragment page with the
 * column's ad banner and its paged rows; a row opens its web page, a video row the player.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditInfoTest {

    private StandInServer server;
    private final List<Credit.Item> removed = new ArrayList<>();

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void restore() {
        // Gives back the rows a test took out of the stand-in, so later tests see the seed.
        Credit.store(server).items.addAll(removed);
    }

    /** Starts the app from its launcher and returns MainActivity with the credit tab shown. */
    static MainActivity openCreditTab() {
        MainActivity main = launch();
        main.findViewById(R.id.probe_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts the app from its launcher: Splash, then MainActivity on the home tab. */
    static MainActivity launch() {
        return TestSupport.startApp();
    }

    static RadioGroup tabs(MainActivity main) {
        return main.findViewById(R.id.button_credit);
    }

    /** The page of column i, as the credit tab's pager adds it. */
    static ConsultFragment page(MainActivity main, int i) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CreditFragment) {
                return (ConsultFragment) f.getChildFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.page_credit + ":" + i);
            }
        }
        return null;
    }

    static CustomRefreshView list(MainActivity main, int i) {
        return page(main, i).getView().findViewById(R.id.recycler);
    }

    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    /** Lays the list out and returns the row view at adapter position pos. */
    static View row(RecyclerView rv, int pos) {
        layout(rv);
        rv.scrollToPosition(pos);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Drags the list as far down as it goes, as a finger does to reach its end. */
    static void scrollToEnd(RecyclerView rv) {
        layout(rv);
        rv.scrollBy(0, 100000);
    }

    static void click(View v) {
        // The rows drop a tap within half a second of the last accepted one (ButtonUtil).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readColumns_rowOpensPage_videoRowOpensPlayer() {
        MainActivity main = openCreditTab();
        waitFor(() -> tabs(main).getChildCount() == 4);
        List<Credit.Column> columns = Credit.store(server).columns;
        for (int i = 0; i < 4; i++) {
            assertEquals(columns.get(i).name, ((RadioButton) tabs(main).getChildAt(i)).getText().toString());
        }

        // Column 0: the banner row, then the first page of 10 rows, newest first.
        RecyclerView rv = list(main, 0).getRecyclerView();
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        View first = row(rv, 1);
        assertEquals("信用新闻第1条", ((TextView) first.findViewById(R.id.title)).getText().toString());
        click(first);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("信用新闻第1条", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("app/information/page?id=1"));

        // Column 3 holds videos: its tab brings the page up and a row opens the player.
        click(tabs(main).getChildAt(3));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.page_credit)).getCurrentItem());
        RecyclerView videos = list(main, 3).getRecyclerView();
        waitFor(() -> videos.getAdapter().getItemCount() == 6);
        View video = row(videos, 1);
        assertTrue(video.findViewById(R.id.start_video) != null);
        click(video);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(StartVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("信用视频第1集", play.getStringExtra("title"));
        assertTrue(play.getStringExtra("url").contains("app/information/video?id="));
        assertTrue(play.getStringExtra("image").contains("app/information/image?id="));
        assertTrue(play.getStringExtra("h5url").contains("app/information/page?id="));
    }

    @Test
    public void scrollingToTheEnd_loadsNextPages_untilAShortOne() {
        MainActivity main = openCreditTab();
        waitFor(() -> tabs(main).getChildCount() == 4);
        CustomRefreshView crv = list(main, 0);
        RecyclerView rv = crv.getRecyclerView();
        waitFor(() -> rv.getAdapter().getItemCount() == 11);

        // 23 rows: pages of 10, 10 and 3; the short page ends paging.
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 24);
        assertTrue(crv.isNoMore());
        assertEquals("信用新闻第23条", ((TextView) row(rv, 23).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void emptyColumn_showsNoData() {
        // Column 2 has no ad places; take its rows out so it is empty.
        for (Credit.Item it : Credit.store(server).items) {
            if (it.column.equals("creditCase")) removed.add(it);
        }
        Credit.store(server).items.removeAll(removed);

        MainActivity main = openCreditTab();
        waitFor(() -> tabs(main).getChildCount() == 4);
        click(tabs(main).getChildAt(2));
        CustomRefreshView crv = list(main, 2);
        waitFor(() -> hasText(crv, "暂无数据"));
        assertEquals(0, crv.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void failedTypesRequest_leavesTheTabEmpty() throws Exception {
        // With the server down the column request fails: no tabs, no pages, and no crash.
        int port = server.port;
        server.stop();
        try {
            MainActivity main = openCreditTab();
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            assertEquals(0, tabs(main).getChildCount());
            assertNull(((ViewPager) main.findViewById(R.id.page_credit)).getAdapter());
            assertNull(page(main, 0));
        } finally {
            server.start(port);
        }
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
