/*
 * Adapts an interval task to Runnable so it can run on a thread or executor, handing it the
 * manager, which implements the started and completed listener callbacks.
 */
package com.draratro.playmemories.mobile.interval.task.manager;

import com.draratro.playmemories.mobile.interval.task.IIntervalTask;

/**
 * インターバルの実体部分
 */
public final class IntervalTaskRunnable implements Runnable {

    /**
     *  インターバルタスクマネージャ
     */
    final IntervalTaskManager manager;

    /**
     *  実体
     */
    final IIntervalTask task;

    /**
     * コンストラクタ
     * @param m IntervalTaskManager
     * @param t IntervalTask
     */
    public IntervalTaskRunnable(final IntervalTaskManager m, final IIntervalTask t) {
        manager = m;
        task = t;
    }

    @Override
    public final void run() {
        task.run(manager);
    }
}
