/*
 * Handles each timer tick on the timer's own thread. It returns once mTimer has been cleared and
 * otherwise posts BlinkRunnable, because the view's alpha must be changed on the UI thread.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.TimerTask;

public final class BlinkTask extends TimerTask {
    public final AggregatedStandbyCancel cancel;

    public BlinkTask(final AggregatedStandbyCancel aggregatedStandbyCancel) {
        this.cancel = aggregatedStandbyCancel;
    }

    @Override
    public final void run() {
        if (this.cancel.mTimer == null) {
            return;
        }

        ThreadUtil.runOnUiThread(new BlinkRunnable(this));
    }
}
