package com.draratro.playmemories.mobile.common;

import android.util.Pair;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.database.ImageLoader;

import java.util.ArrayList;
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

    /** A scheduler that runs at most the given number of tasks at once; it starts at once. */
    public MultiThreadedTaskScheduler(final int maximumThreadSize) {
        this.mMaximumThreadSize = maximumThreadSize;
        start();
    }

    /** Queues a task under an id; a task whose id is already running waits for it. */
    public final void post(final String id, final Runnable runnable) {
        final Pair<String, Runnable> request = new Pair<String, Runnable>(id, runnable);
        synchronized (this) {
            this.mRequests.addLast(request);
            this.executeNotSkippedRequests();
        }
    }

    /** Drops the queued tasks with this id; a running one finishes. */
    public final synchronized void remove(final String id) {
        for (Pair<String, Runnable> request : new ArrayList<Pair<String, Runnable>>(this.mRequests)) {
            if (id.equals(request.first)) {
                this.mRequests.remove(request);
            }
        }
    }

    /** Drops every queued task; running ones finish. */
    public final synchronized void clear() {
        this.mRequests.clear();
    }

    public final synchronized void setAlgorithm(final EnumAlgorithm algorithm) {
        this.mAlgorithm = algorithm;
    }

    /** Starts taking tasks from the queue again. */
    public final synchronized void start() {
        if (!this.mStarting) {
            this.mStarting = true;
            this.executeNotSkippedRequests();
        }
    }

    /** Stops taking tasks; a task that had not begun goes back to the queue. */
    public final synchronized void stop() {
        this.mStarting = false;
    }

    /** Drops every queued task, as clear() does; running ones finish. */
    public final void removeAll() {
        clear();
    }
}
