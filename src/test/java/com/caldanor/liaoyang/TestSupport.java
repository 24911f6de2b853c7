package com.caldanor.liaoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.caldanor.liaoyang.model.bean.LoginDataBean;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared test helpers: the stand-in server, waiting for network replies on the main looper, and
 * a login through the stand-in's endpoints stored as LoginActivity stores it.
 */
public final class TestSupport {

    public static final long TIMEOUT_MS = 10000;

    private TestSupport() {
    }

    /** Starts the stand-in once per JVM on the port of the base URL setting. */
    public static StandInServer startServer() {
        try {
            return StandInServer.ensureStarted();
        } catch (IOException e) {
            throw new AssertionError("stand-in server did not start", e);
        }
    }

    /** Idles the main looper until the condition holds, failing the test after TIMEOUT_MS. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, TIMEOUT_MS);
    }

    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /**
     * Waits until the activity starts another one, then creates, starts and resumes it (with the
     * intent it was given) and returns it.
     */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /**
     * Starts the app from its launcher activity (phone-state permission granted, the splash
     * timer run) and returns the MainActivity it opens.
     */
    public static com.caldanor.liaoyang.ui.activity.MainActivity startApp() {
        startServer();
        // A new process: the double-tap guard has seen no tap yet (its static outlives the
        // previous test, whose clock ran further).
        resetClickGuard();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        com.caldanor.liaoyang.utils.AppConfig.getInstance(app).set("app_user_guide_show", "false");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(com.caldanor.liaoyang.ui.activity.SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        return startNext(splash, com.caldanor.liaoyang.ui.activity.MainActivity.class);
    }

    /**
     * ButtonUtil keeps the time of the last accepted tap in a static field, which outlives a test
     * while the app's clock starts again: forget it, as a new app process would.
     */
    public static void resetClickGuard() {
        try {
            java.lang.reflect.Field last = com.caldanor.liaoyang.utils.ButtonUtil.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((android.widget.TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, at least 0.6 s after the previous one (the screens' double-tap guards drop faster ones). */
    public static void click(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Waits until the progress dialog a request opened is closed again (its reply handled). */
    public static void waitForReply() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> d == null || !d.isShowing());
    }

    /** The activity's first fragment of the type. */
    public static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragment a FragmentPagerAdapter has added at a position (once the pager made it). */
    public static androidx.fragment.app.Fragment page(Activity a, int viewPagerId, int position) {
        final androidx.fragment.app.Fragment[] f = new androidx.fragment.app.Fragment[1];
        waitFor(() -> (f[0] = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + viewPagerId + ":" + position)) != null && f[0].getView() != null);
        return f[0];
    }

    public static int count(androidx.recyclerview.widget.RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The activity's window's top view. */
    public static android.view.View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Every non-empty text of the VISIBLE TextViews under v (and under VISIBLE parents), in tree order. */
    public static java.util.List<String> visibleTexts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collectVisible(v, out);
        return out;
    }

    private static void collectVisible(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectVisible(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first VISIBLE TextView (under VISIBLE parents) under v showing exactly the text, or null. */
    public static android.view.View findVisibleText(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View hit = findVisibleText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Every non-empty text of the shown TextViews under v, in tree order. */
    public static java.util.List<String> shownTexts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collectShown(v, out);
        return out;
    }

    private static void collectShown(android.view.View v, java.util.List<String> out) {
        if (v == null || !v.isShown()) {
            return;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectShown(g.getChildAt(i), out);
            }
        }
    }

    /** The first shown TextView under v with exactly the text, or null. */
    public static android.widget.TextView findShownText(android.view.View v, String text) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return (android.widget.TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.TextView t = findShownText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Posts the form (key, value, ...) to the stand-in's path with the token; returns the HTTP code. */
    public static int post(String path, String token, String... kv) {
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

    /** The text of the latest toast (AlertUtils' own toast view or a plain one), or null. */
    public static String latestToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            android.widget.TextView text = t.getView().findViewById(R.id.title_text);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The latest SMS code the stand-in sent to the phone (what its console prints). */
    public static String smsCode(String phone) {
        String code = startServer().state.latestCode(phone);
        assertNotNull("no SMS code sent to " + phone, code);
        return code;
    }

    /**
     * Logs the phone in by SMS code through the stand-in's endpoints (a new phone is registered),
     * then stores the login data, the token and the profile as LoginActivity does. Returns the
     * token.
     */
    public static String loginAs(String phone) {
        startServer();
        String base = RuntimeEnvironment.getApplication().getString(R.string.url);
        OkHttpClient client = new OkHttpClient();
        Gson gson = new Gson();
        JsonObject sent = post(client, base + "app/accountHaveVCode/sendCode", null,
                new FormBody.Builder().add("telephone", phone).build());
        JsonObject login = post(client, base + "app/accountHaveVCode/registerOrLogin", null,
                new FormBody.Builder().add("telephone", phone).add("v_code", smsCode(phone))
                        .add("requestId", sent.get("requestId").getAsString()).build());
        LoginDataBean loginData = gson.fromJson(login, LoginDataBean.class);
        KernelApplication.setUserToken(loginData.getApp_token());
        SPUtil.putObject("login_data", KernelApplication.SP_USER, loginData);

        JsonObject u = post(client, base + "app/account/queryAccountInfo", loginData.getApp_token(),
                new FormBody.Builder().build());
        KernelApplication.setAcId(str(u, "acId"));
        KernelApplication.setCreditScoreName(str(u, "creditScoreName"));
        KernelApplication.setCreditScore(u.get("creditScore").getAsInt() + "");
        KernelApplication.setIsCertification(u.get("isAttestation").getAsInt());
        KernelApplication.setCreditLevelName(str(u, "creditLevelName"));
        KernelApplication.setUserId(u.get("id").getAsInt() + "");
        KernelApplication.setUserHeadIcon(u.get("headPortraitUrl").isJsonNull() ? "null" : str(u, "headPortraitUrl"));
        KernelApplication.setUserPhone(str(u, "telephone"));
        KernelApplication.setUserName(str(u, "name"));
        KernelApplication.setNoRealName(str(u, "userName"));
        return loginData.getApp_token();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static JsonObject post(OkHttpClient client, String url, String token, FormBody body) {
        Request.Builder rb = new Request.Builder().url(url).post(body);
        if (token != null) {
            rb.header("app_token", token);
        }
        try (Response r = client.newCall(rb.build()).execute()) {
            String text = r.body().string();
            if (!r.isSuccessful()) {
                throw new AssertionError(url + " -> " + r.code() + " " + text);
            }
            return new Gson().fromJson(text, JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }
}
