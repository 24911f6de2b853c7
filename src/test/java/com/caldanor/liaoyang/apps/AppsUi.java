package com.caldanor.liaoyang.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanor.liaoyang.TestSupport;

import java.time.Duration;

/** View lookups and taps for the apps tests. */
final class AppsUi {

    private AppsUi() {
    }

    /** Waits until a TextView under v shows the text, then taps it or its clickable ancestor. */
    static void tapText(View v, String text) {
        final TextView[] found = new TextView[1];
        TestSupport.waitFor(() -> (found[0] = TestSupport.findShownText(v, text)) != null);
        View c = found[0];
        while (c != null && !c.isClickable()) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        assertNotNull("nothing clickable shows " + text, c);
        tap(c);
    }

    /** Taps a view after more than half a second (the app drops faster repeat taps). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text and presses the keyboard's search key. */
    static void search(EditText e, String text) {
        e.setText(text);
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started, checked for its class (not created). */
    static Intent nextStarted(Activity from, Class<?> expected) {
        final Intent[] next = new Intent[1];
        // permission requests are skipped
        TestSupport.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static void waitForText(View root, String text) {
        TestSupport.waitFor(() -> TestSupport.findShownText(root, text) != null);
    }
}
