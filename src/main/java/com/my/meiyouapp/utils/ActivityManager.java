/*
 * Keeps one process-wide list of activities that callers attach and detach, so a single call can
 * finish every tracked activity of a given class. The single instance is created eagerly and is
 * the only way in.
 */
package com.my.meiyouapp.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

//记录需要统一关闭的页面
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        activities.add(activity);
    }

    public void detach(Activity activity) {
        activities.remove(activity);
    }

    public void finish(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    //关闭该类的所有页面
    public void finish(Class<? extends Activity> clazz) {
        // Iterates a copy, because finish(activity) removes entries from the live list during the
        // loop. The class must match exactly, so subclasses are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                finish(activity);
            }
        }
    }
}
