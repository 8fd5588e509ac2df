/*
 * Each constant describes one background task type: it lazily builds and caches a single task
 * object, reports a set of EnumTaskConstraint values and two timing values, and says whether the
 * task is dropped when a dispatch session ends. TaskManager turns persisted registration flags
 * back into task objects through getInstance. BackgroundService.run unregisters, after each
 * session, every task whose type answers true from hasTimeout. TaskManager's flags and
 * RunOnceADay's last-run dates are keyed by the constant's name, so renaming a constant orphans
 * both.
 */
package com.draratro.playmemories.mobile.service.enums;

import com.draratro.playmemories.mobile.service.task.ITask;
import com.draratro.playmemories.mobile.service.task.concreatetask.DummyTask;
import com.draratro.playmemories.mobile.service.task.concreatetask.InfoDispatcher;
import com.draratro.playmemories.mobile.service.task.concreatetask.LogDispatcher;
import com.draratro.playmemories.mobile.service.task.concreatetask.WiFiScanner;

import java.util.EnumSet;

public enum EnumTask {

    LogDispatcher {
        // Cached task, null until the first getInstance call and again after releaseInstance.
        private LogDispatcher mInstance;

        @Override
        public final ITask getInstance() {
            // Lazy creation; because the same object is returned each time, TaskManager's contains
            // check recognises a repeated registration of this type.
            if (this.mInstance == null) {
                this.mInstance = new com.draratro.playmemories.mobile.service.task.concreatetask.LogDispatcher();
            }
            return this.mInstance;
        }

        @Override
        public final void releaseInstance() {
            // Clearing the cache means the next getInstance builds a fresh task; the old one is
            // not cancelled or destroyed here.
            this.mInstance = null;
        }

        @Override
        public final EnumSet<EnumTaskConstraint> getConstraints() {
            // Network access, no foreground screen, and at most one run per calendar day as
            // tracked by RunOnceADay.
            return EnumSet.of(EnumTaskConstraint.UseTheInternet, EnumTaskConstraint.RunOnBackground, EnumTaskConstraint.RunOnceADay);
        }

        @Override
        public final int getIntervalTime() {
            return 60000;
        }

        @Override
        public final int getDelayTime() {
            return 60000;
        }
    },

    WiFiScanner {
        private WiFiScanner mInstance;

        @Override
        public final ITask getInstance() {
            if (this.mInstance == null) {
                this.mInstance = new com.draratro.playmemories.mobile.service.task.concreatetask.WiFiScanner();
            }
            return this.mInstance;
        }

        @Override
        public final void releaseInstance() {
            this.mInstance = null;
        }

        @Override
        public final EnumSet<EnumTaskConstraint> getConstraints() {
            // Carries no RunOnceADay entry, so it is not limited to one run per day, and it checks
            // the auto-connect setting instead of network access.
            return EnumSet.of(EnumTaskConstraint.RunOnBackground, EnumTaskConstraint.AutoConnectEnabled);
        }

        @Override
        public final int getIntervalTime() {
            return 10000;
        }

        @Override
        public final int getDelayTime() {
            return 30000;
        }

        @Override
        public final boolean hasTimeout() {
            return false;
        }
    },

    InfoDispatcher {
        private InfoDispatcher mInstance;

        @Override
        public final ITask getInstance() {
            if (this.mInstance == null) {
                this.mInstance = new com.draratro.playmemories.mobile.service.task.concreatetask.InfoDispatcher();
            }
            return this.mInstance;
        }

        @Override
        public final void releaseInstance() {
            this.mInstance = null;
        }

        @Override
        public final EnumSet<EnumTaskConstraint> getConstraints() {
            return EnumSet.of(EnumTaskConstraint.UseTheInternet, EnumTaskConstraint.RunOnBackground, EnumTaskConstraint.RunOnceADay);
        }

        @Override
        public final int getIntervalTime() {
            return 60000;
        }

        @Override
        public final int getDelayTime() {
            return 60000;
        }
    },

    DummyTask {
        // Created eagerly with this constant passed to its constructor, so getInstance needs no
        // null check.
        private DummyTask mInstance = new DummyTask(this);

        @Override
        public final ITask getInstance() {
            return this.mInstance;
        }

        @Override
        public final void releaseInstance() {
            this.mInstance = null;
        }

        @Override
        public final int getIntervalTime() {
            // Integer.MAX_VALUE is the largest int, giving this type the longest possible interval
            // and delay.
            return Integer.MAX_VALUE;
        }

        @Override
        public final int getDelayTime() {
            return Integer.MAX_VALUE;
        }

        @Override
        public final boolean hasTimeout() {
            // Like WiFiScanner, this type survives the end-of-session cleanup.
            return false;
        }
    };

    public abstract ITask getInstance();

    public abstract void releaseInstance();

    /**
     * Default for constants that do not override it, here only DummyTask: an empty set, so no
     * constraint applies.
     */
    public EnumSet<EnumTaskConstraint> getConstraints() {
        return EnumSet.noneOf(EnumTaskConstraint.class);
    }

    public abstract int getIntervalTime();

    public abstract int getDelayTime();

    /**
     * Default true means TaskManager.unregisterTimedOutTasks removes the task when a run session
     * finishes.
     */
    public boolean hasTimeout() {
        return true;
    }
}
