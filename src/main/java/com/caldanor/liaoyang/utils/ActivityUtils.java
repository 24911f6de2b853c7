/*
 * Launches and closes activities with matching slide transitions. Forward moves build an Intent
 * for the target class, copy an optional Bundle into its extras, start it, optionally finish the
 * caller, and then slide the new screen in from the right; finishActivity plays the reverse slide.
 * The shorter overloads delegate to the fuller ones with a null Bundle or a false finish flag.
 * Every helper that takes a Context casts it to Activity, so callers must pass an Activity. The
 * transition call always follows startActivity or finish, because the platform applies a pending
 * transition to the launch or finish that just happened.
 */
package com.caldanor.liaoyang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.AppGuideActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SplashActivity;

public final class ActivityUtils {

    /**
     * Activity滑动方式传参跳转一个新的Activity
     *
     * @param mContext
     * @param clz      目标 Activity
     * @param bundle   参数
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(mContext, clz);
        // A null Bundle just launches the target without extras.
        if (bundle != null)
            intent.putExtras(bundle);
        mContext.startActivity(intent);
        // mContext must really be an Activity, since finish and the transition are only reachable
        // through the cast; with isFinish true, Back from the target no longer returns to the
        // caller.
        if (isFinish) ((Activity) mContext).finish();
        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * 无参跳转
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz, boolean isFinish) {
        Intent intent = new Intent(mContext, clz);
        mContext.startActivity(intent);
        if (isFinish) ((Activity) mContext).finish();
        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }


    /**
     * Activity slide from right 传参跳转一个新的Activity
     *
     * @param mContext
     * @param clz      目标 Activity
     * @param bundle   参数
     */
    public static void startActivitySlideAnimationFinish(Context mContext, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Activity slide from right 不传参跳转一个新的Activity并结束当前的Activity
     *
     * @param mContext
     * @param clz      目标 Activity
     */
    public static void startActivitySlideAnimationFinish(Context mContext, Class<?> clz) {
        Intent intent = new Intent(mContext, clz);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Activity slide from right 传参跳转一个新的Activity
     *
     * @param mContext
     * @param clz      目标 Activity
     * @param bundle   参数
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz, Bundle bundle) {
        // Same as the four-argument form with isFinish false, so the caller stays on the back
        // stack.
        startActivitySlideAnimation(mContext, clz, bundle, false);
    }

    /**
     * Activity slide from right 不传参跳转一个新的Activity
     *
     * @param mContext
     * @param clz      目标 Activity
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz) {
        // No extras and no finish: the target slides in over the caller.
        startActivitySlideAnimation(mContext, clz, null, false);
    }

    /**
     * Activity finish 并且带动画，少部分特殊界面除外
     */
    public static void finishActivity(Activity mContext) {
        mContext.finish();
        // Compares exact runtime classes, so a subclass of one of these screens still gets the
        // reverse slide, while the listed screens close with the default transition.
        if (mContext.getClass() == MainActivity.class
                || mContext.getClass() == LoginActivity.class
                || mContext.getClass() == SplashActivity.class
                || mContext.getClass() == AppGuideActivity.class) {
            // 这些界面关闭时不带动画
        } else {
            // Reverse of the launch slide: the revealed screen comes in from the left as this one
            // leaves to the right.
            mContext.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }

    public static void startActivityResult(Activity activity, Class clz, int requestCode) {
        // Passing null skips the extras step in startActivityResultBundle.
        startActivityResultBundle(activity, clz, null,  requestCode);
    }

    public static void startActivityResultBundle(Activity activity, Class clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        // requestCode comes back to this activity's onActivityResult when the target finishes with
        // a result.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public static void startActivityResultBundleFromFragment(final Fragment fragment, Activity activity, Class clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        // Launching through the fragment routes the result to the fragment's onActivityResult; the
        // activity only supplies the Intent's context and the transition.
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
