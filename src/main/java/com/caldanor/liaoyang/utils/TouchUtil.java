package com.caldanor.liaoyang.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens a small view's touch area.
 */
public class TouchUtil {

    /**
     * Makes view react to touches up to expandDp dp outside its bounds, on every side.
     */
    public static void createTouchDelegate(final View view, final int expandDp) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                int px = UiUtils.Dp2Px(view.getContext(), expandDp);
                rect.top -= px;
                rect.bottom += px;
                rect.left -= px;
                rect.right += px;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
