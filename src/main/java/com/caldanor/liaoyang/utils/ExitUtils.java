package com.caldanor.liaoyang.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * "Press Back twice to exit": the first press on a screen shows a hint, a second press on the
 * same screen within two seconds means exit.
 */
public class ExitUtils {

    public static final long EXIT_INTERVAL = 2000;

    private static final ExitUtils INSTANCE = new ExitUtils();

    private WeakReference<Activity> lastActivity = new WeakReference<>(null);
    private long lastPress;

    public static ExitUtils getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isExit(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        if (lastActivity.get() == activity && now - lastPress < EXIT_INTERVAL) {
            lastActivity = new WeakReference<>(null);
            return true;
        }
        lastActivity = new WeakReference<>(activity);
        lastPress = now;
        Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        return false;
    }
}
