/*
 * Looks up the activity's focused view and the input method service. If either is missing, nothing
 * happens; otherwise the view is focused again and an implicit show request is sent.
 */
package com.caldanor.liaoyang.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the soft keyboard for the screen's focused view.
 */
public class KeyBoardUtil {

    public static void showSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && im != null) {
            view.requestFocus();
            im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
