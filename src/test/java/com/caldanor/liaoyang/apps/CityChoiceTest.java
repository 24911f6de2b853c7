/*
 * Opens CityChoiceActivity by Intent and drives its list, IndexBar and search box against the test
 * server, while an EditAppsTest.Events listener registered on the app's bus records what is
 * posted. open waits until the first rows are loaded and returns the screen. The main test picks a
 * city through the index bar and checks it is saved on the user info and that a home refresh is
 * posted. It then runs a category search so that city is recorded as visited, and reopens the
 * screen to see the history row.
 */
package com.caldanor.liaoyang.apps;

import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.event.EventHomeRefresh;
import com.caldanor.liaoyang.ui.activity.CategoryAppSearchActivity;
import com.caldanor.liaoyang.ui.activity.CityChoiceActivity;
import com.caldanor.liaoyang.ui.view.IndexBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Choosing the city (CityChoiceActivity), started by Intent as the home header would. */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    /**
     * Reuses EditAppsTest's bus listener; it is registered before and unregistered after each test
     * so the bus does not keep it.
     */
    private final EditAppsTest.Events events = new EditAppsTest.Events();

    @Before
    public void setUp() {
        startServer();
        BusManager.getBus().register(events);
    }

    @After
    public void tearDown() {
        BusManager.getBus().unregister(events);
    }

    private static CityChoiceActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CityChoiceActivity.class);
        CityChoiceActivity c = Robolectric.buildActivity(CityChoiceActivity.class, i).setup().get();
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        // Rows load asynchronously; any row at all means the list has arrived.
        waitFor(() -> TestSupport.count(rv) > 0);
        return c;
    }

    @Test
    public void chooseACityByItsIndexLetter() {
        loginAs("13800000541");
        CityChoiceActivity c = open();
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        IndexBar bar = c.findViewById(R.id.indexBar);
        // the credit-score cities first, then every city by pinyin
        assertEquals(16, TestSupport.count(rv));
        // The index begins with * for the credit-score group, followed by each initial that has
        // cities.
        assertEquals(List.of("*", "A", "B", "C", "D", "F", "H", "J", "L", "P", "S", "T", "Y"), bar.getLetters());
        assertTrue(TestSupport.shownTexts(c.getWindow().getDecorView()).contains("开通信用分城市"));

        // slide to "D": the list jumps to 大连 and the letter shows
        int s = bar.getLetters().indexOf("D");
        // The touch goes to the middle of the letter's slot: for D at index 4 of 13 letters on a
        // bar of height H, y = 4.5 * H / 13.
        float y = (s + 0.5f) * bar.getHeight() / bar.getLetters().size();
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough to select a letter; x = 5 keeps the touch inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("D", ((TextView) c.findViewById(R.id.textViewLetter)).getText().toString());
        assertEquals(View.VISIBLE, c.findViewById(R.id.textViewLetter).getVisibility());
        // The first visible row after the jump must be 大连, the first city under D.
        int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("大连", ((TextView) rv.findViewHolderForAdapterPosition(first).itemView
                .findViewById(R.id.textViewCityName)).getText().toString());

        AppsUi.tapText(rv, "大连");
        // Choosing a city closes the screen, saves its id and name on the user info and posts
        // EventHomeRefresh.
        assertTrue(c.isFinishing());
        assertEquals("210200", KernelApplication.getmUserInfo().city_id);
        assertEquals("大连", KernelApplication.getmUserInfo().city_name);
        assertTrue(events.got.stream().anyMatch(e -> e instanceof EventHomeRefresh));

        // a search made for that city puts it in the history rows
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CategoryAppSearchActivity.class);
        i.putExtra("keyWord", "信用");
        // A category search made while 大连 is current records it as visited.
        CategoryAppSearchActivity search = Robolectric.buildActivity(CategoryAppSearchActivity.class, i).setup().get();
        // textViewTopTitle turning visible marks the search result as loaded.
        waitFor(() -> search.findViewById(R.id.textViewTopTitle).getVisibility() == View.VISIBLE);
        CityChoiceActivity again = open();
        assertEquals("大连", ((TextView) again.findViewById(R.id.textViewCurrentLocation)).getText().toString());
        AppsUi.waitForText(again.getWindow().getDecorView(), "历史访问城市");
        // Once history exists, the index bar's first letter is #.
        assertEquals("#", ((IndexBar) again.findViewById(R.id.indexBar)).getLetters().get(0));
    }

    @Test
    public void searchNarrowsTheList() {
        loginAs("13800000542");
        CityChoiceActivity c = open();
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        // Searching 大 leaves a single row, and the index bar keeps only its letter D.
        AppsUi.search(c.findViewById(R.id.editTextSearch), "大");
        waitFor(() -> TestSupport.count(rv) == 1);
        assertEquals(List.of("D"), ((IndexBar) c.findViewById(R.id.indexBar)).getLetters());
        // a name that matches nothing keeps the rows shown
        AppsUi.search(c.findViewById(R.id.editTextSearch), "无此城市");
        // A search with no match leaves the previously filtered row in place rather than emptying
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, TestSupport.count(rv));
    }
}
