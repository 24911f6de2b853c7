/*
 * Tests the launch path and the update prompt. launch writes the guide flag into AppConfig, starts
 * SplashActivity with the package's launch intent and idles the main looper three seconds so its
 * delayed start happens. With the flag on, the guide's three pages are tapped through to
 * LoginActivity and the flag ends false. With it off, MainActivity starts and its update check
 * reads the releases that Misc.publish puts on the server. tearDown withdraws them so one test's
 * releases never reach the next, and updateDialog polls until a dialog holding left_btn is
 * showing.
 */
package com.caldanor.liaoyang.misc;

import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.AppGuideActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SplashActivity;
import com.caldanor.liaoyang.utils.AppConfig;
import com.caldanor.standin.Misc;
import com.caldanor.standin.StandInServer;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * From the launcher: the guide pages until the last one, then the app; and the update check of
 * the main screen against the stand-in's releases (same version, optional, forced).
 */
@RunWith(RobolectricTestRunner.class)
public class GuideAndUpdateTest {
    /**
     * Kept from setUp so the tests can publish releases on it and tearDown can withdraw them.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        Misc.withdrawReleases(server);
    }

    /** With the guide flag set, the launcher shows the guide; its last page goes on. */
    @Test
    public void guidePagesThroughAndItsLastPageGoesOn() {
        SplashActivity splash = launch("true");
        AppGuideActivity guide = startNext(splash, AppGuideActivity.class);
        ViewPager pager = ((UltraViewPager) guide.findViewById(R.id.ultraViewpager)).getViewPager();
        assertEquals(3, pager.getAdapter().getCount());

        // The first tap only turns the page: the pager moves to index 1 and no activity is started
        // yet.
        tapCurrentPage(guide, pager);
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(guide).getNextStartedActivity());
        tapCurrentPage(guide, pager);
        assertEquals(2, pager.getCurrentItem());
        // A tap on the last page, index 2, leaves the guide for LoginActivity and finishes it.
        tapCurrentPage(guide, pager);

        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Leaving the guide clears the flag, so a later start that does not call launch() skips
        // the guide.
        assertFalse(AppConfig.getInstance(guide).getBoolean("app_user_guide_show"));

        // the next start goes straight to the main screen
        SplashActivity again = startSplash();
        assertEquals(MainActivity.class.getName(), nextOf(again).getComponent().getClassName());
    }

    /** Same version: the installed version is the newest, so no dialog. */
    @Test
    public void sameVersionShowsNoUpdate() {
        MainActivity main = startNext(launch("false"), MainActivity.class);
        // No dialog is awaited here, so 1.5 s of wall and looper time give the update check its
        // chance to answer before asserting none shows.
        idleFor(1500);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || !d.isShowing());
        assertFalse(main.isFinishing());
    }

    /** Optional: the dialog tells what is new; cancel keeps the app open. */
    @Test
    public void optionalUpdateCanBeCancelled() {
        // The second argument, 0 here and 1 for the forced release below, marks whether a release
        // is forced; the text is what the dialog's subtitle must show.
        Misc.publish(server, 2, 0, "新增诚信活动");
        MainActivity main = startNext(launch("false"), MainActivity.class);
        Dialog d = updateDialog();
        assertEquals("新增诚信活动", ((TextView) d.findViewById(R.id.tv_subtitle_view)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.left_btn).getVisibility());
        d.findViewById(R.id.left_btn).performClick();
        // The click's effects run on the main looper; idling 100 ms lets the dismissal happen
        // before isShowing is read.
        idleFor(100);
        assertFalse(d.isShowing());
        assertFalse(main.isFinishing());
    }

    /** Forced: a forced release skipped over makes cancel close the app; update starts. */
    @Test
    public void forcedUpdateClosesOnCancel() {
        // Version 2 is forced and version 3 is not. The dialog shows the newest text, yet because
        // the skipped version 2 was forced, cancelling finishes MainActivity.
        Misc.publish(server, 2, 1, "安全更新");
        Misc.publish(server, 3, 0, "界面优化");
        MainActivity main = startNext(launch("false"), MainActivity.class);
        Dialog d = updateDialog();
        assertEquals("界面优化", ((TextView) d.findViewById(R.id.tv_subtitle_view)).getText().toString());
        d.findViewById(R.id.left_btn).performClick();
        idleFor(100);
        assertTrue(main.isFinishing());

        // A fresh launch brings the dialog back; right_btn is the update choice and, unlike
        // cancel, leaves the main screen open.
        MainActivity again = startNext(launch("false"), MainActivity.class);
        Dialog d2 = updateDialog();
        d2.findViewById(R.id.right_btn).performClick();
        idleFor(100);
        assertFalse(d2.isShowing());
        assertFalse(again.isFinishing());
    }

    // ---- helpers ----

    private static SplashActivity launch(String guideFlag) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppConfig.getInstance(app).checkConfigFile();
        // The flag is stored as the string "true" or "false", which getBoolean later reads back.
        AppConfig.getInstance(app).set("app_user_guide_show", guideFlag);
        return startSplash();
    }

    private static SplashActivity startSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Three seconds of looper time let the splash's delayed work run, so its next activity has
        // been started when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private static Intent nextOf(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static Dialog updateDialog() {
        // Requiring left_btn in the newest showing dialog keeps some other dialog shown first from
        // ending the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.left_btn) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the page the pager shows (the child laid out at its scroll position). */
    private static void tapCurrentPage(AppGuideActivity guide, ViewPager pager) {
        View root = guide.getWindow().getDecorView();
        // The window is measured and laid out at 1080x1920 so the pager's children get real left
        // edges and the pager a real width, which the search below compares.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idleFor(600);
        View current = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals current index times pager width;
            // for index 1 on a 1080-wide pager, that is the child at left 1080.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                current = pager.getChildAt(i);
            }
        }
        assertNotNull(current);
        current.performClick();
        idleFor(600);
    }

    /**
     * Advances the main looper 50 ms per step and sleeps 20 ms between steps until ms of wall time
     * have passed. This lets answers from other threads post back and run, and the loop runs at
     * least once even for a tiny ms.
     */
    private static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until the deadline.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }
}
