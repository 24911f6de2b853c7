/*
 * Starts StandInServer and the launcher activity. On each hop it idles the main looper and builds
 * the activity the current one asked for. The last screen reached has its shown texts printed
 * through TestSupport.shownTexts and its window drawn into a PNG.
 */
package com.caldanor.liaoyang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.caldanor.liaoyang.ui.activity.SplashActivity;
import com.caldanor.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test suite): starts the stand-in backend, launches
 * the app from its launcher activity under Robolectric, follows the screens it opens, then prints
 * the visible texts of the screen it lands on and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        StandInServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Boolean.getBoolean reads a system property, so only -Dguide.seen=true skips the guide.
        if (Boolean.getBoolean("guide.seen")) {
            // As on a later start: the guide was paged through on an earlier one.
            com.caldanor.liaoyang.utils.AppConfig.getInstance(app).set("app_user_guide_show", "false");
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() creates, starts and resumes the activity with the launcher intent, as the system
        // would.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Activity current = splash.get();
        for (int hop = 0; hop < 5; hop++) {
            // Three seconds of looper time per hop lets delayed posts such as the splash timer
            // fire. Robolectric only records started activities, so the loop builds each one
            // itself, at most five deep, and stops once an activity starts nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The next intent must name its component, because the class is loaded from that name.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
        // Real sleeps between idles give background threads, such as network replies, about two
        // seconds to post their results to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        View root = current.getWindow().getDecorView();
        System.out.println("== Screen: " + current.getClass().getSimpleName());
        printTexts(root);
        File out = new File("target/screen.png");
        try {
            // A window that has not been laid out has zero size, so it is measured at 480 by 800
            // pixels instead.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            Bitmap bmp = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            out.getParentFile().mkdirs();
            try (FileOutputStream fo = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
            }
            System.out.println("== Screenshot: " + out.getAbsolutePath());
        } catch (RuntimeException | LinkageError e) {
            System.out.println("== No screenshot: " + e);
        }
    }

    private static void printTexts(View v) {
        for (String text : TestSupport.shownTexts(v)) {
            System.out.println("  " + text);
        }
    }
}
