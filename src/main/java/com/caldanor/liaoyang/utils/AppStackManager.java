package com.caldanor.liaoyang.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first. Screens add themselves when created and remove themselves
 * when destroyed.
 */
public class AppStackManager {

    private static final AppStackManager INSTANCE = new AppStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppStackManager getAppStackManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeOfStack(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest open screen, or null when none is open.
     */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Closes every open screen, which ends the app.
     */
    public void AppExit() {
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
