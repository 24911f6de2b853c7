package com.caldanor.liaoyang.utils;

import android.os.SystemClock;

/**
 * Guards buttons against double taps.
 */
public class ButtonUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClick = -1;

    /**
     * True when this tap comes less than half a second after the last accepted one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < MIN_INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
