/*
 * Drives MainActivity under Robolectric against the test server started before each test, and each
 * test logs in with its own phone number. openAppsTab is the shared entry: it logs in, builds the
 * activity, taps the apps tab bar and polls until the apps page's RecyclerView holds the expected
 * number of sections, leaving controller, main, page and list set for the test body. Taps go
 * through AppsUi, which idles the main looper around each click. Started screens are read back
 * only as Intents, except the authorization screen, which is built from its Intent so the grant
 * can be completed.
 */
package com.caldanor.liaoyang.apps;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.city.activity.AppAuthActivity;
import com.caldanor.liaoyang.city.activity.CityActivityActivity;
import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activityhushi.ServiceItemCreditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Tab 1: the apps by category, opening native and web apps, the authorization on first use. */
@RunWith(RobolectricTestRunner.class)
public class AppsTabTest {

    /**
     * Kept so tests can pause and resume the main screen, which makes the apps page load its
     * sections again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The fragment view of homeViewPager's page at index 1, the apps tab; list is the RecyclerView
     * of sections inside it.
     */
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Runs before each test so the app's requests reach a server; the retry test calls
        // startServer again and uses its returned state to drop a token.
        startServer();
    }

    /** Logs in, opens the app and switches to the apps tab; waits for its sections. */
    private void openAppsTab(String phone, int sections) {
        // Login comes before the activity is built, so MainActivity starts with a logged-in user.
        loginAs(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AppsUi.tap(main.findViewById(R.id.credit_app_bar));
        page = TestSupport.page(main, R.id.homeViewPager, 1).getView();
        list = page.findViewById(R.id.recyclerView);
        // Sections arrive asynchronously, so the count is polled: 5 is the title strip plus four
        // categories, and it becomes 6 once a recently used row exists.
        waitFor(() -> TestSupport.count(list) == sections);
    }

    @Test
    public void browseShowsTheTitleStripAndEachCategoryGrid() {
        openAppsTab("13800000501", 5);
        // A current item of 1 shows that the tab tap moved the pager to the apps page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.homeViewPager)).getCurrentItem());
        // The shown texts go into the failure message so a missing title shows what was on screen
        // instead.
        assertTrue(TestSupport.shownTexts(page).toString(), TestSupport.shownTexts(page).containsAll(java.util.List.of("全部应用", "行政服务", "信用动态", "信用异议")));
        assertNull("a new user has no recently used apps", TestSupport.findShownText(page, "最近使用"));
        // the "行政服务" section carries its sub-title
        assertTrue(TestSupport.shownTexts(page).contains("信用服务及查询"));
    }

    @Test
    public void homeServiceIconScrollsTheTabToItsCategory() {
        openAppsTab("13800000502", 5);
        AppsUi.tap(main.findViewById(R.id.home_bar));
        // the home page's credit services: an icon per category of this tab
        View home = TestSupport.page(main, R.id.homeViewPager, 0).getView();
        // A one-element array lets the lambda hand the found view out, since a lambda can only
        // capture effectively final locals.
        final TextView[] title = new TextView[1];
        waitFor(() -> {
            // The home page is measured and laid out at a fixed 1080 by 20000 on each poll so that
            // its lower rows are laid out and can be found as shown text.
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            home.layout(0, 0, 1080, 20000);
            return (title[0] = TestSupport.findShownText(home, "信易游")) != null;
        });
        View item = title[0];
        // Walks up from the title text to the nearest ancestor that contains the icon view, so the
        // icon tapped is the one in 信易游's own cell and not another cell's.
        while (item.findViewById(R.id.addService_ItemImage) == null) {
            item = (View) item.getParent();
        }
        AppsUi.tap(item.findViewById(R.id.addService_ItemImage));
        waitFor(() -> ((ViewPager) main.findViewById(R.id.homeViewPager)).getCurrentItem() == 1);
        // category 信易游 is the fourth section, after the title strip
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        waitFor(() -> {
            // Each poll advances 500 ms of main-looper time so any scroll posted by the tap can
            // run until position 4 is the first visible row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return lm.findFirstVisibleItemPosition() == 4;
        });
    }

    @Test
    public void nativeShortcutsOpenTheirScreens() {
        openAppsTab("13800000503", 5);
        AppsUi.tapText(page, "信用动态");
        // nextStarted only reads the started Intent and checks its class; the screen itself is not
        // created.
        Intent dynamic = AppsUi.nextStarted(main, DissentRepairControllerActivity.class);
        assertEquals("getNewData", dynamic.getStringExtra("columnCode"));
        assertEquals("2", dynamic.getStringExtra("newType"));
        AppsUi.tapText(page, "信用修复");
        Intent repair = AppsUi.nextStarted(main, ServiceItemCreditActivity.class);
        assertEquals("repair", repair.getStringExtra("type"));
        // The repair screen gets the current account id from KernelApplication as its userId
        // extra.
        assertEquals(KernelApplication.getAcId(), repair.getStringExtra("userId"));
        // 诚信活动 lies further down, so the list is scrolled to position 4 before its text is looked
        // for.
        list.scrollToPosition(4);
        AppsUi.tapText(page, "诚信活动");
        assertEquals("home", AppsUi.nextStarted(main, CityActivityActivity.class).getStringExtra("TYPE"));
        // After the three expected starts, any further Intent must have no component, so no
        // authorization screen was queued for these native apps.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertTrue("a native app needs no authorization", more == null || more.getComponent() == null);
    }

    @Test
    public void webAppAsksAuthorizationFirstThenOpensWithTheAppToken() {
        openAppsTab("13800000504", 5);
        // Read before the tap because the web page URL must carry this user's token.
        String token = KernelApplication.getUserToken();
        list.scrollToPosition(3);
        AppsUi.tapText(page, "公积金查询");
        // On first use a web app opens AppAuthActivity instead of its page, passing the app's id
        // and title as extras.
        Intent ask = AppsUi.nextStarted(main, AppAuthActivity.class);
        assertEquals("301", ask.getStringExtra("id"));
        assertEquals("公积金查询", ask.getStringExtra("title"));

        // Built from the captured Intent so the real authorization screen runs with exactly the
        // extras the tab sent.
        AppAuthActivity auth = Robolectric.buildActivity(AppAuthActivity.class, ask).setup().get();
        assertEquals("公积金查询", ((android.widget.TextView) auth.findViewById(R.id.title)).getText().toString());
        // not ticked: nothing is sent
        AppsUi.tap(auth.findViewById(R.id.un_authorization));
        // With the box unticked, confirm only shows this toast and the screen stays open.
        assertEquals("请阅读并同意授权协议", latestToast());
        assertFalse(auth.isFinishing());
        ((RadioButton) auth.findViewById(R.id.isAuth)).setChecked(true);
        // Once isAuth is ticked the same button sends the grant, and the screen finishes when the
        // server accepts it.
        AppsUi.tap(auth.findViewById(R.id.un_authorization));
        waitFor(auth::isFinishing);
        assertEquals("授权成功", latestToast());

        // The same tile now leads straight to WebUrlActivity, because the app is authorized.
        AppsUi.tapText(page, "公积金查询");
        Intent web = AppsUi.nextStarted(main, WebUrlActivity.class);
        String url = web.getStringExtra("url");
        // The URL joins the app id, the user's token and a city code; contains is used so the
        // server base address is not fixed in the test.
        assertTrue(url, url.contains("/static/apps/301.html?appToken=" + token + "&cityCode=350100"));
        assertEquals("公积金查询", web.getStringExtra("title"));

        // back on the tab, the app heads the recently used row
        controller.pause().resume();
        // The resume reloads the tab, and the sixth section is the new recently used row.
        waitFor(() -> TestSupport.count(list) == 6);
        list.scrollToPosition(0);
        // Idles so the scroll back to the top lays out its rows before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The second shown text on the page must be the recently used heading, which places the
        // new row directly after the title strip.
        assertEquals("最近使用", TestSupport.shownTexts(page).get(1));
    }

    @Test
    public void failedLoadShowsRetryThatLoadsOnce() {
        openAppsTab("13800000505", 5);
        // the login is dropped on the server side: the next load fails
        startServer().state.tokens.remove(KernelApplication.getUserToken());
        // The resume after the token was removed starts a load that the server refuses.
        controller.pause().resume();
        View error = page.findViewById(R.id.viewError);
        // viewError is shown when that load fails.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // Logging in again gives a token the server accepts, so the retry can succeed.
        loginAs("13800000505");
        AppsUi.tap(error);
        waitFor(() -> error.getVisibility() == View.GONE);
        // Exactly five sections, not more, shows the retry loaded one set of sections rather than
        // appending a second copy.
        waitFor(() -> TestSupport.count(list) == 5);
    }
}
