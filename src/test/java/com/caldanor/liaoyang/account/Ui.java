package com.caldanor.liaoyang.account;

import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** Typing and clicking on the account screens, one main-looper turn per click. */
final class Ui {
    private Ui() {
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, at least 0.6 s after the previous one (the screens' double-tap guards drop faster ones). */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the progress dialog a request opened is closed again (its reply handled). */
    static void waitForReply() {
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> d == null || !d.isShowing());
    }
}
