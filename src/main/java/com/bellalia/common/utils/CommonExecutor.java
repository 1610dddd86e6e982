package com.bellalia.common.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A small shared pool for background work whose result the caller waits for.
 */
public class CommonExecutor {
    private static CommonExecutor instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private CommonExecutor() {
    }

    public static synchronized CommonExecutor getInstance() {
        if (instance == null) {
            instance = new CommonExecutor();
        }
        return instance;
    }

    /**
     * Starts task on the pool and returns its future.
     */
    public <T> FutureTask<T> runTask(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        executor.execute(future);
        return future;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
