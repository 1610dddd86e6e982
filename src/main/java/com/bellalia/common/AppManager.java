/*
 * Keeps one process-wide stack of live activities, oldest at the bottom, and finishes them singly,
 * by class, above a given class, or all at once. Base activities push themselves on creation and
 * remove themselves on destruction. Reads and writes of the stack lock on the single instance.
 * Each bulk method first copies the stack with snapshot and then finishes from the copy, because
 * finishActivity removes entries from the live stack while the loop runs.
 */
package com.bellalia.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出。
 * Base activities add themselves in onCreate and remove themselves in onDestroy; the last one
 * added is the current one.
 */
public class AppManager {

    /**
     * Stays null until the first addActivity, so every reader checks for null; the last element is
     * the current activity.
     */
    private static Stack<Activity> activityStack;
    /**
     * volatile lets the double-checked creation below publish a fully built instance to other
     * threads.
     */
    private static volatile AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        // The unlocked check skips locking once the instance exists; the second check, under the
        // class lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈，已在栈中的不会重复添加
     */
    public synchronized void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are ignored, so a re-added activity keeps its place: with [A, B], adding A
        // leaves [A, B] and B stays current.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 把Activity移出堆栈（不结束它），用于Activity销毁时
     */
    public synchronized void removeActivity(Activity activity) {
        if (activityStack != null && activity != null) {
            // Only one copy can be present, since addActivity refuses duplicates.
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），没有时返回null
     */
    public synchronized Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的Activity，并把它移出堆栈
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The entry is removed even if the activity is already finishing; finish is called outside
        // the lock and only once.
        synchronized (this) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity（所有实例）
     */
    public void finishActivity(Class<?> cls) {
        // The class must match exactly, so subclasses of cls are not finished.
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束在指定类名的Activity之上打开的所有Activity（以最早压入的该类实例为准），
     * 该类本身保留。栈中没有该类时不做任何事。
     */
    public void removeUpActivity(Class<?> cls) {
        List<Activity> list = snapshot();
        int index = -1;
        // Searches from the bottom: with [Main, List, Main, Detail] and cls Main, index is 0, so
        // Detail, Main and List are finished top down and the oldest Main stays.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = list.size() - 1; i > index; i--) {
            finishActivity(list.get(i));
        }
    }

    /**
     * 回到指定类名的Activity：结束其上的所有Activity。栈中没有该类时什么也不做。
     */
    public void showActivity(Class<?> cls) {
        List<Activity> list = snapshot();
        int index = -1;
        // Searches from the top, so the same stack [Main, List, Main, Detail] gives index 2 and
        // only Detail is finished.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = list.size() - 1; i > index; i--) {
            finishActivity(list.get(i));
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // The copy is taken before clearing, because the loop below still needs every activity.
        List<Activity> list = snapshot();
        synchronized (this) {
            if (activityStack != null) {
                activityStack.clear();
            }
        }
        for (Activity activity : list) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用程序：结束所有Activity
     */
    public void AppExit(Context context) {
        try {
            // Exceptions thrown while finishing are printed and swallowed.
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an independent list in bottom-to-top order with nulls skipped, so callers can finish
     * entries while the stack changes.
     */
    private synchronized List<Activity> snapshot() {
        List<Activity> list = new ArrayList<Activity>();
        if (activityStack != null) {
            Iterator<Activity> it = activityStack.iterator();
            while (it.hasNext()) {
                Activity a = it.next();
                if (a != null) {
                    list.add(a);
                }
            }
        }
        return list;
    }
}
