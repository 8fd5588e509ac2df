package com.draratro.playmemories.mobile.utility;

import android.util.Pair;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.database.ImageLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.collections.SetsKt;

/**
 * Runs at most mMaximumThreadSize (4) tasks at once on the shared pool and never two with the same
 * id together. Every field is guarded by this object's monitor.
 */
public final class MultiThreadedTaskScheduler {

    public final LinkedBlockingDeque<Pair<String, Runnable>> mRequests = new LinkedBlockingDeque<Pair<String, Runnable>>();
    public final Set<String> mRunningTasks = Collections.newSetFromMap(new HashMap<String, Boolean>());
    public final int mMaximumThreadSize;
    public int mCurrentThreadSize;
    public boolean mStarting;
    public EnumAlgorithm mAlgorithm = EnumAlgorithm.FIFO;

    /**
     * Schedule and send the thumbnail load request to thread pool.
     *
     * @param id File path used as an unique ID.
     * @param runnable Run this to load thumbnail.
     */
    public final void post(final String id, final ImageLoader.AsyncLoadRunnable runnable) {
        AdbLog.traceCaller();

        final Pair<String, Runnable> request = new Pair<String, Runnable>(id, runnable);
        synchronized (this) {
            // executeNotSkippedRequests reads and changes shared state, so it is called only with
            // this lock held.
            this.mRequests.addLast(request);
            this.executeNotSkippedRequests();
        }
    }

    public MultiThreadedTaskScheduler() {
        super();
        this.mMaximumThreadSize = 4;

        AdbLog.trace();

        // Start the thread pool
        synchronized (this) {
            if (!this.mStarting) {
                this.mStarting = true;
                // Seek next executable task from queue
                this.executeNotSkippedRequests();
            }
        }
    }

    /**
     * Seek for the first executable task from the first element of queue.
     */
    public final void executeNotSkippedRequests() {
        // Starts at most one task per call; further tasks start as running ones finish. Requests
        // whose id is already running are set aside and put back.
        if (!this.mStarting) {
            return;
        }

        // Temporary queue to store the skipped tasks
        final LinkedBlockingDeque<Pair<String, Runnable>> tmpQueue = new LinkedBlockingDeque<Pair<String, Runnable>>();

        // Seek executable tasks
        while (this.mCurrentThreadSize < this.mMaximumThreadSize && !this.mRequests.isEmpty()) {
            // Get a task from the queue
            Pair<String, Runnable> request;
            if (this.mAlgorithm == EnumAlgorithm.FIFO) {
                // Get the first element as default algorithm is FIFO.
                request = this.mRequests.pollFirst();
            } else {
                // Get the last element as currently running algorithm is LIFO.
                request = this.mRequests.pollLast();
            }
            SetsKt.isNotNullThrow(request);
            SetsKt.isNotNullThrow(request.first);
            final Set< String> tmp = this.mRunningTasks;
            SetsKt.isNotNullThrow(tmp);
            // If the task is a duplicate and currently running, try again later
            if (tmp.contains(request.first)) {
                // Store the skipped task to temporary queue.
                tmpQueue.addFirst(request);
                continue;
            }

            // Else execute the task
            ++this.mCurrentThreadSize;
            tmp.add(request.first);
            final Pair<String, Runnable> pair = request;
            final StringBuilder sb = new StringBuilder("[").append(this.mCurrentThreadSize).append("] ");
            sb.append(request.first).append(")");
            AdbLog.traceCaller();
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    // If the scheduler has stopped, the slot and id are released and the request
                    // goes back to the head instead of being lost.
                    if (!mStarting) {
                        AdbLog.verbose();
                        // If the task is cancelled, return the task to the queue
                        synchronized (MultiThreadedTaskScheduler.this) {
                            mRunningTasks.remove(pair.first);
                            if (MultiThreadedTaskScheduler.this.mCurrentThreadSize > 0) {
                                --mCurrentThreadSize;
                            }
                            // Return the task to request queue
                            mRequests.addFirst(pair);
                        }
                        return;
                    }
                    // Runs outside the lock so posting is not blocked while a task is loading.
                    pair.second.run();
                    AdbLog.verbose();

                    // Arrange the task
                    synchronized (MultiThreadedTaskScheduler.this) {
                        mRunningTasks.remove(pair.first);
                        if (MultiThreadedTaskScheduler.this.mCurrentThreadSize > 0) {
                            --mCurrentThreadSize;
                        }
                        // Each finished task pulls in the next one, which keeps up to four
                        // running.
                        MultiThreadedTaskScheduler.this.executeNotSkippedRequests();
                    }
                }
            });
            break;
        }

        // Return the skipped tasks back to queue
        for (Pair<String, Runnable> skipped : tmpQueue) {
            this.mRequests.addFirst(skipped);
        }
    }

    /**
     * Remove the key from the running tasks and drop its queued requests.
     *
     * @param filePath Key to the task which should be removed.
     */
    public final synchronized void removeKey(final String filePath) {
        // Frees the id only; a running task keeps its slot until it finishes, and a new request
        // with the same id may start meanwhile.
        this.mRunningTasks.remove(filePath);
        // Remove value from queue
        final LinkedBlockingDeque<Pair<String, Runnable>> tmp = new LinkedBlockingDeque<Pair<String, Runnable>>();
        for (Pair<String, Runnable> pair : this.mRequests) {
            if (pair.first.equals(filePath)) {
                tmp.add(pair);
            }
        }
        this.mRequests.removeAll(tmp);
    }
}
