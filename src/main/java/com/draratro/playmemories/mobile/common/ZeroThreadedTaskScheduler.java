/*
 * Runs tasks one holder at a time, guarded by a single acquired flag. While the flag is clear, add
 * starts each runnable on its own new thread at once; while it is set, runnables wait in one of
 * three queues. release, on the thread pool, clears the flag under the scheduler's lock and starts
 * the next waiting task on a new thread, drawing from the primary queue first, then secondary,
 * then tertiary. clear drops the flag and every queued task and puts the algorithm back to FIFO.
 */
package com.draratro.playmemories.mobile.common;

import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.LinkedList;

public final class ZeroThreadedTaskScheduler
{
    public boolean mAcquired;
    public EnumAlgorithm mAlgorithm;
    public final String mTag;
    /**
     * Only this queue follows mAlgorithm; the secondary and tertiary queues are always polled from
     * the head, oldest first.
     */
    public final LinkedList<Runnable> mPrimary = new LinkedList();
    public final LinkedList<Runnable> mSecondary = new LinkedList();
    public final LinkedList<Runnable> mTertiary = new LinkedList();

    public ZeroThreadedTaskScheduler(String tag)
    {
        this.mAlgorithm = EnumAlgorithm.FIFO;
        this.mTag = tag;
    }

    // Takes the next task: primary queue first (order by algorithm), then secondary, then tertiary.
    private Runnable pollNextRunnable()
    {
        // With primary holding [A, B], FIFO returns A and LIFO returns B; null only when all three
        // queues are empty.
        Runnable runnable = this.mAlgorithm == EnumAlgorithm.FIFO ? this.mPrimary.pollFirst() : this.mPrimary.pollLast();
        if (runnable == null) {
            runnable = this.mSecondary.poll();
            if (runnable == null) {
                runnable = this.mTertiary.poll();
                if (runnable != null) {
                    zzu.trimTag(this.mTag);
                }
            } else {
                zzu.trimTag(this.mTag);
            }
        } else {
            zzu.trimTag(this.mTag);
        }
        return runnable;
    }

    /**
     * Returns false and changes nothing if already acquired; otherwise sets the flag, so later
     * adds queue instead of running.
     */
    public final synchronized boolean acquire(String holder)
    {
        if (this.mAcquired) {
            AdbLog.trace$1();
            return false;
        }
        zzu.trimTag(this.mTag);
        this.mAcquired = true;
        AdbLog.trace$1();
        return true;
    }

    public final synchronized void add(Runnable runnable, EnumQueueType queueType)
    {
        queueType.toString();
        AdbLog.trace$1();
        // With no holder, the runnable skips the queues entirely and starts immediately.
        if (!this.mAcquired) {
            new Thread(runnable).start();
            return;
        }
        // Held until a release picks it, so it may never run if clear is called first.
        getQueue(queueType).add(runnable);
    }

    public final synchronized void clear()
    {
        AdbLog.trace();
        this.mAcquired = false;
        this.mPrimary.clear();
        this.mSecondary.clear();
        this.mTertiary.clear();
        // Resetting here means a LIFO setting does not outlive a clear.
        this.mAlgorithm = EnumAlgorithm.FIFO;
    }

    public final LinkedList<Runnable> getQueue(EnumQueueType queueType)
    {
        switch (queueType) {
            case Primary:
                zzu.trimTag(this.mTag);
                return this.mPrimary;
            case Secondary:
                zzu.trimTag(this.mTag);
                return this.mSecondary;
            case Tertiary:
                zzu.trimTag(this.mTag);
                return this.mTertiary;
            default:
                queueType.toString();
                zzcs.shouldNeverReachHere();
                return this.mPrimary;
        }
    }

    public final void release(String holder)
    {
        AdbLog.trace$1();
        // The scheduler's lock is taken on a pool thread, so release returns without waiting for
        // it.
        ThreadUtil.runOnThreadPool(new Runnable()
        {
            @Override
            public final void run()
            {
                synchronized (ZeroThreadedTaskScheduler.this)
                {
                    zzcs.isTrueThrow(ZeroThreadedTaskScheduler.this.mAcquired);
                    // The flag is cleared before the next task starts and stays clear, so adds
                    // made while that task runs start at once unless acquire is called again.
                    ZeroThreadedTaskScheduler.this.mAcquired = false;
                    Runnable runnable = ZeroThreadedTaskScheduler.this.pollNextRunnable();
                    if (runnable != null) {
                        // Exactly one queued task starts per release; the rest wait for later
                        // releases.
                        new Thread(runnable).start();
                        return;
                    }
                    zzu.trimTag(ZeroThreadedTaskScheduler.this.mTag);
                }
            }
        });
    }

    public final void setAlgorithm(EnumAlgorithm algorithm)
    {
        AdbLog.trace$1();
        this.mAlgorithm = algorithm;
    }

    public static enum EnumQueueType
    {
        Primary,
        Secondary,
        Tertiary;
    }
}
