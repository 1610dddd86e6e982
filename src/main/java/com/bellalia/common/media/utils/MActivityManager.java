package com.bellalia.common.media.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of the open medicine and pay screens, so a flow can close all of them at once.
 */
public class MActivityManager {
    private static MActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private MActivityManager() {
    }

    public static synchronized MActivityManager getInstance() {
        if (instance == null) {
            instance = new MActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Removes the activity from the stack (it is not finished here).
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * True when an activity whose class simple name is name is on the stack.
     */
    public boolean containActivitys(String name) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getSimpleName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void finishAllActivityMedie() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
