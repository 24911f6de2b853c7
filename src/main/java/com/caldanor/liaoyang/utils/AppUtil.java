/*
 * Reads the app's own package and application info from the PackageManager. packageInfo returns
 * null when the lookup fails, and the version getters turn that into 0 or an empty name.
 */
package com.caldanor.liaoyang.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version and channel.
 */
public class AppUtil {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The "CHANNEL" meta-data of the application, or "" when the manifest names none.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app.metaData != null) {
                // The value is read untyped and turned into text with toString, so a numeric
                // meta-data value such as 7 comes back as "7".
                Object channel = app.metaData.get("CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and falls through to the empty result.
            HLogUtil.e("channel: " + e.getMessage());
        }
        return "";
    }
}
