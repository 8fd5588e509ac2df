/*
 * Keeps a process-wide registry of background tasks and runs them on worker threads in bounded
 * sessions. getInstance creates the singleton under sLock. run then repeatedly hands each idle
 * registered task to a cached thread pool, where every task body executes while holding that same
 * sLock, so task bodies never overlap each other or destroy. After a session, the tasks whose type
 * times out are unregistered, and run reports whether any remain. destroy unregisters everything,
 * clears the singleton and stops the pool.
 */
package com.draratro.playmemories.mobile.service.manager;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.task.ITask;
import com.draratro.playmemories.mobile.service.task.ITaskListener;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class BackgroundService implements ITaskListener {

    /**
     * Guards creation and clearing of sInstance and also serialises every task body dispatched by
     * run.
     */
    static Object sLock = new Object();
    static BackgroundService sInstance;

    private final ExecutorService mThreadPool;
    private final TaskManager mTaskManager;
    /**
     * Used as a set of tasks already handed to the pool and not yet finished; the value is always
     * true.
     */
    final ConcurrentHashMap<ITask, Boolean> mRunningTasks;

    private BackgroundService() {
        this.mRunningTasks = new ConcurrentHashMap<ITask, Boolean>();
        this.mThreadPool = Executors.newCachedThreadPool();
        this.mTaskManager = new TaskManager();
        AdbLog.verbose("SVR", "" + this + "#construct");
    }

    public static BackgroundService getInstance() {
        synchronized (BackgroundService.sLock) {
            if (BackgroundService.sInstance == null) {
                BackgroundService.sInstance = new BackgroundService();
            }
            return BackgroundService.sInstance;
        }
    }

    public final synchronized void destroy() {
        boolean shutDown = false;
        synchronized (BackgroundService.sLock) {
            if (BackgroundService.sInstance != null) {
                AdbLog.verbose("SVR", "" + this + "#destroy");

                // getTasks returns a copy, so unregistering while looping is allowed; each
                // unregister also writes the task's persisted flag as false.
                for (final ITask task : this.mTaskManager.getTasks()) {
                    AdbLog.warn("SVR", task + " is registered.");
                    this.unregister(task);
                }

                BackgroundService.sInstance = null;
                this.mThreadPool.shutdownNow();
                shutDown = true;
            }
        }
        if (shutDown) {
            try {
                // shutdownNow interrupts workers, and they get 100 ms to finish before the
                // assertion fires. sLock is released first so queued runnables can exit.
                if (!this.mThreadPool.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    AdbAssert.shouldNeverReachHereThrow("SVR");
                }
            } catch (InterruptedException e) {
                AdbAssert.shouldNeverReachHereThrow("SVR");
                this.mThreadPool.shutdownNow();
            }
        }
    }

    public final void register(final ITask task) {
        this.mTaskManager.register(task);
    }

    public final void unregister(final ITask task) {
        this.mTaskManager.unregister(task);
    }

    // Dispatches idle registered tasks once a second for up to 300 rounds.
    public final boolean run() {
        try {
            // 300 rounds with a 1000 ms sleep each bound a session to roughly five minutes plus
            // dispatch time.
            for (int i = 0; i < 300; ++i) {
                if (this.mTaskManager.isEmpty()) {
                    return false;
                }

                for (final ITask task : this.mTaskManager.getTasks()) {
                    // Skips a task whose previous dispatch is still queued or running, so one task
                    // never has two pending runnables.
                    if (!this.mRunningTasks.containsKey(task)) {
                        this.mRunningTasks.put(task, true);
                        this.mThreadPool.execute(new Runnable() {
                            @Override
                            public final void run() {
                                synchronized (sLock) {
                                    // destroy may have cleared the singleton while this runnable
                                    // waited for sLock, in which case the task body is skipped.
                                    if (sInstance != null) {
                                        task.run(BackgroundService.this);
                                    }
                                    // Removed inside the lock, even when skipped, so the task
                                    // becomes eligible again on the next round.
                                    BackgroundService.this.mRunningTasks.remove(task);
                                }
                            }
                        });
                    }
                }
                Thread.sleep(1000L);
            }
        } catch (Exception e) {
            // An interrupted sleep or a failed dispatch ends the session early but still falls
            // through to the cleanup below.
            AdbAssert.shouldNeverReachHere("SVR");
        }

        // Drops every task whose type reports hasTimeout true, so only WiFiScanner and DummyTask
        // carry over to the next session.
        this.mTaskManager.unregisterTimedOutTasks();

        return !this.mTaskManager.isEmpty();
    }

    @Override
    public final void started(final EnumTask type) {
        AdbLog.verbose("SVR", type.toString() + " started.");
    }

    @Override
    public final void stopped(final EnumTask type) {
        AdbLog.verbose("SVR", type.toString() + " stopped.");
    }

    @Override
    public final void errorOccured(final EnumTask type) {
        AdbLog.information("SVR", type.toString() + " failed.");
    }
}
