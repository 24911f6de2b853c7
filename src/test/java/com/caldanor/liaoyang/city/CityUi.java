package com.caldanor.liaoyang.city;

import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SplashActivity;
import com.caldanor.liaoyang.utils.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Starting the app, users, and looking at and clicking views, for the city screens' tests. */
final class CityUi {
    private static final AtomicLong PHONE = new AtomicLong(13900009000L);

    private CityUi() {
    }

    /** From the launcher (guide already seen): Splash, then Main on the home tab. */
    static MainActivity launchToMain() {
        resetClickGuard();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppConfig.getInstance(app).checkConfigFile();
        AppConfig.getInstance(app).set("app_user_guide_show", "false");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = startNext(splash, MainActivity.class);
        idle();
        return main;
    }

    /**
     * ButtonUtil keeps the time of the last accepted tap in a static field, which outlives a test
     * while the app's clock starts again: forget it, as a new app process would.
     */
    static void resetClickGuard() {
        try {
            java.lang.reflect.Field f = com.caldanor.liaoyang.utils.ButtonUtil.class.getDeclaredField("lastClick");
            f.setAccessible(true);
            f.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A new logged-in user without real-name certification; returns the phone. */
    static String newUser() {
        String phone = String.valueOf(PHONE.incrementAndGet());
        loginAs(phone);
        return phone;
    }

    /** A new logged-in, certified user; returns the phone. */
    static String newCertifiedUser() {
        String phone = String.valueOf(PHONE.incrementAndGet());
        String token = loginAs(phone);
        assertEquals(200, post("app/account/realNameAuthentication", token, "name", "李四", "identityCard", idCard(phone)));
        loginAs(phone);
        assertEquals(1, KernelApplication.getIsCertification());
        return phone;
    }

    /** A well-formed ID card number (with its check character) that differs per phone. */
    static String idCard(String phone) {
        String body = "211004" + "19880202" + phone.substring(phone.length() - 3);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * w[i];
        }
        return body + "10X98765432".charAt(sum % 11);
    }

    static int post(String path, String token, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request.Builder rb = new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.url) + path).post(form.build());
        if (token != null) {
            rb.header("app_token", token);
        }
        try (Response r = new OkHttpClient().newCall(rb.build()).execute()) {
            return r.code();
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the tree out at phone width and the given height, so lists bind their rows. */
    static void layout(View root, int heightPx) {
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, heightPx);
        idle();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static List<String> texts(View root) {
        layout(root, 20000);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        layout(root, 20000);
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Clicks after the fast-click guard's half second has passed on the app's clock. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Waits until the progress dialog of the last request is closed again (its reply handled). */
    static void waitForReply() {
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> d == null || !d.isShowing());
        idle();
    }

    /** The next screen the activity started, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return startNext(from, type);
    }
}
