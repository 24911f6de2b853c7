package com.caldanor.liaoyang.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** View lookups and taps for the apps tests. */
final class AppsUi {

    private AppsUi() {
    }

    /** Every non-empty text of the shown TextViews under v, in tree order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || !v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    static TextView findText(View v, String text) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits until a TextView under v shows the text, then taps it or its clickable ancestor. */
    static void tapText(View v, String text) {
        final TextView[] found = new TextView[1];
        TestSupport.waitFor(() -> (found[0] = findText(v, text)) != null);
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

    static Fragment page(Activity a, int viewPagerId, int position) {
        final Fragment[] f = new Fragment[1];
        TestSupport.waitFor(() -> (f[0] = ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + viewPagerId + ":" + position)) != null && f[0].getView() != null);
        return f[0];
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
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
        TestSupport.waitFor(() -> findText(root, text) != null);
    }
}
