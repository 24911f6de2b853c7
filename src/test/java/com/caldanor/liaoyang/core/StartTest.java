/*
 * Robolectric tests of app start-up against a local server, started by startServer or inside
 * startApp. One test walks the four-tab bottom bar, one recreates MainActivity through its
 * ActivityController, and two build SplashActivity directly with the user-guide flag set to false.
 * Time moves only through the main looper's fake clock (idle and idleFor), so the two-second
 * splash and cover-icon delays are checked at points on either side of them.
 */
package com.caldanor.liaoyang.core;

import static com.caldanor.liaoyang.TestSupport.startApp;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.HomePagerAdapter;
import com.caldanor.liaoyang.city.fragment.CategoryCityFragment;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SplashActivity;
import com.caldanor.liaoyang.utils.AppConfig;
import com.caldanor.liaoyang.ui.fragment.CreditFragment;
import com.caldanor.liaoyang.ui.fragment.HomeFragment;
import com.caldanor.liaoyang.ui.fragment.MyselfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The start job: launcher -> splash -> main screen with four tabs; home/credit tabs switch the
 * page, apps/myself tabs send a user without a token to login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each tab is its own view holding a tv_text_tab label, so the label is looked up inside the
     * tab's view, not the whole screen.
     */
    private static String tabText(MainActivity main, int id) {
        return ((TextView) main.findViewById(id).findViewById(R.id.tv_text_tab)).getText().toString();
    }

    @Test
    public void startShowsFourTabsAndSwitchesOrAsksForLogin() {
        MainActivity main = startApp();
        ViewPager pager = main.findViewById(R.id.homeViewPager);
        LinearLayout bar = main.findViewById(R.id.ll_bar_layout);
        assertEquals(4, bar.getChildCount());
        assertEquals("首页", tabText(main, R.id.home_bar));
        assertEquals("应用", tabText(main, R.id.credit_app_bar));
        assertEquals("信用", tabText(main, R.id.probe_bar));
        assertEquals("我的", tabText(main, R.id.myself_bar));
        assertEquals(0, pager.getCurrentItem());
        // The selected state is set on the tab's label, not on the tab view itself.
        assertTrue(main.findViewById(R.id.home_bar).findViewById(R.id.tv_text_tab).isSelected());

        // All four pages are created and show their layouts.
        shadowOf(Looper.getMainLooper()).idle();
        // Every page class must have an instance with a view among the activity's fragments; the
        // inner loop keeps the last match, so duplicates of a class still pass.
        Class<?>[] pages = {HomeFragment.class, CategoryCityFragment.class, CreditFragment.class, MyselfFragment.class};
        for (Class<?> page : pages) {
            Fragment found = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f)) {
                    found = f;
                }
            }
            assertNotNull(page.getSimpleName() + " not created", found);
            assertNotNull(page.getSimpleName() + " has no view", found.getView());
        }

        // The cover icon hides after two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, main.findViewById(R.id.icon).getVisibility());

        // probe_bar is the credit tab; it switches the pager to page 2 and moves the selected
        // state off the home tab.
        main.findViewById(R.id.probe_bar).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.probe_bar).findViewById(R.id.tv_text_tab).isSelected());
        assertTrue(!main.findViewById(R.id.home_bar).findViewById(R.id.tv_text_tab).isSelected());

        ShadowActivity shadow = shadowOf(main);
        // With no token the apps tab starts LoginActivity and leaves the pager on page 2.
        // getNextStartedActivity consumes each intent, so the next check sees only the myself
        // tab's login.
        main.findViewById(R.id.credit_app_bar).performClick();
        Intent login = shadow.getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, pager.getCurrentItem());

        main.findViewById(R.id.myself_bar).performClick();
        login = shadow.getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, pager.getCurrentItem());

        main.findViewById(R.id.home_bar).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void mainScreenIsRebuiltAfterRecreate() {
        startServer();
        // setup runs create, start and resume; recreate then destroys the activity and builds a
        // new one, as a configuration change would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        // HomePagerAdapter holds the category fragment in a static field; after recreate it must
        // name a fragment held by the new activity's manager, not one from the destroyed instance.
        assertNotNull(HomePagerAdapter.categoryCityFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().contains(HomePagerAdapter.categoryCityFragment));
        main.findViewById(R.id.probe_bar).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.homeViewPager)).getCurrentItem());
    }

    @Test
    public void splashWaitsTwoSecondsWhenPhoneStateIsGranted() {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppConfig.getInstance(app).set("app_user_guide_show", "false");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1500 ms, before the two-second delay, nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 600 ms more makes 2100 ms, past the delay: MainActivity is started and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForPermissionsAndGoesOnWhateverTheAnswer() {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        // With the permission denied, the splash asks for it rather than starting its timer.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        AppConfig.getInstance(app).set("app_user_guide_show", "false");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(SplashActivity.REQUEST_PERMISSION_CODE, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // The system permission screen opens; no timer runs meanwhile.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Three seconds go by without any start, so moving on depends on the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Every result is denied, and MainActivity is still started; it comes from the callback
        // itself, since no looper time passes before the check.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
