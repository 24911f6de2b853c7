/*
 * Drives CategoryAppEditActivity against the test server through one RecyclerView: a header at
 * position 0, the user's apps from position 1, a row of category tabs, then the selected
 * category's apps. open builds the screen and lays the list out at 1080 by 4000 so view holders
 * exist. cell repeats that layout before each lookup because taps change the rows. Events records
 * every IEvent posted on the app's bus between setUp and tearDown, and CityChoiceTest reuses it.
 */
package com.caldanor.liaoyang.apps;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.IEvent;
import com.caldanor.liaoyang.model.rxbus.Subscribe;
import com.caldanor.liaoyang.model.rxbus.event.EventCategoryRefresh;
import com.caldanor.liaoyang.model.rxbus.event.EventHomeRefresh;
import com.caldanor.liaoyang.ui.activity.CategoryAppEditActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing "my apps" (CategoryAppEditActivity): add from the category grids up to the limit,
 * delete, drag to reorder, save. Nothing in the app starts this screen, so it is started by Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAppsTest {

    /** Listens on the app's bus as the home and category pages would. */
    public static class Events {
        final List<IEvent> got = new ArrayList<>();

        /**
         * Its parameter is the base IEvent type; tests pick out the events they want with
         * instanceof.
         */
        @Subscribe
        public void on(IEvent e) {
            got.add(e);
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        startServer();
        BusManager.getBus().register(events);
    }

    @After
    public void tearDown() {
        BusManager.getBus().unregister(events);
    }

    private static CategoryAppEditActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CategoryAppEditActivity.class);
        CategoryAppEditActivity edit = Robolectric.buildActivity(CategoryAppEditActivity.class, i).setup().get();
        RecyclerView rv = edit.findViewById(R.id.recyclerView);
        // Waits for the server's data before laying the list out.
        waitFor(() -> TestSupport.count(rv) > 0);
        // Robolectric gives the list no real size, so a fixed 1080 by 4000 measure and layout
        // makes the adapter create holders for the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return edit;
    }

    private static View cell(RecyclerView rv, int position) {
        // Idles first so pending adapter updates from a tap apply before the new layout; without
        // that layout, findViewHolderForAdapterPosition can return null for changed rows.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) cell(rv, position).findViewById(R.id.textViewAppName)).getText().toString();
    }

    private static List<String> mine(RecyclerView rv, int count) {
        List<String> out = new ArrayList<>();
        // My apps sit at positions 1 to count, right after the header.
        for (int i = 1; i <= count; i++) {
            out.add(name(rv, i));
        }
        return out;
    }

    private static ItemTouchHelper.Callback dragCallback(RecyclerView rv) throws Exception {
        // ItemTouchHelper attaches itself to the list as an item decoration, so the decorations
        // are searched for it, and its private mCallback field is read by reflection so onMove can
        // be called directly.
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i));
            }
        }
        // Fails the test when the screen set up no drag support.
        throw new AssertionError("no drag helper");
    }

    @Test
    public void addDeleteDragAndSaveMyApps() throws Exception {
        loginAs("13800000531");
        CategoryAppEditActivity edit = open();
        RecyclerView rv = edit.findViewById(R.id.recyclerView);
        // "我的应用" + 4 apps, the category tabs, the first category's 6 apps
        assertEquals(12, TestSupport.count(rv));
        assertEquals(List.of("信用动态", "政策法规", "通知公告", "标准规范"), mine(rv, 4));
        assertEquals(View.VISIBLE, cell(rv, 0).findViewById(R.id.textViewEditHint).getVisibility());

        // add 信用修复 (all grid: 6 + 4)
        AppsUi.tap(cell(rv, 10).findViewById(R.id.imgViewFlag));
        // Position 10 is the 1 + 4 + 1 = 6 rows before the grid plus 4, the grid's fifth cell; its
        // flag appends that app as the fifth of my apps.
        assertEquals(List.of("信用动态", "政策法规", "通知公告", "标准规范", "信用修复"), mine(rv, 5));
        // delete 政策法规
        AppsUi.tap(cell(rv, 2).findViewById(R.id.imgViewFlag));
        // The flag on one of my apps removes it; position 2 held the second app.
        assertEquals(List.of("信用动态", "通知公告", "标准规范", "信用修复"), mine(rv, 4));
        // drag 信用修复 over 信用动态
        RecyclerView.ViewHolder from = rv.findViewHolderForAdapterPosition(4);
        RecyclerView.ViewHolder to = rv.findViewHolderForAdapterPosition(3);
        // onMove returns true when the move is accepted, and the adapter reorders at once.
        assertTrue(dragCallback(rv).onMove(rv, from, to));
        assertEquals(List.of("信用动态", "通知公告", "信用修复", "标准规范"), mine(rv, 4));

        // tv_ok saves the list; the screen finishes after the server answers, and both refresh
        // events are posted.
        AppsUi.tap(edit.findViewById(R.id.tv_ok));
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", latestToast());
        assertTrue(events.got.stream().anyMatch(e -> e instanceof EventHomeRefresh));
        assertTrue(events.got.stream().anyMatch(e -> e instanceof EventCategoryRefresh));

        // the server kept the order
        CategoryAppEditActivity again = open();
        RecyclerView rv2 = again.findViewById(R.id.recyclerView);
        assertEquals(List.of("信用动态", "通知公告", "信用修复", "标准规范"), mine(rv2, 4));
    }

    @Test
    public void myAppsStopAtSeven() {
        loginAs("13800000532");
        CategoryAppEditActivity edit = open();
        RecyclerView rv = edit.findViewById(R.id.recyclerView);
        AppsUi.tap(cell(rv, 10).findViewById(R.id.imgViewFlag));      // 信用修复: 5
        AppsUi.tap(cell(rv, 12).findViewById(R.id.imgViewFlag));      // 信用异议: 6
        // the second category's grid
        TabLayout tabs = edit.findViewById(R.id.taLayoutHome);
        // Selecting tab 1 replaces the grid with the second category's apps.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // With 6 apps of mine the grid starts at 1 + 6 + 1 = 8, so 法人查询 is the second category's
        // first app.
        assertEquals("法人查询", name(rv, 8));
        AppsUi.tap(cell(rv, 8).findViewById(R.id.imgViewFlag));       // 法人查询: 7
        // 1 header + 7 apps of mine + 1 tab row + 7 grid cells.
        assertEquals(1 + 7 + 1 + 7, TestSupport.count(rv));
        AppsUi.tap(cell(rv, 10).findViewById(R.id.imgViewFlag));      // 双公示: refused
        assertEquals("我的应用最多添加7个应用", latestToast());
        // The count is unchanged after the refused add, so nothing was added past the limit of
        // seven.
        assertEquals(1 + 7 + 1 + 7, TestSupport.count(rv));
    }
}
