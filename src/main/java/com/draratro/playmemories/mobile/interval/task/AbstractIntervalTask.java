/*
 * Base for periodic task workers that allows one run at a time and routes the outcome back to
 * scheduling. run checks the mRunning and mCancelled flags, notifies the listener, and calls
 * doInBackground. A subclass later calls succeeded or failed, which adjust the alarm through
 * IntervalTaskUtil, then clear mRunning and report completion to the same listener.
 */
package com.draratro.playmemories.mobile.interval.task;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTask;
import com.draratro.playmemories.mobile.interval.task.manager.IIntervalTaskListener;

public abstract class AbstractIntervalTask implements IIntervalTask {

    protected EnumIntervalTask mType;

    /**
     * Always refers to this instance; it is the object the listener receives on completion.
     */
    protected IIntervalTask mTask;
    protected IIntervalTaskListener mListener;

    protected boolean mCancelled;
    protected boolean mRunning;

    protected AbstractIntervalTask(final EnumIntervalTask type) {
        new StringBuilder().append(this).append("#AbstractIntervalTask(").append(type.toString()).append(")");
        AdbLog.verbose$16da05f7("INTERVAL_SVR");
        mType = type;
        mTask = this;
    }

    @Override
    public final void destroy() {
        new StringBuilder().append(this).append("#destroy");
        AdbLog.verbose$16da05f7("INTERVAL_SVR");

        // Setting mCancelled before releasing the cached worker means this object refuses further
        // runs, while getInstance builds a new one.
        mCancelled = true;
        if(mType != null) {
            mType.releaseInstance();
        }
    }

    @Override
    public final void run(IIntervalTaskListener listener) {
        boolean canRun = true;
        if(mRunning) {
            canRun = false;
            new StringBuilder("cannot run mRunning is true :").append(mType.toString());
            AdbLog.debug$16da05f7("INTERVAL_SVR");
        } else if(mCancelled) {
            canRun = false;
            new StringBuilder("cannot run mCancelled is true :").append(mType.toString());
            AdbLog.debug$16da05f7("INTERVAL_SVR");
        }
        if(!canRun) {
            new StringBuilder("cannot run ").append(mType.toString());
            AdbLog.debug$16da05f7("INTERVAL_SVR");
            return;
        }

        if(AdbAssert.isNotNull$1a014757(listener, "INTERVAL_SVR") && AdbAssert.isFalse$37fc1869(mRunning, "INTERVAL_SVR")) {
            mListener = listener;
            mCancelled = false;
            mRunning = true;
            // mRunning stays true after doInBackground returns until succeeded, failed or the
            // exception path calls completed, so asynchronous work keeps the task marked busy.
            mListener.started$b98cf5c(mType);
            try {
                doInBackground();
            } catch (Exception e) {
                AdbAssert.shouldNeverReachHere$f3e38aa("TRACK");
                completed();
            }
        }
    }

    @Override
    public final void cancel() {
        // Only blocks later runs of this instance; a run in progress is not interrupted, so a
        // subclass has to check mCancelled itself.
        mCancelled = true;
    }

    protected abstract void doInBackground();

    /**
     * Success clears a pending retry schedule through resetTimer before completing, and failure
     * counts a retry through setRetryTimer.
     */
    public final void succeeded() {
        IntervalTaskUtil.resetTimer(mType);
        completed();
    }

    public final void failed() {
        IntervalTaskUtil.setRetryTimer(mType);
        completed();
    }

    private void completed() {
        mRunning = false;
        mListener.completed(mType, mTask);
    }
}
