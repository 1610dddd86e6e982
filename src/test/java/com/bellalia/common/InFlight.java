package com.bellalia.common;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The executor of a test's local server: it counts the requests being answered, so that a test can
 * wait before it ends until the answers to its screens' requests have come back and been handled on
 * the main looper (the HTTP layers answer on their own threads and post back to it).
 */
public final class InFlight implements Executor {
    private static final long QUIET = TimeUnit.MILLISECONDS.toNanos(300);
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long last = System.nanoTime();

    @Override
    public void execute(Runnable exchange) {
        answering.incrementAndGet();
        last = System.nanoTime();
        try {
            exchange.run();
        } finally {
            last = System.nanoTime();
            answering.decrementAndGet();
        }
    }

    /**
     * Runs the main looper until every request the server got has been answered and none has come
     * or been answered for 300 ms (the client's threads hand the answer to the main looper), at most 10 s.
     */
    public void settle() {
        long start = System.nanoTime(), end = start + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end && (answering.get() > 0 || System.nanoTime() - Math.max(start, last) < QUIET)) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
