package com.weltedor.kingmall.utils;

import com.weltedor.kingmall.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The open screens, in the order they were created; BaseActivity adds and removes itself.
 */
public class ActivityCollector {

    /**
     * Static, so the list lives as long as the process; a screen stays in it until it removes
     * itself.
     */
    private static final List<BaseActivity> activities = new ArrayList<>();

    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * The most recent open screen of the given class, or null.
     */
    public static BaseActivity getActivity(Class<?> cls) {
        // Walks from the end so the newest screen of that class wins when several are open.
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Exact class match: a subclass of cls does not count.
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every open screen except those of the given classes.
     */
    public static void removeAll(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        // Loops over a copy, so a screen removing itself from the live list during the loop cannot
        // break the iteration.
        for (BaseActivity activity : new ArrayList<>(activities)) {
            // Screens already finishing are skipped, so finish() is not called twice.
            if (!kept.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
