/*
 * Converts dp to pixels, rounding to the nearest pixel: 3 dp at density 1.5 gives 5.
 */
package com.caldanor.liaoyang.utils;

import android.content.Context;

/**
 * Unit conversion for views.
 */
public class UiUtils {

    public static int Dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
