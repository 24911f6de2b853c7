/*
 * Shows short toasts and silently skips null or empty text. show uses the application context, so
 * it works without an activity; shortShow uses the caller's context.
 */
package com.caldanor.liaoyang.utils;

import android.content.Context;
import android.widget.Toast;

import com.caldanor.liaoyang.KernelApplication;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void show(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(KernelApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortShow(Context context, String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
