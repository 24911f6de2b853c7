/*
 * Robolectric tests of MainActivity's double-back exit, with the gap between presses set by
 * advancing the main looper's fake clock. Each test first idles three seconds after startApp, so
 * start-up delays have run before the first press.
 */
package com.caldanor.liaoyang.core;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.caldanor.liaoyang.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Back on the main screen: the first press only warns, a second press within two seconds closes
 * every open screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * Calls onKeyDown directly rather than dispatching through the window, so only the activity's
     * own key handling runs.
     */
    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back(main);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", latestToast());
        // A 1000 ms gap, inside the two-second window, so the next press exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartDoNotExit() {
        MainActivity main = startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back(main);
        // A 2500 ms gap, past the window, so this press only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        back(main);
        assertFalse(main.isFinishing());
        // That second press counts as a new first one.
        back(main);
        assertTrue(main.isFinishing());
    }
}
