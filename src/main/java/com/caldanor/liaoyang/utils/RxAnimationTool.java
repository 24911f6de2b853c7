package com.caldanor.liaoyang.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shrinks a view (for instance a logo) out of the keyboard's way and back.
 */
public class RxAnimationTool {

    private static final long DURATION = 300;

    /**
     * Scales view down to scale, anchored at its bottom centre, and moves it up by dist pixels.
     */
    public static void zoomIn(final View view, float scale, float dist) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale),
                ObjectAnimator.ofFloat(view, "translationY", 0.0f, -dist));
        set.setDuration(DURATION);
        set.start();
    }

    /**
     * Undoes zoomIn: from scale back to full size and back into place.
     */
    public static void zoomOut(final View view, float scale) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f),
                ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0));
        set.setDuration(DURATION);
        set.start();
    }
}
