package com.draratro.mexi.orb.client;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Utility for thread.
 */
final class ThreadingUtil {

    private static final String TAG = ThreadingUtil.class.getSimpleName();

    /**
     * One shared Timer, so all timeout tasks run in turn on its single background thread. A slow
     * task delays the ones after it.
     */
    private static Timer sTimeoutTimer = new Timer();

    private ThreadingUtil() {
    }

    public static void runAsyncOnNewThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * Task executed after the specified time.
     *
     * @param runnable task to execute
     * @param delay delay time [msec]
     */
    public static void setTimeoutTask(final Runnable runnable, final int delay) {
        // Zero is rejected as well as negative values.
        if (delay <= 0) {
            throw new IllegalArgumentException("Minus timeout is not allowed.");
        }

        // Timer only accepts TimerTask, so the Runnable is wrapped.
        sTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    OrbLogger.error(TAG, "Timeout task threw an exception: " + e);
                }
            }
        }, delay);
    }

    /**
     * Invokes the specified {@link Runnable} task asynchronously on {@link java.util.concurrent.ExecutorService}
     * defined at {@link OrbGlobalSettings}.
     *
     * @param runnable task to be run asynchronously
     */
    public static void runAsync(Runnable runnable) {
        // With no default executor, every task gets a new thread. A rejected task is only logged
        // and never runs.
        Executor executor = OrbGlobalSettings.getDefaultExecutorService();
        if (executor != null) {
            try {
                executor.execute(runnable);
            } catch (RejectedExecutionException e) {
                OrbLogger.debug(TAG, "Rejected to execute task on the executor");
            }
        } else {
            runAsyncOnNewThread(runnable);
        }
    }

    /**
     * Invokes the specified {@link Runnable} task asynchronously using defined {@link PeerContext}
     *
     * @param session Peer context to run the runnable
     * @param runnable Runnable to run
     */
    public static void runAsync(PeerContext session, Runnable runnable) {
        // Same as above, but uses the executor of the given context. A rejection is logged at
        // error level and the task is dropped.
        Executor executor = session.getExecutorService();
        if (executor != null) {
            try {
                executor.execute(runnable);
            } catch (RejectedExecutionException e) {
                OrbLogger.error(TAG, "Rejected to execute task on the executor");
            }
        } else {
            runAsyncOnNewThread(runnable);
        }
    }

}
