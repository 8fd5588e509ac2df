/*
 * Runs on the IntentService worker thread. It maps the task name carried in the intent extra back
 * to an EnumIntervalTask, takes that task's cached worker, and hands it to IntervalTaskManager's
 * executor wrapped in an IntervalTaskRunnable. The manager's mRunning map is the shared state that
 * keeps the same worker from being queued twice.
 */
package com.draratro.playmemories.mobile.interval.service;

import android.app.IntentService;
import android.content.Intent;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTask;
import com.draratro.playmemories.mobile.interval.task.IIntervalTask;
import com.draratro.playmemories.mobile.interval.task.manager.IntervalTaskManager;
import com.draratro.playmemories.mobile.interval.task.manager.IntervalTaskRunnable;

/**
 * 定期的にタスクを実行するためのIntent Service
 *
 */
public class IntervalService extends IntentService {

    /**
     * Holds the task resolved from the most recent intent and is overwritten on every call.
     */
    private EnumIntervalTask mTask;

    @Override
    public synchronized void onCreate() {
        new StringBuilder().append(this).append("#onCreate");
        AdbLog.verbose$16da05f7("INTERVAL_SVR");
        super.onCreate();
    }
    @Override
    public synchronized void onDestroy() {
        new StringBuilder().append(this).append("#onDestroy");
        AdbLog.verbose$16da05f7("INTERVAL_SVR");
        super.onDestroy();
    }

    public IntervalService() {
        super("IntervalService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new StringBuilder().append(this).append("#onHandleIntent");
        AdbLog.verbose$16da05f7("INTERVAL_SVR");

        mTask = getTask(intent);

        if(AdbAssert.isNotNull$1a014757(mTask, "INTERVAL_SVR")) {
            new StringBuilder("Task is ").append(mTask.toString());
            AdbLog.information$16da05f7("INTERVAL_SVR");

            final IntervalTaskManager manager = IntervalTaskManager.getInstance();
            IIntervalTask task = mTask.getInstance();
            // A worker already present in mRunning is skipped, so a second alarm for a task still
            // in progress does not queue another run.
            if(!manager.mRunning.containsKey(task)) {
                manager.mRunning.put(task, true);
                manager.mExecuterService.execute(new IntervalTaskRunnable(manager, task));
            }
        }

    }

    /**
     * Returns null for a null intent, a missing extra or a name that matches no constant, because
     * equals against a null name is false.
     */
    private static EnumIntervalTask getTask(final Intent intent) {
        if (intent != null) {
            String taskName = intent.getStringExtra(IntervalTaskManager.INTERVAL_TASK_EXTRA_STRING);
            for (EnumIntervalTask task : EnumIntervalTask.values()) {
                if (task.toString().equals(taskName)) {
                    return task;
                }
            }
        }
        return null;
    }

}
