/*
 * Holds the list of registered task objects and mirrors each registration into a boolean
 * preference per task type, so a newly constructed manager restores the same set. Every public
 * method synchronises on the manager, and callers iterate over copies returned by getTasks rather
 * than the live list.
 */
package com.draratro.playmemories.mobile.service.manager;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.task.ITask;

import java.util.ArrayList;
import java.util.List;

public final class TaskManager {

    private final List<ITask> mTasks = new ArrayList<ITask>();

    public TaskManager() {
        for (final EnumTask t : EnumTask.values()) {
            // A type is restored only when its flag was last written true; types never registered
            // default to false.
            if (SharedPreferenceReaderWriter.Holder.sInstance.getBoolean("localServiceTaskPrefs", t.toString(), false)) {
                this.register(t.getInstance());
            }
        }
    }

    public final synchronized void register(final ITask task) {
        // Duplicate registration is ignored, which relies on EnumTask handing out the same cached
        // object per type.
        if (!this.mTasks.contains(task)) {
            AdbLog.verbose("SVR", "" + this + "#register(" + task + ")");

            writePreference(task.getType(), true);
            this.mTasks.add(task);
        }
    }

    public final synchronized void unregister(final ITask task) {
        if (this.mTasks.contains(task)) {
            AdbLog.verbose("SVR", "" + this + "#unregister(" + task + ")");

            writePreference(task.getType(), false);
            this.mTasks.remove(task);
            task.cancel();
            task.destroy();
        }
    }

    public final synchronized void unregisterTimedOutTasks() {
        AdbLog.trace();

        // Iterates over a copy because unregister removes from mTasks, which would break iteration
        // over the live list.
        for (final ITask task : new ArrayList<ITask>(this.mTasks)) {
            if (task.getType().hasTimeout()) {
                this.unregister(task);
            }
        }
    }

    public final synchronized boolean isEmpty() {
        return this.mTasks.isEmpty();
    }

    public final synchronized List<ITask> getTasks() {
        return new ArrayList<ITask>(this.mTasks);
    }

    private static void writePreference(final EnumTask task, final boolean isRegistered) {
        SharedPreferenceReaderWriter.Holder.sInstance.putBoolean("localServiceTaskPrefs", task.toString(), isRegistered);
    }
}
