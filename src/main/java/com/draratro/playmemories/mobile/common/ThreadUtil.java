/*
 * Runs Runnables in one of three places: the main thread, one background-priority HandlerThread
 * started when the class loads, or a cached thread pool. The main-thread and worker Handlers are
 * shared by every caller. Delayed and immediate posts go through those Handlers, and
 * runOnThreadPool hands the task to the executor. runOnUiThread runs the task inline when the
 * caller is already on the main thread and posts it otherwise.
 */
package com.draratro.playmemories.mobile.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.SetsKt;

public final class ThreadUtil {
    public static final Handler sMainThreadHandler = new Handler(Looper.getMainLooper());

    public static final Handler sWorkerThreadHandler;
    static {
        final HandlerThread workerThread = new HandlerThread(ThreadUtil.class.toString(), Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper is called; getLooper waits for the started
        // thread to prepare its Looper, so the Handler is then bound to that thread.
        workerThread.start();
        sWorkerThreadHandler = new Handler(workerThread.getLooper());
    }

    /**
     * A cached pool makes a new thread when none is idle and reuses idle ones, with no upper bound
     * on the thread count.
     */
    public static final ExecutorService sExecutorService = Executors.newCachedThreadPool();

    public static void postDelayedOnWorkerThread(final Runnable task, final int delay) {
        sWorkerThreadHandler.postDelayed(task, delay);
    }

    public static void postDelayedOnUiThread(final Runnable task, final long delay) {
        sMainThreadHandler.postDelayed(task, delay);
    }

    public static void removeCallbacksOnUiThread(final Runnable task) {
        sMainThreadHandler.removeCallbacks(task);
    }

    public static void sleep(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sleep ends early on interrupt, and the interrupt flag is set again so the caller's
            // thread can still see it.
            Thread.currentThread().interrupt();
        }
    }

    public static void postToUiThread(final Runnable task) {
        sMainThreadHandler.post(task);
    }

    public static void postToWorkerThread(final Runnable task) {
        sWorkerThreadHandler.post(task);
    }

    public static void runOnThreadPool(final Runnable task) {
        try {
            sExecutorService.execute(task);
        } catch (Exception e) {
            // If the executor throws, the task is not run and no exception reaches the caller.
            SetsKt.shouldNeverReachHere$1();
        }
    }

    public static void runOnUiThread(final Runnable task) {
        // This compares the current thread with the main Looper's thread, so a call from the UI
        // thread runs synchronously.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            task.run();
        } else {
            sMainThreadHandler.post(task);
        }
    }
}
