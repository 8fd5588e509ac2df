/*
 * Base for background tasks that gate each run on persisted timestamps and per-kind constraints
 * before calling the subclass body. The first call to run only stores a creation stamp under the
 * task's name. Once the kind's delay has passed since that stamp, run stores an update stamp and
 * runs the body. After that it runs again only when the kind's interval has passed since the last
 * update stamp. Stamps are kept as text through SharedPreferenceReaderWriter. The EnumTask
 * supplies the constraints, delay and interval, and is released on destroy.
 */
package com.draratro.playmemories.mobile.service.task;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.enums.EnumTaskConstraint;
import com.draratro.playmemories.mobile.service.manager.BackgroundService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class AbstractTask implements ITask {
    private static SimpleDateFormat sSdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US); // Do not use SimpleDataFormat#format when parallel execution

    protected EnumTask mTask;

    private final EnumSet<EnumTaskConstraint> mConstraints;

    /**
     * Set by cancel and destroy; this class clears it only past run's early exits, which a
     * cancelled task never gets past, so cancellation lasts for the instance.
     */
    protected boolean mCancelled;

    protected boolean mRunning;

    protected AbstractTask(final EnumTask task) {
        AdbLog.verbose("SVR");
        mTask = task;

        mConstraints = mTask.getConstraints();

        // These remove the Created and Updated keys of the "defaultSharedPreference" group, while
        // run reads and writes the group named by mTask.toString().
        clearTimeStamp(TimeStamp.Created);
        clearTimeStamp(TimeStamp.Updated);
    }

    @Override
    public final EnumTask getType() {
        return mTask;
    }

    @Override
    public final void destroy() {
        AdbLog.verbose("SVR");
        mCancelled = true;
        if (mTask != null) {
            mTask.releaseInstance();
        }
    }

    private enum TimeStamp {
        Created, Updated
    }

    @Override
    public final synchronized void run(final ITaskListener listener) {
        boolean canStart = false;

        if (mRunning) {
            AdbLog.debug("SVR");
        }
        else if (mCancelled) {
            AdbLog.debug("SVR");
        } else {
            {
                boolean isDue = false;
                Date due = getTimeStamp(mTask.toString(), TimeStamp.Created);
                if (due == null) {
                    // first timing: only record the creation time
                    setTimeStamp(mTask.toString(), TimeStamp.Created);
                } else {
                    Date now = new GregorianCalendar().getTime();
                    // getTimeStamp returns a fresh Date, so shifting it stores nothing. Example:
                    // created at 10:00:00 with a 60000 ms delay becomes due at 10:01:00.
                    due.setTime(due.getTime() + mTask.getDelayTime());
                    if (due.getTime() <= now.getTime()) {
                        isDue = true;
                    }
                }
                if (isDue) {
                    due = getTimeStamp(mTask.toString(), TimeStamp.Updated);
                    isDue = false;
                    if (due == null) {
                        // first timing
                        isDue = true;
                        setTimeStamp(mTask.toString(), TimeStamp.Updated);
                    } else {
                        Date now = new GregorianCalendar().getTime();
                        // Example: updated at 10:01:00 with a 3600000 ms interval is next due at
                        // 11:01:00; a call at 10:30 does nothing.
                        due.setTime(due.getTime() + mTask.getIntervalTime());
                        if (due.getTime() <= now.getTime()) {
                            // when enter here, this is second timing for scheduled task
                            isDue = true;
                        }
                        if (isDue) {
                            // As in the first timing above, the stamp is written before the
                            // constraints are checked, so a run they refuse still waits a full
                            // interval.
                            setTimeStamp(mTask.toString(), TimeStamp.Updated);
                        }
                    }
                    if (isDue) {
                        isDue = isStatisfiedConstraints();
                        if (!isDue) {
                            AdbLog.debug("SVR");
                        }
                    }
                }
                canStart = isDue;
            }
        }

        if (!canStart || !AdbAssert.isNotNull(listener, "SVR")) {
            return;
        }
        if (AdbAssert.isFalse(mRunning, "SVR")) {
            mCancelled = false;
            mRunning = true;
            listener.started(mTask);
            // An Exception from the body is caught, so mRunning is reset and stopped is still
            // sent; RunOnceADay is marked satisfied only after a normal return.
            try {
                doInBackground();
                if (mConstraints.contains(EnumTaskConstraint.RunOnceADay)) {
                    EnumTaskConstraint.RunOnceADay.satisfy(mTask);
                }
            } catch (final Exception e) {
                AdbAssert.shouldNeverReachHere("TRACK");
            }
            mRunning = false;
            listener.stopped(mTask);
        } else {
            listener.errorOccured(mTask);
        }
    }

    public abstract void doInBackground();

    @Override
    public final void cancel() {
        mCancelled = true;
    }

    /**
     * Walks the constraints in declaration order and fails on the first owned one that is
     * unsatisfied; an empty set passes. A failing RunOnceADay also unregisters this task from
     * BackgroundService.
     */
    private boolean isStatisfiedConstraints() {
        for (final EnumTaskConstraint constraint : EnumTaskConstraint.values()) {
            if (mConstraints.contains(constraint)) {
                if (!constraint.isSatisfied(mTask)) {
                    if (constraint == EnumTaskConstraint.RunOnceADay) {
                        BackgroundService.getInstance().unregister(AbstractTask.this);
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Synchronized on the class, so all use of the shared formatter is serialized; the stored text
     * keeps the time only to the second.
     */
    private static synchronized void setTimeStamp(final String type, final TimeStamp timeStamp) {
        String value = sSdf.format(new GregorianCalendar().getTime());
        AdbLog.debug("SVR");
        SharedPreferenceReaderWriter.Holder.sInstance.putString(type, timeStamp.toString(), value);
    }

    /**
     * Null when the entry is absent or fails to parse, which run treats as a first timing.
     */
    private static synchronized Date getTimeStamp(final String type, final TimeStamp timeStamp) {
        Date date = null;
        String value = SharedPreferenceReaderWriter.Holder.sInstance.getString(type, timeStamp.toString(), null);
        if (value != null) {
            try {
                date = sSdf.parse(value);
            } catch (final Exception e) {
                AdbAssert.shouldNeverReachHere("SVR");
            }
        }
        return date;
    }

    private static void clearTimeStamp(final TimeStamp timeStamp) {
        SharedPreferenceReaderWriter.Holder.sInstance.remove("defaultSharedPreference", timeStamp.toString());
    }
}
