/*
 * Writes to Android's log at debug, error and info level under one tag; String.valueOf turns a
 * null message into the text "null".
 */
package com.caldanor.liaoyang.utils;

import android.util.Log;

/**
 * Log shortcuts under one tag.
 */
public class HLogUtil {

    private static final String TAG = "liaoyang";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
