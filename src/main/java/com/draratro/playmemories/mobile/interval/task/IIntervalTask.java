/*
 * Contract for a periodic task worker: start it with a listener, cancel it, or destroy it.
 */
package com.draratro.playmemories.mobile.interval.task;

import com.draratro.playmemories.mobile.interval.task.manager.IIntervalTaskListener;

public interface IIntervalTask {
    public void destroy();
    public void run(IIntervalTaskListener listener);
    public void cancel();
}
