package com.caldanor.liaoyang.utils;

import android.content.Context;
import android.os.SystemClock;

import com.caldanor.liaoyang.KernelApplication;

/**
 * Guards buttons against double taps.
 */
public class ButtonUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClick;
    /** The app run the last accepted tap belongs to; taps of an earlier run never count. */
    private static Context lastRun;

    /**
     * True when this tap comes less than half a second after the last accepted one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        Context run = KernelApplication.getAppContext();
        if (lastRun == run && now - lastClick >= 0 && now - lastClick < MIN_INTERVAL) {
            return true;
        }
        lastRun = run;
        lastClick = now;
        return false;
    }
}
