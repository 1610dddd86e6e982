/*
 * Keeps running request tasks in a flat list and in per-key lists, and records each request's
 * start time by address. addTask and addTaskbyKey register a task. removeTask drops it from every
 * list and logs how long its address took. The cancel methods call task.cancel and then remove the
 * task. Registry changes run under the instance lock, while task.cancel runs outside it.
 */
package com.bellalia.net.https;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the running request tasks, both all together and grouped by the key of their
 * DcHttpContext, so that a screen can cancel its own requests. A task leaves when it finishes.
 */
public class HttpTaskManager {
    private static final String TAG = "HttpTaskManager";
    private static final HttpTaskManager instance = new HttpTaskManager();

    private final List<BaseRequestTask> tasks = new LinkedList<>();
    /**
     * A key's list is made with its first task and dropped by removeTask once empty, so no key
     * maps to an empty list.
     */
    private final Map<String, List<BaseRequestTask>> keyTasks = new HashMap<>();
    /**
     * 请求开始的时间，按地址记录，请求结束时算出耗时
     */
    private final Map<String, Long> requestTimes = new HashMap<>();

    private HttpTaskManager() {
    }

    public static HttpTaskManager getInstance() {
        return instance;
    }

    /**
     * Times are keyed by address only, so two tasks for the same address share one entry. The
     * later call replaces the start time, and the first of the two to finish takes it.
     */
    public synchronized void putRequestTime(String url) {
        if (url != null)
            requestTimes.put(url, System.currentTimeMillis());
    }

    public synchronized void addTask(BaseRequestTask task) {
        if (task != null && !tasks.contains(task))
            tasks.add(task);
    }

    public synchronized void addTaskbyKey(String key, BaseRequestTask task) {
        if (key == null || task == null)
            return;
        List<BaseRequestTask> list = keyTasks.get(key);
        if (list == null) {
            list = new LinkedList<>();
            keyTasks.put(key, list);
        }
        if (!list.contains(task))
            list.add(task);
    }

    /**
     * 请求结束，移出管理并记录耗时
     */
    public synchronized void removeTask(BaseRequestTask task) {
        if (task == null)
            return;
        tasks.remove(task);
        Iterator<Map.Entry<String, List<BaseRequestTask>>> it = keyTasks.entrySet().iterator();
        while (it.hasNext()) {
            List<BaseRequestTask> list = it.next().getValue();
            list.remove(task);
            if (list.isEmpty())
                it.remove();
        }
        String url = task.fullUrl;
        Long start = url == null ? null : requestTimes.remove(url);
        if (start != null)
            Log.d(TAG, "request " + url + " took " + (System.currentTimeMillis() - start) + "ms");
    }

    public void cancelTask(BaseRequestTask task) {
        if (task == null)
            return;
        task.cancel();
        removeTask(task);
    }

    /**
     * 取消 key 下的所有请求
     */
    public void cancelTaskList(String key) {
        List<BaseRequestTask> list;
        synchronized (this) {
            List<BaseRequestTask> found = key == null ? null : keyTasks.get(key);
            if (found == null)
                return;
            // The list is copied under the lock, because cancelTask goes through removeTask, which
            // changes this very list while the loop runs.
            list = new ArrayList<>(found);
        }
        for (BaseRequestTask task : list)
            cancelTask(task);
    }

    public void cancelAll() {
        List<BaseRequestTask> list;
        synchronized (this) {
            // Merges the flat list with every keyed list and drops duplicates, so each task is
            // cancelled once.
            list = new ArrayList<>(tasks);
            for (List<BaseRequestTask> keyed : keyTasks.values())
                for (BaseRequestTask task : keyed)
                    if (!list.contains(task))
                        list.add(task);
        }
        for (BaseRequestTask task : list)
            cancelTask(task);
    }
}
