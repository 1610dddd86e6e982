/*
 * Runs tasks on a shared cached pool that reuses idle threads and starts new ones as needed; null
 * tasks are ignored.
 */
package com.bellalia.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background threads for fire-and-forget work.
 */
public class DcThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void excute(Runnable runnable) {
        if (runnable != null) {
            POOL.execute(runnable);
        }
    }
}
