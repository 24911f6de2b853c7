package com.caldanor.liaoyang.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup for form screens: the keyboard starts hidden and the window resizes above it, so
 * the form's layout listeners see the keyboard come and go.
 */
public class KeepWindowUtils {

    private static final KeepWindowUtils INSTANCE = new KeepWindowUtils();

    public static KeepWindowUtils getInstance() {
        return INSTANCE;
    }

    public void setWindowStatus(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
