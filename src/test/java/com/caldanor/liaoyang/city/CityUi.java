package com.caldanor.liaoyang.city;

import static com.caldanor.liaoyang.TestSupport.click;
import static com.caldanor.liaoyang.TestSupport.findVisibleText;
import static com.caldanor.liaoyang.TestSupport.idle;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.post;
import static com.caldanor.liaoyang.TestSupport.resetClickGuard;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.visibleTexts;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SplashActivity;
import com.caldanor.liaoyang.utils.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;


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

    /** Lays the tree out at phone width and the given height, so lists bind their rows. */
    static void layout(View root, int heightPx) {
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, heightPx);
        idle();
    }

    static List<String> texts(View root) {
        layout(root, 20000);
        return visibleTexts(root);
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        layout(root, 20000);
        View v = findVisibleText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Waits until the progress dialog of the last request is closed again (its reply handled). */
    static void waitForReply() {
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> d == null || !d.isShowing());
        idle();
    }
}
