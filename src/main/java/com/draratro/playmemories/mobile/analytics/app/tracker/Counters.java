/*
 * Keeps Runnables by key and, while at least one is registered, posts each of them to the given
 * Handler once a second from a background Timer. The first put starts the timer, and a remove that
 * leaves the map empty cancels it. Every method is synchronized on the instance, so run iterates a
 * map that put and remove cannot change mid-loop.
 */
package com.draratro.playmemories.mobile.analytics.app.tracker;

import android.os.Handler;

import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public final class Counters
{
    private final class CountingTimer extends TimerTask
    {
        @Override
        public void run()
        {
            // Runs on the Timer thread; the outer run only posts, so each Runnable executes on the
            // Handler's thread.
            Counters.this.run();
        }
    }

    private final HashMap<String, Runnable> mCountedVariables;
    private final Handler mHandler;
    private Timer mTimer;

    public Counters(final Handler handler)
    {
        mCountedVariables = new HashMap<String, Runnable>();
        mHandler = handler;
    }

    public synchronized void remove(final String key)
    {
        mCountedVariables.remove(key);
        if (mCountedVariables.isEmpty() && mTimer != null)
        {
            AdbLog.trace();
            mTimer.cancel();
            mTimer = null;
        }
    }

    public synchronized void put(final String key, final Count count)
    {
        // Putting an existing key replaces its Runnable and leaves the running timer untouched.
        mCountedVariables.put(key, count);
        if (mTimer == null)
        {
            AdbLog.trace();
            // A daemon timer does not keep the process alive; the first tick comes after 1000 ms
            // and then repeats every 1000 ms.
            mTimer = new Timer(true);
            mTimer.schedule(new CountingTimer(), 1000L, 1000L);
        }
    }

    public synchronized boolean containsKey(final String key)
    {
        return mCountedVariables.containsKey(key);
    }

    synchronized void run()
    {
        final Iterator<Runnable> iterator = mCountedVariables.values().iterator();
        while (iterator.hasNext())
        {
            final Runnable runnable = iterator.next();
            mHandler.post(runnable);
        }
    }
}
